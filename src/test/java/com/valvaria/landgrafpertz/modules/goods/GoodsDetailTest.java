/*
 * Checks two read-only goods screens against the local server: the detail screen for goods 3002,
 * reached through Navigate, and the overstocked goods list. setUp starts the server and stores
 * company id 1001 before either screen is built, and tearDown drains the main looper.
 */
package com.valvaria.landgrafpertz.modules.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.activity.GoodsDetialsActivity2;
import com.valvaria.landgrafpertz.modules.activity.OverStockGoodsActivity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GoodsDetailTest {

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept, because these tests only read what it serves.
        StandInServer.start();
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.COMPANYID, "1001");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheGoodsDetail() {
        // A plain Activity acts as the caller, so the intent Navigate starts can be taken from its
        // shadow and used to build the detail screen.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.startGoodsDetialsActivity2(chat, "3002");
        Intent intent = shadowOf(chat).getNextStartedActivity();
        GoodsDetialsActivity2 detail = Robolectric.buildActivity(GoodsDetialsActivity2.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.ed_goodname);
        // The name arrives asynchronously, and goods 3002 is named 丰田卡罗拉机油滤清器.
        Wait.until("the goods detail", () -> "丰田卡罗拉机油滤清器".equals(name.getText().toString()));
        // fields the item lacks stay blank, not "null"
        for (int id : new int[]{R.id.ed_vulgo, R.id.ed_remark, R.id.tv_common_style, R.id.tv_salesstyle,
                R.id.tv_hasnote, R.id.ed_sendgoodAdress}) {
            assertEquals("", ((TextView) detail.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void listsOverstockedGoods() {
        OverStockGoodsActivity overstock = Robolectric.buildActivity(OverStockGoodsActivity.class).setup().get();
        PullToRefreshListView pull = overstock.findViewById(R.id.pull_refresh_list);
        // The pull-to-refresh view wraps its ListView, so the loop picks the list out of its
        // children, keeping the last one if there are several.
        ListView list = null;
        for (int i = 0; i < pull.getChildCount(); i++) {
            if (pull.getChildAt(i) instanceof ListView) {
                list = (ListView) pull.getChildAt(i);
            }
        }
        ListView rows = list;
        // The adapter count includes the pull header and any footers, so these are subtracted
        // before comparing with the two overstocked goods.
        Wait.until("the overstocked goods", () -> rows.getAdapter() != null
                && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);
    }
}
