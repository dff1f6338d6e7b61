/*
 * Drives the order screens under Robolectric against StandInServer, whose JSON tables the tests
 * read and change directly. Each test builds MainActivity2 or OrderDetialsActivity, waits with
 * Wait.until for the asynchronous answers, then clicks and asserts either on views or on the
 * JsonObject rows the server holds. Child screens are not started by the system: child and open
 * take the intent the parent recorded and build that activity, and results go back through
 * receiveResult. setUp starts the server and stores platform id "1" before any activity is built.
 * newOrder appends copies of a seed order, and tearDown removes them after idling the main looper.
 */
package com.valvaria.landgrafpertz.modules.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;
import com.valvaria.landgrafpertz.modules.order.activity.CommRemarkActivity;
import com.valvaria.landgrafpertz.modules.order.activity.LandscapeGatheringActivity;
import com.valvaria.landgrafpertz.modules.order.activity.LandscapeSendReceiveActivity;
import com.valvaria.landgrafpertz.modules.order.activity.OrderDetialsActivity;
import com.valvaria.landgrafpertz.modules.order.activity.OrderFiltrateParameterActivity;
import com.valvaria.landgrafpertz.modules.order.activity.OrderGoodsActivity;
import com.valvaria.landgrafpertz.modules.order.activity.RejectActivity;
import com.valvaria.landgrafpertz.modules.order.activity.SendOrderWuliuChooseActivity;
import com.valvaria.landgrafpertz.modules.order.activity.TimeLineActivity;
import com.valvaria.landgrafpertz.modules.order.activity.UpdateOrderGoodsActivity;
import com.valvaria.landgrafpertz.modules.order.fragment.AllOrderFragment;
import com.valvaria.landgrafpertz.modules.order.fragment.OrderFragment;
import com.valvaria.landgrafpertz.modules.order.transfer.activity.TransferOrderActivity;
import com.valvaria.landgrafpertz.modules.sellorder.address.activity.CustomerAddressAdministrationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tab's jobs against the stand-in server: lists, search, details and the workflow actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Started afresh in setUp. The assertions on order after each action expect the server to
     * change these same JsonObject rows, not copies of them.
     */
    private StandInServer server;
    /** The orders a test adds; taken out again after it, so that the dashboard's figures stay the seed's. */
    private final List<JsonObject> created = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server must be up before any activity is built, because every screen below asks it
        // for data as soon as it is set up.
        server = StandInServer.start();
        // Written to SpUtil before any test builds an activity.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PLATFORMID, "1");
    }

    @After
    public void tearDown() {
        // Idling first lets work posted by the last test run before the added orders leave
        // appOrders; JsonArray.remove finds each one by equality.
        ShadowLooper.idleMainLooper();
        for (JsonObject order : created) {
            server.table("appOrders").remove(order);
        }
    }

    @Test
    public void listsByTabPageAndFollowHomeShortcut() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TabLayout tabs = orderView(main).findViewById(R.id.mainTl);
        // The tabs come from orderFlowSets, one per row, so the test waits for the counts to match
        // before it reads the pager.
        Wait.until("the order tabs", () -> tabs.getTabCount() == server.table("orderFlowSets").size());
        ViewPager pager = orderView(main).findViewById(R.id.mainVp);

        // The home shortcut ll_toSendOrder must show the order fragment and select the tab titled
        // 待发货, whose list must hold every order with status 20.
        main.findViewById(R.id.ll_toSendOrder).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, orderView(main).getVisibility());
        assertEquals("待发货", tabs.getTabAt(pager.getCurrentItem()).getText().toString());
        RecyclerView toSend = list(main, pager.getCurrentItem());
        Wait.until("the 待发货 list", () -> toSend.getAdapter().getItemCount() == count("20"));

        // Tab 0 (全部) pages by ten. With 25 orders the first page shows 10 and autoLoadmore brings
        // it to 20; with 7 orders both waits expect 7.
        RecyclerView all = list(main, 0);
        int total = server.table("appOrders").size();
        Wait.until("page 1 of 全部", () -> all.getAdapter().getItemCount() == Math.min(10, total));
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.refreshLayout)).autoLoadmore();
        Wait.until("page 2 of 全部", () -> all.getAdapter().getItemCount() == Math.min(20, total));
    }

    @Test
    public void aLoadMoreWhileOfflineLeavesTheNextOneItsPage() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TabLayout tabs = orderView(main).findViewById(R.id.mainTl);
        Wait.until("the order tabs", () -> tabs.getTabCount() > 0);
        RecyclerView all = list(main, 0);
        int total = server.table("appOrders").size();
        Wait.until("page 1 of 全部", () -> all.getAdapter().getItemCount() == Math.min(10, total));
        SmartRefreshLayout refresh = ((View) all.getParent()).findViewById(R.id.refreshLayout);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active NetworkInfo is how the shadow reports being offline; online keeps the
        // earlier value so it can be restored.
        shadowOf(network).setActiveNetworkInfo(null);
        refresh.autoLoadmore();
        // Idling lets the offline attempt finish before the network comes back.
        ShadowLooper.idleMainLooper();
        shadowOf(network).setActiveNetworkInfo(online);
        refresh.autoLoadmore();
        Wait.until("page 2 of 全部", () -> all.getAdapter().getItemCount() == Math.min(20, total));
    }

    @Test
    public void searchShowsTheMatchingOrders() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TabLayout tabs = orderView(main).findViewById(R.id.mainTl);
        Wait.until("the order tabs", () -> tabs.getTabCount() > 0);
        RecyclerView all = list(main, 0);
        // Index 7 is the tab the later waits treat as 已完成, the status-50 list.
        RecyclerView done = list(main, 7);
        int total = server.table("appOrders").size();
        // the tabs' first, unfiltered pages answer before the filter, so no late one replaces its result
        Wait.until("the first pages", () -> all.getAdapter().getItemCount() == Math.min(10, total)
                && done.getAdapter().getItemCount() == Math.min(10, count("50")));
        OrderFragment orderFragment = (OrderFragment) main.getSupportFragmentManager().findFragmentByTag("order");
        // action_search must start OrderFiltrateParameterActivity for a result; the test builds
        // that screen from the recorded intent and hands its result back by hand.
        orderFragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OrderFiltrateParameterActivity.class.getName(), request.getComponent().getClassName());

        OrderFiltrateParameterActivity filter = Robolectric.buildActivity(OrderFiltrateParameterActivity.class, request).setup().get();
        ((EditText) filter.findViewById(R.id.customerEt)).setText("陈老板");
        ((TextView) filter.findViewById(R.id.startDateTv)).setText("2026-12-01至2026-12-31");
        // The range is typed straight into startDateTv as start至end, bypassing any picker.
        filter.findViewById(R.id.queryBtn).performClick();
        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // The expected count is recomputed from appOrders: buyerName exactly 陈老板 and createTime
        // starting with 2026-12, matching the one-month range typed above.
        int expected = 0;
        for (JsonElement e : server.table("appOrders")) {
            JsonObject order = e.getAsJsonObject();
            String day = order.get("createTime").getAsString();
            expected += "陈老板".equals(order.get("buyerName").getAsString()) && day.startsWith("2026-12") ? 1 : 0;
        }
        int matching = expected;
        Wait.until("陈老板's orders", () -> all.getAdapter().getItemCount() == matching);
        // Measuring and laying out in a 1000x5000 box makes the RecyclerView bind its rows, so
        // getChildAt reaches each matching one.
        all.measure(0, 0);
        all.layout(0, 0, 1000, 5000);
        for (int i = 0; i < matching; i++) {
            assertTrue(((TextView) all.getChildAt(i).findViewById(R.id.tv_person_name)).getText().toString().contains("陈老板"));
        }
        // a filter with no status leaves each state tab its own: 陈老板 has nothing 已完成 and one order 发货中
        RecyclerView shipping = list(main, 5);
        // done showed its first unfiltered page earlier; it must now fall to zero once the filter
        // reaches it.
        Wait.until("陈老板's 已完成 orders", () -> done.getAdapter().getItemCount() == 0);
        Wait.until("陈老板's 发货中 orders", () -> shipping.getAdapter().getItemCount() == 1);
    }

    @Test
    public void detailsShowTheOrderAndOpenItsRecords() {
        // The state 30/已发货 and the records added below change the row in appOrders before the
        // details screen asks for it.
        JsonObject order = newOrder(30, "已发货");
        order.getAsJsonArray("payments").add(new Gson().fromJson("{\"paySn\":\"ZF1\",\"payTime\":\"2026-12-16 15:20:00\","
                + "\"confirmTime\":\"2026-12-16 16:00:00\",\"collectedAmount\":300.0,\"payCode\":\"offline\"}", JsonObject.class));
        order.getAsJsonArray("deliveries").add(new Gson().fromJson("{\"sendOrderSn\":\"FH1\",\"sendTime\":\"2026-12-17 09:00:00\","
                + "\"consigner\":\"钱峰\",\"consignerCompany\":\"速达物流江宁站\"}", JsonObject.class));
        order.getAsJsonArray("businessRemarks").add(new Gson().fromJson("{\"content\":\"客户自提\",\"remarkTime\":\"2026-12-16 15:30:00\",\"userName\":\"王强\"}", JsonObject.class));
        OrderDetialsActivity details = details(order);
        // The expected buyer, payment method and goods count come from the seed order that
        // newOrder copies.
        assertEquals("王师傅", text(details, R.id.tv_buyPerson));
        assertEquals("货到付款", text(details, R.id.tv_pay_methond));
        assertEquals("查看全部(商品共2件)", text(details, R.id.good_totals));
        assertEquals("1", text(details, R.id.tv_businessRemarks));

        details.findViewById(R.id.good_totals).performClick();
        OrderGoodsActivity goods = open(details, OrderGoodsActivity.class);
        assertEquals(2, ((ListView) goods.findViewById(R.id.listview)).getAdapter().getCount());

        details.findViewById(R.id.tv_ordr_copy).performClick();
        LandscapeGatheringActivity gathering = open(details, LandscapeGatheringActivity.class);
        // The amount arrives asynchronously, so the check waits and strips the ￥ sign before
        // comparing.
        Wait.until("the payment record", () -> "460.00".equals(text(gathering, R.id.tv_no_rec_money).replace("￥", "")));

        details.findViewById(R.id.tv_send_copy).performClick();
        LandscapeSendReceiveActivity receipts = open(details, LandscapeSendReceiveActivity.class);
        Wait.until("the delivery record", () -> ((RecyclerView) receipts.findViewById(R.id.recycleView)).getAdapter().getItemCount() > 0);

        details.findViewById(R.id.ll_logs).performClick();
        TimeLineActivity log = open(details, TimeLineActivity.class);
        // The log list must have one row per entry in the order's logs array.
        Wait.until("the log", () -> ((RecyclerView) log.findViewById(R.id.recycleView)).getAdapter().getItemCount()
                == order.getAsJsonArray("logs").size());

        details.findViewById(R.id.ll_businessRemarks).performClick();
        Activity remarks = open(details, com.valvaria.landgrafpertz.modules.order.activity.BusinessRemarkActivity.class);
        assertEquals(1, ((RecyclerView) remarks.findViewById(R.id.recycleView)).getAdapter().getItemCount());

        details.findViewById(R.id.ll_financeRemarks).performClick();
        // 运费未计入 is not added by this test, so the first finance remark must come from the copied
        // seed order.
        RecyclerView finance = open(details, com.valvaria.landgrafpertz.modules.order.activity.FinanceRemarkActivity.class).findViewById(R.id.recycleView);
        finance.measure(0, 0);
        finance.layout(0, 0, 1000, 2000);
        assertEquals("运费未计入", ((TextView) finance.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void anOrderThatDidNotLoadOpensNoRecords() {
        // This sn is expected to be unknown to the server, which answers with the toast 订单不存在.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetialsActivity.class)
                .putExtra("orderSn", "XS000000000000");
        OrderDetialsActivity details = Robolectric.buildActivity(OrderDetialsActivity.class, intent).setup().get();
        Wait.until("the answer", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no order loaded, neither remark row nor the address row may start an activity.
        details.findViewById(R.id.ll_businessRemarks).performClick();
        // Idling after each click gives a start posted later the chance to be recorded before the
        // final check.
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.ll_financeRemarks).performClick();
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.tv_buyadress).performClick();
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void approvingRefreshesTheListsThroughTheEvent() {
        JsonObject order = newOrder(14, "业务审核");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TabLayout tabs = orderView(main).findViewById(R.id.mainTl);
        Wait.until("the order tabs", () -> tabs.getTabCount() > 0);
        // onSelectState switches the pager to the tab titled 财务审核, the list of status-17 orders.
        main.onSelectState("财务审核", 0);
        ViewPager pager = orderView(main).findViewById(R.id.mainVp);
        RecyclerView financeAudit = list(main, pager.getCurrentItem());
        // before counts the status-17 orders ahead of approval. Approving the new status-14 order
        // moves it to 17, so the list must grow by one; that needs a reload after the event, since
        // the details screen is separate.
        int before = count("17");
        Wait.until("the 财务审核 list", () -> financeAudit.getAdapter().getItemCount() == before);

        OrderDetialsActivity details = details(order);
        details.findViewById(R.id.tv_shtg).performClick();
        clickPositive();
        Wait.until("the approval", () -> details.isFinishing());
        assertEquals(17, order.get("status").getAsInt());
        Wait.until("the refreshed 财务审核 list", () -> financeAudit.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void antiApproveAndRejectSendTheOrderBackToBusinessAudit() {
        JsonObject order = newOrder(17, "财务审核");
        OrderDetialsActivity details = details(order);
        details.findViewById(R.id.tv_fsh).performClick();
        clickPositive();
        // Anti-approval through tv_fsh takes status 17 back to 14 and closes the details screen.
        Wait.until("the anti-approval", () -> order.get("status").getAsInt() == 14 && details.isFinishing());

        // A second order is used because the first details screen is already finishing.
        JsonObject other = newOrder(17, "财务审核");
        Activity reject = child(details(other), R.id.tv_bh, RejectActivity.class);
        reject.findViewById(R.id.tv_submit).performClick();
        // An empty reason is refused with a toast. It is read before idling, so no later toast
        // replaces it.
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) reject.findViewById(R.id.et_remark)).setText("单价有误");
        reject.findViewById(R.id.tv_submit).performClick();
        Wait.until("the rejection", () -> reject.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reject).getResultCode());
        // The rejection must set orderStatus back to 业务审核 and append the reason as the last
        // financeRemarks entry.
        assertEquals("业务审核", other.get("orderStatus").getAsString());
        assertEquals("单价有误", last(other, "financeRemarks", "content"));
    }

    @Test
    public void cancelNeedsAReason() {
        JsonObject order = newOrder(10, "未支付");
        Activity cancel = child(details(order), R.id.tv_qxdd, CommRemarkActivity.class);
        cancel.findViewById(R.id.tv_submit).performClick();
        // As with rejection, an empty reason only toasts and leaves the screen open.
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) cancel.findViewById(R.id.et_remark)).setText("客户不要了");
        cancel.findViewById(R.id.tv_submit).performClick();
        Wait.until("the cancellation", () -> cancel.isFinishing());
        assertEquals("已取消", order.get("orderStatus").getAsString());
        // Cancelling appends 订单已取消： followed by the reason as the last log message.
        assertEquals("订单已取消：客户不要了", last(order, "logs", "msg"));
    }

    @Test
    public void shipsWithTheChosenLogistics() {
        JsonObject order = newOrder(20, "待发货");
        SendOrderWuliuChooseActivity ship = child(details(order), R.id.tv_fh, SendOrderWuliuChooseActivity.class);
        RecyclerView stations = ship.findViewById(R.id.recycleView);
        // The station list first holds the single own-fleet entry. rb_send_suda reloads it with
        // two 速达 stations, and submitting without picking one must record 速达物流江宁站.
        Wait.until("own fleet", () -> stations.getAdapter().getItemCount() == 1);
        ship.findViewById(R.id.rb_send_suda).performClick();
        Wait.until("速达 stations", () -> stations.getAdapter().getItemCount() == 2);
        ship.findViewById(R.id.tv_submit).performClick();
        Wait.until("the shipment", () -> ship.isFinishing());
        assertEquals("已发货", order.get("orderStatus").getAsString());
        assertEquals("速达物流江宁站", last(order, "deliveries", "consignerCompany"));
    }

    @Test
    public void transfersToTheChosenEmployee() {
        JsonObject order = newOrder(14, "业务审核");
        TransferOrderActivity transfer = child(details(order), R.id.tv_zd, TransferOrderActivity.class);
        RecyclerView employees = transfer.findViewById(R.id.mainRv);
        // The list first shows every row of orderEmployees. The submitted query 孙丽 narrows it to
        // one row, and clicking it and confirming must set employeeId to E03.
        Wait.until("the employees", () -> employees.getAdapter().getItemCount() == server.table("orderEmployees").size());
        ((android.support.v7.widget.SearchView) transfer.findViewById(R.id.searchView)).setQuery("孙丽", true);
        Wait.until("孙丽", () -> employees.getAdapter().getItemCount() == 1);
        employees.measure(0, 0);
        employees.layout(0, 0, 1000, 2000);
        employees.getChildAt(0).performClick();
        clickPositive();
        Wait.until("the transfer", () -> transfer.isFinishing());
        assertEquals("E03", order.get("employeeId").getAsString());
    }

    @Test
    public void editedGoodsAndAddressGoWithTheApproval() {
        JsonObject order = newOrder(14, "业务审核");
        OrderDetialsActivity details = details(order);
        UpdateOrderGoodsActivity edit = child(details, R.id.tv_xgdd, UpdateOrderGoodsActivity.class);
        ListView goods = edit.findViewById(R.id.listview);
        // populateItems makes the ListView create its item views, so the delete button of row 1,
        // the second good, exists.
        shadowOf(goods).populateItems();
        goods.getChildAt(1).findViewById(R.id.tv_del).performClick();
        clickPositive();
        edit.findViewById(R.id.tv_conform).performClick();
        ShadowLooper.idleMainLooper();
        // The edit screen's result reaches details through a new intent naming
        // UpdateOrderGoodsActivity. The order row is checked only after approval, because the
        // edits are expected to travel with it.
        shadowOf(details).receiveResult(new Intent(details, UpdateOrderGoodsActivity.class),
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        details.findViewById(R.id.tv_buyadress).performClick();
        ShadowLooper.idleMainLooper();
        // tv_buyadress starts the address picker for a result; its intent is reused to build that
        // screen.
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        // the buyer's own addresses
        CustomerAddressAdministrationActivity addresses = Robolectric.buildActivity(
                CustomerAddressAdministrationActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recycleView);
        // Exactly one address is expected for this buyer.
        Wait.until("the buyer's address", () -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        shadowOf(details).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(text(details, R.id.tv_buyadress).contains("浦珠路26号"));
        assertEquals("浦口宏达汽修", text(details, R.id.tv_buyCompany));

        details.findViewById(R.id.tv_shtg).performClick();
        clickPositive();
        Wait.until("the approval", () -> details.isFinishing());
        assertEquals(1, order.getAsJsonArray("goods").size());
        // After approval the order must hold only the first good, an orderAmount of 260.0 and
        // customerAddressId 9 from the picked address.
        assertEquals(260.0, order.get("orderAmount").getAsDouble(), 0.001);
        assertEquals("9", order.get("customerAddressId").getAsString());
    }

    @Test
    public void aPaidOrderWithDecimalPricesIsApprovedAfterAnUnchangedEdit() {
        JsonObject order = newOrder(14, "业务审核");
        // The order is reshaped to one good, 3 × 19.9 = 59.7, paid by alipay. The approval after
        // an edit that changes nothing must keep 59.7 within a delta of 0.001.
        order.addProperty("paymentCode", "alipay");
        order.getAsJsonArray("goods").remove(1);
        JsonObject plugs = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        plugs.addProperty("num", 3);
        plugs.addProperty("price", 19.9);
        order.addProperty("orderAmount", 59.7);
        OrderDetialsActivity details = details(order);
        UpdateOrderGoodsActivity edit = child(details, R.id.tv_xgdd, UpdateOrderGoodsActivity.class);
        edit.findViewById(R.id.tv_conform).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(details).receiveResult(new Intent(details, UpdateOrderGoodsActivity.class),
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        details.findViewById(R.id.tv_shtg).performClick();
        clickPositive();
        Wait.until("the approval", () -> details.isFinishing());
        assertEquals(59.7, order.get("orderAmount").getAsDouble(), 0.001);
    }

    @Test
    public void eachStateShowsItsButtons() {
        // The mask digits below follow this order: cancel, transfer, edit, approve, anti-approve,
        // reject, ship and tv_zz.
        int[] buttons = {R.id.tv_qxdd, R.id.tv_zd, R.id.tv_xgdd, R.id.tv_shtg, R.id.tv_fsh, R.id.tv_bh, R.id.tv_fh, R.id.tv_zz};
        // Each row holds status, orderStatus text and the expected mask, 1 for VISIBLE. For
        // example 财务审核 "1101 1100" shows cancel, transfer, approve, anti-approve and reject, but
        // not edit, ship or tv_zz.
        Object[][] states = {
                {10, "未支付", "1000 0000"}, {14, "业务审核", "1111 0000"}, {17, "财务审核", "1101 1100"},
                {20, "待发货", "0000 0010"}, {25, "发货中", "0000 0011"}, {30, "已发货", "0000 0000"}};
        for (Object[] state : states) {
            OrderDetialsActivity details = details(newOrder((Integer) state[0], (String) state[1]));
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < buttons.length; i++) {
                // A space goes before the fifth button, so the mask reads in two groups of four.
                shown.append(i == 4 ? " " : "").append(details.findViewById(buttons[i]).getVisibility() == View.VISIBLE ? 1 : 0);
            }
            assertEquals("state " + state[0], state[2], shown.toString());
        }
    }

    /** A copy of the seed order XS202612160002 (two goods, cash on delivery) in the given state. */
    private JsonObject newOrder(int status, String text) {
        // The seed row is deep-copied, so changes to the new order leave XS202612160002 as it was.
        // If no row has that sn, order stays null and the first addProperty throws.
        JsonObject order = null;
        int id = 0;
        for (JsonElement e : server.table("appOrders")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            if ("XS202612160002".equals(e.getAsJsonObject().get("orderSn").getAsString())) {
                order = e.getAsJsonObject().deepCopy();
            }
        }
        // The id is the largest in appOrders plus one, and the sn is XS20261219 followed by that
        // id. With a largest id of 12, the copy gets id 13 and sn XS2026121913, so repeated calls
        // in one test never share an sn.
        order.addProperty("id", id + 1);
        order.addProperty("orderSn", "XS20261219" + (id + 1));
        order.addProperty("status", status);
        order.addProperty("orderStatus", text);
        // Added both to the server table and to created, so tearDown takes it out.
        server.table("appOrders").add(order);
        created.add(order);
        return order;
    }

    private int count(String status) {
        int n = 0;
        for (JsonElement e : server.table("appOrders")) {
            // Compares status as a string, so count("20") matches rows whose numeric status 20
            // reads back as "20".
            n += status.equals(e.getAsJsonObject().get("status").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static View orderView(MainActivity2 main) {
        return main.getSupportFragmentManager().findFragmentByTag("order").getView();
    }

    private static RecyclerView list(MainActivity2 main, int tab) {
        OrderFragment orderFragment = (OrderFragment) main.getSupportFragmentManager().findFragmentByTag("order");
        // The tab index selects the child fragment at that position in OrderFragment's child
        // manager. The cast requires that page to be an AllOrderFragment.
        AllOrderFragment page = (AllOrderFragment) orderFragment.getChildFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.rc_enquiry);
    }

    private static OrderDetialsActivity details(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetialsActivity.class)
                .putExtra("orderSn", order.get("orderSn").getAsString());
        OrderDetialsActivity details = Robolectric.buildActivity(OrderDetialsActivity.class, intent).setup().get();
        // tv_orderSN showing this order's sn marks the details as loaded.
        Wait.until("the details", () -> order.get("orderSn").getAsString().equals(text(details, R.id.tv_orderSN)));
        return details;
    }

    /** Clicks a details button and starts the screen it asks for, with the intent it gave. */
    private static <T extends Activity> T child(Activity details, int button, Class<T> type) {
        details.findViewById(button).performClick();
        return open(details, type);
    }

    private static <T extends Activity> T open(Activity parent, Class<T> type) {
        // Each call takes one recorded start, so calls must follow the clicks one for one. The
        // class name check makes the test fail if a button opens the wrong screen.
        Intent intent = shadowOf(parent).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void clickPositive() {
        // The newest dialog must be an AlertDialog. Idling after the click lets the work the click
        // posts run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String last(JsonObject order, String list, String field) {
        List<JsonElement> items = new ArrayList<>();
        // The JsonArray is copied into a list only to reach its final element; an empty array
        // makes get throw.
        order.getAsJsonArray(list).forEach(items::add);
        return items.get(items.size() - 1).getAsJsonObject().get(field).getAsString();
    }
}
