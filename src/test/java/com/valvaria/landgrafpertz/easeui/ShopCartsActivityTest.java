/*
 * Exercises the cart screen with the carts from StandInServer's shopCarts table, parsed with Gson
 * into ShopCartEntity objects and passed as the list extra. The expandable list creates row views
 * only during layout, so row() measures and lays out the decor and idles the looper before each
 * lookup. Any view taken from a row must therefore be fetched again after a change. Clicks idle
 * the looper too, and @After idles once more so work a test posted runs before the next test. The
 * checks cover select-all totals, promotion prices, quantity bounds, deleting, opening offline and
 * the order request.
 */
package com.valvaria.landgrafpertz.easeui;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.easeui.activity.ShopCartsActivity;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The proxy-buy cart ("代购车"): the carts of the shop's stores, handed over as "shopCartEntityList". */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ShopCartsActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void idle() {
        // Runs work that is still posted after the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShopCartsActivity open() throws Exception {
        // start() is called on every open; the JSON array of its shopCarts table is what the
        // activity receives.
        ArrayList<ShopCartEntity> carts = new Gson().fromJson(StandInServer.start().table("shopCarts"),
                new TypeToken<ArrayList<ShopCartEntity>>() { }.getType());
        Intent intent = new Intent(app, ShopCartsActivity.class).putExtra("shopCartEntityList", carts);
        return Robolectric.buildActivity(ShopCartsActivity.class, intent).setup().get();
    }

    /** Lays the screen out so that the list binds its rows; row n of the list (groups and goods). */
    private static View row(ShopCartsActivity cart, int n) {
        View decor = cart.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts only the rows laid out now, group headers and goods together, so n is
        // a flat screen position and not a goods index; an n past the laid-out rows gives null.
        return ((ExpandableListView) cart.findViewById(R.id.exlistview_common)).getChildAt(n);
    }

    private static String text(ShopCartsActivity cart, int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Select-all takes six pieces over three goods; after that, one add, a delete and a checkout
     * are checked in turn.
     */
    @Test
    public void selectAllChangeQuantityDeleteAndCheckOut() throws Exception {
        ShopCartsActivity cart = open();
        assertEquals("南京顺达汽配商行", ((TextView) row(cart, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("去结算(0)", text(cart, R.id.tv_buy_now_num));

        // 2 x 45.00 + 1 x 550.00 (promotion from 2 pieces) + 3 x 35.00 (promotion price)
        click(cart.findViewById(R.id.ll_selected_all));
        // Lays the list out again so the totals bound after select-all are current; the returned
        // row is not used.
        row(cart, 0);
        assertEquals("合计:￥745.00", text(cart, R.id.tv_total_price));
        assertEquals("去结算(6)", text(cart, R.id.tv_buy_now_num));

        // a second brake pad reaches the promotion price: 2 x 45 + 2 x 500 + 105
        click(row(cart, 2).findViewById(R.id.ll_addtion));
        assertEquals("合计:￥1195.00", text(cart, R.id.tv_total_price));
        assertEquals("2", ((TextView) row(cart, 2).findViewById(R.id.ed_goods_number)).getText().toString());

        // delete the only goods of the second store: its store leaves the cart
        click(row(cart, 4).findViewById(R.id.iv_add_carts));
        // Delete asks first, and only the positive button removes the goods, which leaves one
        // group.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ExpandableListView) cart.findViewById(R.id.exlistview_common)).getExpandableListAdapter().getGroupCount());

        // check out: the shop's first order step answers the selected goods with their prices
        ShadowLog.clear();
        // Two clicks on the first store's header toggle its selection off and on again. The
        // reply's 1090.00 is 2 x 45 + 2 x 500, the whole remaining store.
        click(row(cart, 0));
        click(row(cart, 0));
        click(cart.findViewById(R.id.ll_buy_now));
        // The order step's reply is only visible as a log line under tag afa beginning strResult:,
        // so the test polls the log for it.
        Wait.until("the order step's answer", () -> ShadowLog.getLogsForTag("afa").stream()
                .anyMatch(log -> log.msg.startsWith("strResult:")));
        String answer = ShadowLog.getLogsForTag("afa").stream().filter(log -> log.msg.startsWith("strResult:"))
                .findFirst().get().msg;
        // The reply itself is the assertion message, so a failure shows what came back.
        assertTrue(answer, answer.contains("\"code\":1000") && answer.contains("\"store_goods_total_amount\":\"1090.00\""));
    }

    /**
     * Checkout with nothing selected only toasts. A typed quantity above storage is refused and
     * the count stays at 1. Opening with no active network toasts and sets no adapter at all.
     */
    @Test
    public void checkoutNeedsGoodsQuantityStaysWithinStorageAndOfflineShowsNothing() throws Exception {
        ShopCartsActivity cart = open();
        click(cart.findViewById(R.id.ll_buy_now));
        assertEquals("请选择购买的商品，亲", ShadowToast.getTextOfLatestToast());

        // brake pads: 8 in storage
        click(row(cart, 2).findViewById(R.id.ed_goods_number));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_goods_number)).setText("9");
        // 9 against 8 in storage is refused with a toast, and the old quantity stays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("超出库存数量了,亲", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row(cart, 2).findViewById(R.id.ed_goods_number)).getText().toString());

        // With no active network info the app sees no connection, which only the second open below
        // meets.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ShopCartsActivity offline = open();
        assertEquals(app.getString(R.string.network_is_not_connected), ShadowToast.getTextOfLatestToast());
        // Offline, the list gets no adapter at all, not an empty one.
        assertEquals(null, ((ExpandableListView) offline.findViewById(R.id.exlistview_common)).getExpandableListAdapter());
    }

    /**
     * goodsInfos is a private field that select-all fills with cartId|quantity pairs joined by
     * commas, in list order: 2, 1 and 3 pieces.
     */
    @Test
    public void checkoutNamesTheCartsOfAWholeStore() throws Exception {
        ShopCartsActivity cart = open();
        click(cart.findViewById(R.id.ll_selected_all));
        // Lays out again after select-all, as the first test does, before the field is read.
        row(cart, 0);
        // the cart ids 9001, 9002 and 9003, not the goods ids 7001, 7002 and 7101
        assertEquals("9001|2,9002|1,9003|3", ReflectionHelpers.getField(cart, "goodsInfos"));
    }

    @Test
    public void addButtonStopsAtStorage() throws Exception {
        ShopCartsActivity cart = open();
        // brake pads: 1 in the cart, 8 in storage
        for (int i = 0; i < 8; i++) {
            // The row is fetched again on each pass because layout binds the list's row views
            // again.
            click(row(cart, 2).findViewById(R.id.ll_addtion));
        }
        assertEquals("超出库存数量了,亲", ShadowToast.getTextOfLatestToast());
        assertEquals("8", ((TextView) row(cart, 2).findViewById(R.id.ed_goods_number)).getText().toString());
    }
}
