/*
 * Drives the main screen under Robolectric: setUp starts StandInServer, stores a platform id
 * through SpUtil and builds MainActivity2 through its full lifecycle, and each test clicks tabs
 * and entries, posts CreatOrderEvent objects on the default EventBus or presses back. A page
 * counts as shown when the fragment added under its tag is not hidden, and the toolbar title is
 * read from toolbar_title. Idling the main looper after a click or a post lets the queued work and
 * event delivery run before anything is asserted.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.bean.CreatOrderEvent;
import com.valvaria.landgrafpertz.modules.sellorder.activity.SellOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainActivity2Test {

    /**
     * Built fresh in setUp for every test, so no tab or page state carries over from one test to
     * the next.
     */
    private MainActivity2 main;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // what LoginActivity2 leaves for the main screen
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PLATFORMID, "1");
        // setup() runs create, start, postCreate, resume and visible, so the home page and its
        // fragment are in place before the first click.
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper once a test ends, so no posted work
        // stays pending past its assertions.
        ShadowLooper.idleMainLooper();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Throws NullPointerException when no fragment was added under the tag, so checking a page
     * that was never opened fails rather than reading as hidden.
     */
    private boolean shown(String tag) {
        return !main.getSupportFragmentManager().findFragmentByTag(tag).isHidden();
    }

    @Test
    public void tabsSwitchThePagesAndTheEntriesOpenTheirScreens() {
        assertEquals("首页", title());
        assertTrue(shown("home"));
        main.findViewById(R.id.rb_main_message).performClick();
        // The tab change queued by the click runs here, before the title and the fragments are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("消息", title());
        assertTrue(shown("message"));
        assertFalse(shown("home"));

        main.findViewById(R.id.tv_main_sell_order).performClick();
        // Starting an activity leaves the tab as it is; getNextStartedActivity removes the intent
        // it returns, so the next call sees only the profile screen's intent.
        assertEquals(SellOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tv_main_mine).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), mine.getComponent().getClassName());
    }

    @Test
    public void homeShortcutsAndANewSalesOrderShowTheOrderTab() {
        // The home shortcut switches to the order tab without the tab bar being clicked.
        main.findViewById(R.id.ll_toSendOrder).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("订单", title());
        assertTrue(shown("order"));

        main.findViewById(R.id.rb_main_home).performClick();
        ShadowLooper.idleMainLooper();
        // an order changed elsewhere (type 2) leaves the page as it is
        EventBus.getDefault().post(new CreatOrderEvent("订单已变更", 2));
        ShadowLooper.idleMainLooper();
        assertTrue(shown("home"));
        // a new sales order (type 1) shows the order list
        EventBus.getDefault().post(new CreatOrderEvent("新销售订单", 1));
        ShadowLooper.idleMainLooper();
        // The order tab's radio button is checked as well, so the tab bar agrees with the page
        // shown.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_order)).isChecked());
        assertTrue(shown("order"));
    }

    @Test
    public void backOnceOnlyWarns() {
        // One press only shows the exit toast and keeps the activity running; the screen finishes
        // only on a further press.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
