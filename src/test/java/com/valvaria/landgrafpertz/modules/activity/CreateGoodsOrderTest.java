/*
 * Walks the freight-order screen through each picker it launches for a result, then submits and
 * opens the order's detail. pick clicks a row, takes the started-for-result intent and builds that
 * picker from it. It then lets a Consumer make the choice inside the picker and feeds the picker's
 * result code and intent back with receiveResult. selected finds a named row in a RecyclerView,
 * item clicks a ListView entry by a signed position, and click idles the main looper before each
 * click. The second test checks that missing choices are refused in the order the screen enforces.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Create a freight order (menu 31): station, sender, receiver, line, run, payer -> the order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CreateGoodsOrderTest {

    /**
     * Rebuilt in every setUp, so no choices carry over from one test to the next.
     */
    private CreateGoodsOrderActivity order;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // what the legacy log in keeps
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.COMPANYID, "1001");
        // The company id and phone number are stored before the activity is built, so they are
        // present from the screen's first lifecycle step.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PHONENUMBER, "13851712345");
        order = Robolectric.buildActivity(CreateGoodsOrderActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Opens the picker the order screen asked for, lets it choose, and hands its result back. */
    private void pick(int row, Class<? extends Activity> picker, Consumer<Activity> choose) {
        click(row);
        // The request is taken and the started list is cleared, so later reads see only the starts
        // made after this pick.
        ShadowActivity.IntentForResult request = shadowOf(order).getNextStartedActivityForResult();
        shadowOf(order).clearNextStartedActivities();
        // Fails here if the row opened a different picker than the caller expects, rather than
        // failing later on a missing view.
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, request.intent).setup().get();
        choose.accept(screen);
        // Delivers the picker's own result code and intent to the order screen, in place of the
        // framework returning onActivityResult.
        shadowOf(order).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static Consumer<Activity> selected(String factoryName) {
        return screen -> {
            RecyclerView list = screen.findViewById(R.id.rc_selected);
            // The list fills asynchronously, so the row is awaited first and then looked up again
            // for the click.
            Wait.until(factoryName, () -> row(list, factoryName) != null);
            row(list, factoryName).performClick();
        };
    }

    /**
     * Scans only the RecyclerView's attached children and compares each tv_name text. It returns
     * null when no visible row matches, which is the condition selected polls on.
     */
    private static View row(RecyclerView list, String factoryName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (factoryName.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Consumer<Activity> item(int position) {
        return screen -> {
            // A negative position uses R.id.listView and a positive one uses R.id.lv_single_text.
            // The magnitude counts from 1, so item(2) clicks index 1 and item(-1) clicks index 0.
            ListView list = screen.findViewById(position < 0 ? R.id.listView : R.id.lv_single_text);
            Wait.until("the choices", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            int p = Math.abs(position) - 1;
            // getView builds a row view for the click, and both the position and the id passed are
            // p.
            list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        };
    }

    /** ButterKnife takes one click per frame. */
    private void click(int id) {
        ShadowLooper.idleMainLooper();
        order.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) order.findViewById(id)).getText().toString();
    }

    @Test
    public void createAnOrderAndSeeItsDetail() {
        pick(R.id.ll_Logistics, SelectedListActivity.class, selected("速达物流南京中心站"));
        pick(R.id.iv_send_address_node, SelectedListActivity.class, selected("南京顺驰汽配有限公司"));
        pick(R.id.iv_receive_address_node, SelectedListActivity.class, selected("南京顺达汽修厂"));
        ((EditText) order.findViewById(R.id.et_payment)).setText("860");
        ((EditText) order.findViewById(R.id.et_num)).setText("3");
        // item(1) picks the first line and item(2) the second run, so the texts asserted below
        // depend on the order of the choices the server returns.
        pick(R.id.ll_line, SingleTextActivity.class, item(1));
        pick(R.id.ll_ragular_bus, SingleTextActivity.class, item(2));
        // 发货方付款, 直付
        pick(R.id.ll_payby, PaybyActivity.class, screen -> {
            ListView options = screen.findViewById(R.id.listView);
            // The receiver's two options load first. Clicking button_send switches to the sender
            // side, which clears the adapter before the sender's three options load.
            Wait.until("the receiver's options", () -> options.getCount() == 2);
            screen.findViewById(R.id.button_send).performClick();
            // the receiver's rows are not offered for the sender while the sender's are asked for
            assertNull(options.getAdapter());
            Wait.until("the sender's options", () -> ((ListView) screen.findViewById(R.id.listView)).getCount() == 3);
            // Clicks index 0 of R.id.listView, which is the first of the sender's options.
            item(-1).accept(screen);
        });
        assertEquals("南京-镇江线", text(R.id.tv_line));
        assertEquals("午班 13:30", text(R.id.tv_ragular_bus));
        assertEquals("发货方付款(直付)", text(R.id.tv_payby));

        click(R.id.tvSubmit);
        // Submit answers asynchronously. peek is used for the wait so the started intent is not
        // consumed before the next line takes it.
        Wait.until("the order's detail", () -> shadowOf(order).peekNextStartedActivity() != null);
        Intent detail = shadowOf(order).getNextStartedActivity();
        assertEquals(GoodsOrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Built from the very intent the order screen started, so the order_sn extra it carries
        // must match the number the detail loads.
        GoodsOrderDetailActivity shown = Robolectric.buildActivity(GoodsOrderDetailActivity.class, detail).setup().get();
        TextView sn = shown.findViewById(R.id.tv_orderSn);
        Wait.until("the order", () -> sn.getText().length() > 0);
        assertEquals(detail.getStringExtra("order_sn"), sn.getText().toString());
        assertEquals("南京市鼓楼区中山北路218号", ((TextView) shown.findViewById(R.id.tv_receive_adress)).getText().toString());
        assertEquals("午班 13:30", ((TextView) shown.findViewById(R.id.lin_sn_name)).getText().toString());
        assertEquals("发货方付款", ((TextView) shown.findViewById(R.id.tv_payby)).getText().toString());
    }

    @Test
    public void missingChoicesAreAskedForInOrder() {
        // Each click in this block is refused by a check on an earlier field, so no picker opens
        // and nothing is started.
        click(R.id.iv_receive_address_node);
        assertEquals("请先选择物流", ShadowToast.getTextOfLatestToast());
        click(R.id.ll_line);
        assertEquals("请输入代收货款！", ShadowToast.getTextOfLatestToast());
        click(R.id.ll_payby);
        assertEquals("请先选择收货方和发货方！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());

        // Submit validates in a fixed order: sender, then payer, then line. Each fix below moves
        // the refusal on to the next check.
        click(R.id.tvSubmit);
        assertEquals("发货人不能为空，亲", ShadowToast.getTextOfLatestToast());
        pick(R.id.ll_Logistics, SelectedListActivity.class, selected("速达物流南京中心站"));
        pick(R.id.iv_send_address_node, SelectedListActivity.class, selected("南京顺驰汽配有限公司"));
        pick(R.id.iv_receive_address_node, SelectedListActivity.class, selected("镇江宏达汽修"));
        click(R.id.tvSubmit);
        assertEquals("请选择付款方或支付方式！", ShadowToast.getTextOfLatestToast());
        // the receiver pays on a package: the only choice is 套餐
        pick(R.id.ll_payby, PaybyActivity.class, item(-1));
        assertEquals("收货方付款(套餐)", text(R.id.tv_payby));
        click(R.id.tvSubmit);
        assertEquals("请选择线路！", ShadowToast.getTextOfLatestToast());
    }
}
