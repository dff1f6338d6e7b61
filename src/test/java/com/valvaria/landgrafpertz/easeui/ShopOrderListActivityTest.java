package com.valvaria.landgrafpertz.easeui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.easeui.activity.ShopOrderListActivity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders placed in my shop, 20 a page, as Navigate.startShopOrderListActivity opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ShopOrderListActivityTest {

    @Test
    public void firstPageThenLoadMoreAndRefreshAgain() throws Exception {
        int orders = StandInServer.start().table("appOrders").size();
        Activity parent = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.startShopOrderListActivity(parent, "3001");
        Intent intent = shadowOf(parent).getNextStartedActivity();
        ShopOrderListActivity list = Robolectric.buildActivity(ShopOrderListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.mainRecyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);

        Wait.until("page 1", () -> rows.getAdapter().getItemCount() == Math.min(orders, 20));
        assertTrue(refresh.autoLoadmore());
        // each answer stops the spinner, so the next pull is taken: a pull down asks page 1 again
        Wait.until("page 2", refresh::autoRefresh);
        Wait.until("page 1 again", refresh::autoLoadmore);
        assertEquals(Math.min(orders, 20), rows.getAdapter().getItemCount());
    }
}
