/*
 * Covers four older screens, each built straight from its own intent with the user name and
 * company id already in SpUtil. They are the order list searched by date, the customer detail
 * looked up by name, the merchant detail with a confirmed call, and the full-screen picture. Most
 * tests check a found case and then the not-found toast. Loads are awaited on a view that only
 * fills when data arrives.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.order.activity.OrderDetialsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy order list, customer detail, merchant detail with its call button and the full-screen picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LegacyScreensTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // what the legacy log in keeps
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.USERNAME, "wangqiang");
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.COMPANYID, "1001");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first data row's order text, or an empty string while the list holds only its
     * header and footer. With fewer than 3 rows there is no data row, because index 0 is the
     * header and the last index is the footer.
     */
    private static String firstOrder(ListView rows) {
        return rows.getCount() < 3 ? ""
                : ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_order_sn)).getText().toString();
    }

    @Test
    public void orderListOpensAnOrderAndSaysWhenADayHasNone() {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ((TextView) orders.findViewById(R.id.tv_start_date)).setText("2026-12-15");
        ((TextView) orders.findViewById(R.id.tv_end_date)).setText("2026-12-15");
        // Searching a single day. The order is awaited and then 300 ms more pass, so a late answer
        // to the opening load cannot leave the wrong rows unnoticed. The 3 rows are the header,
        // one order and the footer.
        orders.findViewById(R.id.ll_find).performClick();
        ListView rows = orders.findViewById(android.R.id.list);
        // the opening load (of today) may answer after the search: wait until the list stays as searched
        Wait.until("the order", () -> "订单号：DD202612150004".equals(firstOrder(rows)));
        long quiet = System.currentTimeMillis() + 300;
        Wait.until("a quiet list", () -> System.currentTimeMillis() > quiet);
        assertEquals(3, rows.getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        // Position 1 is the first order. Its orderSn extra is the bare number, without the prefix
        // the list row shows.
        rows.performItemClick(row, 1, 1);
        Intent started = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetialsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DD202612150004", started.getStringExtra("orderSn"));

        ((TextView) orders.findViewById(R.id.tv_start_date)).setText("2026-11-01");
        ((TextView) orders.findViewById(R.id.tv_end_date)).setText("2026-11-30");
        // Reset so that an earlier toast with the same text cannot satisfy the wait below.
        ShadowToast.reset();
        orders.findViewById(R.id.ll_find).performClick();
        Wait.until("the empty answer", () -> "没查到数据哦，亲".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows.getCount()); // only the pull header and footer: the 15th's order is gone
    }

    @Test
    public void customerDetailShowsTheCustomerAndAddresses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomberDetialsActivity.class)
                .putExtra("CustomberName", "顺达");
        CustomberDetialsActivity detail = Robolectric.buildActivity(CustomberDetialsActivity.class, intent).setup().get();
        ListView addresses = detail.findViewById(R.id.listview);
        // The address adapter is set once the answer arrives, so its presence marks the load.
        Wait.until("the addresses", () -> addresses.getAdapter() != null);
        assertEquals("南京顺达汽修厂", text(detail, R.id.tv_name));
        assertEquals("汽修店", text(detail, R.id.tv_customberstype));
        assertEquals("金牌会员", text(detail, R.id.tv_custombergrdle));
        assertEquals(2, addresses.getAdapter().getCount());

        // Reuses the intent with an unknown name to build a second screen, and only its toast is
        // checked.
        intent.putExtra("CustomberName", "不存在的客户");
        Robolectric.buildActivity(CustomberDetialsActivity.class, intent).setup();
        Wait.until("the empty answer", () -> "没查到数据哦，亲".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void merchantDetailCallsTheMerchantAndSaysWhenThereIsNone() {
        // Granted before the click, so the test follows the path where the permission is already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class)
                .putExtra(MerchantDetailsActivity.INTENT_KEY_CUSTOMERID, 7001L);
        MerchantDetailsActivity merchant = Robolectric.buildActivity(MerchantDetailsActivity.class, intent).setup().get();
        Wait.until("the merchant", () -> text(merchant, R.id.customerTitleTv).length() > 0);
        assertEquals("镇江宏达汽修", text(merchant, R.id.customerTitleTv));
        assertEquals("镇江", text(merchant, R.id.tv_logo));
        assertEquals("银牌客户", text(merchant, R.id.levelNameTv));
        // Pending main-looper work runs before the click and again after the positive button, so
        // the call intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        merchant.findViewById(R.id.btn_phone).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(merchant).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13905280022", call.getDataString());

        // An unknown customer id on the same intent must produce the refusal toast.
        intent.putExtra(MerchantDetailsActivity.INTENT_KEY_CUSTOMERID, 7999L);
        Robolectric.buildActivity(MerchantDetailsActivity.class, intent).setup();
        Wait.until("the refusal", () -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fullScreenPictureShowsAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putExtra("remotepath", "http://files.example/uplus//fileController.do?method=download&attachId=9001");
        // The picture is loaded from the remotepath extra. A non-null drawable marks it as shown,
        // and the close icon finishes the screen at once.
        ShowImageActivity screen = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        ImageView photo = screen.findViewById(R.id.photo_view);
        Wait.until("the picture", () -> photo.getDrawable() != null);
        screen.findViewById(R.id.iv_delect).performClick();
        assertTrue(screen.isFinishing());
    }
}
