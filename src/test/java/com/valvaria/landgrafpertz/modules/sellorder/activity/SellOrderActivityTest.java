/*
 * Drives the sell-order screen under Robolectric against StandInServer's JSON tables, reaching it
 * from the main screen's shortcut. setUp builds MainActivity2, clicks tv_main_sell_order, builds
 * SellOrderActivity from the recorded intent and waits until no tax-rate dialog is showing. Tests
 * then fill the form, open pickers through open, hand their results back with giveBack, and check
 * the totals and the order appended to appOrders. The row and rows helpers lay out a RecyclerView
 * so its view holders exist before they are read.
 */
package com.valvaria.landgrafpertz.modules.sellorder.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;
import com.valvaria.landgrafpertz.modules.client.activity.ClientListActivity;
import com.valvaria.landgrafpertz.modules.order.activity.OrderDetialsActivity;
import com.valvaria.landgrafpertz.modules.order.fragment.AllOrderFragment;
import com.valvaria.landgrafpertz.modules.order.fragment.OrderFragment;
import com.valvaria.landgrafpertz.modules.sellorder.address.activity.CustomerAddressAdministrationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SellOrderActivityTest {

    private StandInServer server;
    /**
     * Kept so tearDown can take the main screen through pause, stop and destroy.
     */
    private ActivityController<MainActivity2> mainController;
    private MainActivity2 main;
    private SellOrderActivity sell;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PLATFORMID, "1");
        mainController = Robolectric.buildActivity(MainActivity2.class).setup();
        main = mainController.get();
        main.findViewById(R.id.tv_main_sell_order).performClick();
        sell = Robolectric.buildActivity(SellOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The wait ends once the latest dialog is gone or no longer showing; with no dialog at all
        // it ends at once.
        Wait.until("the tax rate", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        // the main screen leaves EventBus, so later tests' order events don't reach it
        mainController.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) sell.findViewById(id)).getText().toString();
    }

    private double money(int id) {
        // Strips ￥ and parses, so a text with no number throws NumberFormatException.
        return Double.parseDouble(text(id).replace("￥", ""));
    }

    private void click(int id) {
        // Idles first so pending UI work settles before the click.
        ShadowLooper.idleMainLooper();
        sell.findViewById(id).performClick();
    }

    /** Clicks a view of sell, and starts the screen that it opens for a result. */
    private <T extends Activity> T open(int id, Class<T> type, ShadowActivity.IntentForResult[] started) {
        click(id);
        // started[0] carries the request out to the caller, which needs it for giveBack.
        started[0] = shadowOf(sell).getNextStartedActivityForResult();
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    private void giveBack(ShadowActivity.IntentForResult started, Activity from) {
        // Idling afterwards lets the screen finish applying the result before the next assertion.
        shadowOf(sell).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static View row(Activity screen, int listId, int position) {
        return row(screen.getWindow().getDecorView(), listId, position);
    }

    private static View row(View screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        // A 1080x5000 layout binds the rows. findViewHolderForAdapterPosition returns null for a
        // position that was not laid out, which makes itemView throw.
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity screen, int listId) {
        return rows(screen.getWindow().getDecorView(), listId);
    }

    private static int rows(View screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    private static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    @Test
    public void sellToAClientWithInvoiceWeChatPayAndAnotherAddress() {
        JsonArray orders = server.table("appOrders");
        int before = orders.size();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];

        click(R.id.tvSubmit);
        // With no client chosen, submit only shows the toast 请选择客户.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());

        // the client: its default address comes with it
        ClientListActivity clients = open(R.id.ll_select_client_defult, ClientListActivity.class, started);
        Wait.until("the clients", () -> rows(clients, R.id.recycleView) > 0);
        // Scans the rows until the store name matches. If 鼓楼顺达汽修厂 never appears, the scan runs
        // past the end and row throws.
        int client = 0;
        while (!"鼓楼顺达汽修厂".equals(((TextView) row(clients, R.id.recycleView, client).findViewById(R.id.tv_store_name)).getText().toString())) {
            client++;
        }
        row(clients, R.id.recycleView, client).performClick();
        giveBack(started[0], clients);
        Wait.until("the client's address", () -> text(R.id.tv_client_adress).equals("中山路128号顺达汽修厂"));
        assertEquals("张建国", text(R.id.tv_client_name));

        click(R.id.tvSubmit);
        Wait.until("no goods", () -> "请添加商品".equals(ShadowToast.getTextOfLatestToast()));

        addTwoOfTheFirstOilFilter(started);
        // without invoice the price is net of the 13% tax
        assertEquals(2 * 35 * 0.87, money(R.id.et_good_total_money), 0.001);

        ((EditText) sell.findViewById(R.id.et_carriage)).setText("10");
        click(R.id.ll_ragular_bus);
        choose(0);
        assertEquals("开发票", text(R.id.tv_invoice));
        // With 开发票 the goods total is the gross 2 × 35 = 70, the tax is 70 − 70/1.13 ≈ 8.05, and
        // the order total is 70 plus the carriage of 10, which is 80.
        assertEquals(70.0, money(R.id.et_good_total_money), 0.001);
        assertEquals(8.05, money(R.id.et_sui_money), 0.001);
        assertEquals(80.0, money(R.id.tv_order_total_money), 0.001);

        click(R.id.rl_payment);
        choose(1);
        assertEquals("微信", text(R.id.tv_payment));

        // another address of the client
        CustomerAddressAdministrationActivity addresses = open(R.id.rl_client, CustomerAddressAdministrationActivity.class, started);
        Wait.until("the addresses", () -> rows(addresses, R.id.recycleView) == 2);
        // Row 1 is the second address. It switches the contact to 张会计, and the submitted order
        // must carry customerAddressId 2.
        row(addresses, R.id.recycleView, 1).performClick();
        giveBack(started[0], addresses);
        assertEquals("张会计", text(R.id.tv_client_name));

        click(R.id.receiveTimeLl);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 shows as 1 in 2099-1-15, with no zero padding.
        date.getDatePicker().updateDate(2099, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2099-1-15", text(R.id.receiveTimeTv));

        click(R.id.tvSubmit);
        Wait.until("the order", sell::isFinishing);
        assertEquals(before + 1, orders.size());
        // The new order is taken as the last row of appOrders.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(2, order.get("customerAddressId").getAsInt());
        assertEquals("wxpay", order.get("paymentCode").getAsString());
        assertEquals("1", order.get("iftaxes").getAsString());
        assertEquals(80.0, order.get("orderAmount").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("goods").get(0).getAsJsonObject().get("num").getAsInt());

        // the main screen shows the order list, the new order first
        ShadowLooper.idleMainLooper();
        // After submitting, the main screen must have switched to its order tab.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_order)).isChecked());
        OrderFragment orderFragment = (OrderFragment) main.getSupportFragmentManager().findFragmentByTag("order");
        // The pager's child fragments appear later, so the wait covers both the list of fragments
        // and page 0's view.
        Wait.until("the order list", () -> !orderFragment.getChildFragmentManager().getFragments().isEmpty()
                && ((AllOrderFragment) orderFragment.getChildFragmentManager().getFragments().get(0)).getView() != null);
        View page = orderFragment.getChildFragmentManager().getFragments().get(0).getView();
        // The new order must be row 0 of 全部.
        Wait.until("the new order in 全部", () -> rows(page, R.id.rc_enquiry) > 0 && order.get("orderSn").getAsString()
                .equals(((TextView) row(page, R.id.rc_enquiry, 0).findViewById(R.id.tv_order_sn)).getText().toString()));
        // its details show the invoice's tax
        row(page, R.id.rc_enquiry, 0).performClick();
        OrderDetialsActivity details = Robolectric.buildActivity(OrderDetialsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView tax = details.findViewById(R.id.tv_shuifei_money);
        Wait.until("the order's tax", () -> "￥8.05".equals(tax.getText().toString()));
    }

    /** Adds goods from the oil filters: two of the first. */
    private void addTwoOfTheFirstOilFilter(ShadowActivity.IntentForResult[] started) {
        SelectedGoodsActivity goods = open(R.id.tv_add_good, SelectedGoodsActivity.class, started);
        // More than one category is needed because row 1 is the one clicked.
        Wait.until("the categories", () -> rows(goods, R.id.good_classify_recycleView) > 1 && rows(goods, R.id.good_reclyView) > 0);
        row(goods, R.id.good_classify_recycleView, 1).performClick();
        Wait.until("the oil filters", () -> "W71275".equals(((TextView) row(goods, R.id.good_reclyView, 0).findViewById(R.id.tv_SN)).getText().toString()));
        ViewGroup amount = row(goods, R.id.good_reclyView, 0).findViewById(R.id.amountView);
        // Two clicks on child 2 of amountView must bring shopcar_nu to 2.
        amount.getChildAt(2).performClick();
        amount.getChildAt(2).performClick();
        assertEquals("2", ((TextView) goods.findViewById(R.id.shopcar_nu)).getText().toString());
        ShadowLooper.idleMainLooper();
        goods.findViewById(R.id.tv_confirm).performClick();
        giveBack(started[0], goods);
    }

    @Test
    public void theTaxFollowsGoodsAddedAfterTheInvoiceIsChosen() {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        click(R.id.ll_ragular_bus);
        choose(0);
        assertEquals("开发票", text(R.id.tv_invoice));

        // The invoice is chosen before any goods, so the added goods must take the gross price of
        // 35 each rather than the net 35 × 0.87.
        addTwoOfTheFirstOilFilter(started);

        assertEquals(70.0, money(R.id.et_good_total_money), 0.001);
        // 70 - 70 / 1.13
        assertEquals(8.05, money(R.id.et_sui_money), 0.001);
    }

    @Test
    public void aCarriageOfJustAPointCountsAsNothing() {
        ((EditText) sell.findViewById(R.id.et_carriage)).setText(".");
        // A carriage of "." must count as zero rather than fail to parse; with no goods the order
        // total stays 0.
        assertEquals(0.0, money(R.id.tv_order_total_money), 0.001);
    }

    @Test
    public void aGoodsPriceOfJustAPointCountsAsNothing() {
        // The price is edited in row 0 of the sell list after tv_edit. "." must count as 0 both
        // without and with an invoice, the two cases that price goods net and gross.
        addTwoOfTheFirstOilFilter(new ShadowActivity.IntentForResult[1]);
        View goods = row(sell, R.id.recycleView, 0);
        goods.findViewById(R.id.tv_edit).performClick();
        ((EditText) goods.findViewById(R.id.et_price)).setText(".");
        assertEquals(0.0, money(R.id.et_good_total_money), 0.001);

        click(R.id.ll_ragular_bus);
        choose(0);
        View invoiced = row(sell, R.id.recycleView, 0);
        invoiced.findViewById(R.id.tv_edit).performClick();
        ((EditText) invoiced.findViewById(R.id.et_price)).setText(".");
        assertEquals(0.0, money(R.id.et_good_total_money), 0.001);
    }
}
