/*
 * Exercises the delivery query menu's three lists, a delivery's detail and its timeline screens.
 * list builds the menu, clicks a row, builds whichever list activity that click started, sets a
 * date range and searches. shows waits for the expected order numbers and then waits 300 ms more
 * before asserting again, so a late answer to the opening load would fail the check. orderSns
 * reads each data row's number with its prefix removed. texts walks a view tree and collects
 * TextView texts depth first, which the timeline check uses.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Delivery query (menu 32): the three delivery lists, a delivery's detail and its timelines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DeliveryQueryTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Stored before any screen is built, because each test builds its own screens.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.USERNAME, "wangqiang");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Opens the list that the query menu's row starts and searches December 2026. */
    private Activity list(int menuRow, Class<? extends Activity> type) {
        deliveryQueryActivity menu = Robolectric.buildActivity(deliveryQueryActivity.class).setup().get();
        menu.findViewById(menuRow).performClick();
        // getNextStartedActivity consumes the intent. The type check makes a wrong menu row fail
        // here, not at a later cast or view lookup.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, started).setup().get();
        ((TextView) screen.findViewById(R.id.tv_start_date)).setText("2026-12-01");
        ((TextView) screen.findViewById(R.id.tv_end_date)).setText("2026-12-31");
        screen.findViewById(R.id.tv_search).performClick();
        return screen;
    }

    /** The list's order numbers once they are as expected and stay so (the opening load, of today, may answer late). */
    private static void shows(String expected, Activity screen) {
        // Waits for the expected text, waits until 300 ms have passed, then asserts again. If the
        // opening load answers inside that window and replaces the rows, the final assert fails.
        Wait.until(expected, () -> expected.equals(orderSns(screen).toString()));
        long quiet = System.currentTimeMillis() + 300;
        Wait.until("a quiet list", () -> System.currentTimeMillis() > quiet);
        assertEquals(expected, orderSns(screen).toString());
    }

    private static List<String> orderSns(Activity screen) {
        ListView rows = screen.findViewById(android.R.id.list);
        List<String> sns = new ArrayList<>();
        // Header and footer views are skipped by index. For example, with one header, one footer
        // and two deliveries, getCount is 4 and i runs over 1 and 2.
        for (int i = rows.getHeaderViewsCount(); i < rows.getCount() - rows.getFooterViewsCount(); i++) {
            // getView builds a detached row for each position, so rows that are not on screen are
            // read as well.
            View row = rows.getAdapter().getView(i, null, rows);
            sns.add(((TextView) row.findViewById(R.id.tv_order_sn)).getText().toString().replace("配送单号：", ""));
        }
        return sns;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void openADeliveryAndItsTimeline() {
        Activity thirdParty = list(R.id.tv_thrid_send, ThirdPartDeliveryActivity.class);
        shows("[DS202612160007, DS202612180009]", thirdParty);
        ListView rows = thirdParty.findViewById(android.R.id.list);
        // Adapter position 2 is the second delivery after the header, which is the number the
        // detail is later checked against.
        rows.getAdapter().getView(2, null, rows).performClick();
        Intent started = shadowOf(thirdParty).getNextStartedActivity();
        assertEquals(TransitionDetialsActivity.class.getName(), started.getComponent().getClassName());

        TransitionDetialsActivity detail = Robolectric.buildActivity(TransitionDetialsActivity.class, started).setup().get();
        // The detail loads asynchronously, and a non-empty order number marks it as loaded.
        Wait.until("the delivery", () -> text(detail, R.id.tv_orderSN).length() > 0);
        assertEquals("DS202612180009", text(detail, R.id.tv_orderSN));
        assertEquals("钱师傅", text(detail, R.id.tv_buyPerson));
        assertEquals("顺丰速运", text(detail, R.id.tv_transationcompy));

        // tv_buttont1 starts the timeline. texts flattens step_view0 so that the single step's
        // label, a newline and its time are compared as one string.
        detail.findViewById(R.id.tv_buttont1).performClick();
        StateDetialActivity timeline = Robolectric.buildActivity(StateDetialActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        List<String> steps = new ArrayList<>();
        texts((ViewGroup) timeline.findViewById(R.id.step_view0), steps);
        assertEquals("[已交第三方物流\n2026-12-18 15:00:00]", steps.toString());
    }

    @Test
    public void theTimelinesWaitForTheDelivery() {
        Context app = RuntimeEnvironment.getApplication();
        // offline: the delivery never arrives
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The extras are set by hand here because no list supplies them.
        Intent intent = new Intent(app, TransitionDetialsActivity.class)
                .putExtra("id", "8001").putExtra("orderSourceValue", "3");
        TransitionDetialsActivity detail = Robolectric.buildActivity(TransitionDetialsActivity.class, intent).setup().get();
        // Both timeline buttons are clicked before any delivery is loaded. The assertNull shows
        // each click is ignored rather than starting a screen with empty data.
        detail.findViewById(R.id.tv_buttont1).performClick();
        detail.findViewById(R.id.tv_buttont2).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    private static void texts(ViewGroup group, List<String> into) {
        // Recurses into nested ViewGroups, so texts inside row layouts are collected in child
        // order, and leaves that are not text are skipped.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                into.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                texts((ViewGroup) child, into);
            }
        }
    }

    @Test
    public void theOtherListsShowTheirOwnDeliveriesFilteredBySearch() {
        // For the same date range, each list shows only its own kind of delivery.
        shows("[SD202612180003]", list(R.id.tv_zida_send, VelocityDistrActivity.class));
        Activity self = list(R.id.tv_self_send, AutoGamyActivity.class);
        shows("[PS202612180001]", self);

        ((TextView) self.findViewById(R.id.et_name)).setText("不存在的单号");
        // A name filter that matches nothing must empty the list, which orderSns reports as []
        // because the header and footer are skipped.
        self.findViewById(R.id.tv_search).performClick();
        shows("[]", self);
    }
}
