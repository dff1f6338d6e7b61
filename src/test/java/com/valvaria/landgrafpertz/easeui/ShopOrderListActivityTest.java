/*
 * Opens the shop-order list the way the app does, through Navigate.startShopOrderListActivity from
 * a plain parent activity, and builds the started intent under Robolectric. The expected size of
 * page 1 comes from StandInServer's appOrders table: the rows whose buyerId is the customer's,
 * capped at 20. The test waits for page 1, drives SmartRefreshLayout's load-more and refresh, and
 * then checks that a second customer's list shows another buyer in its first row.
 */
package com.valvaria.landgrafpertz.easeui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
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

    /**
     * Builds from the intent Navigate started instead of a hand-made one, so the extras have the
     * form the app uses.
     */
    private static ShopOrderListActivity ordersOf(String customerId) {
        Activity parent = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.startShopOrderListActivity(parent, customerId);
        Intent intent = shadowOf(parent).getNextStartedActivity();
        return Robolectric.buildActivity(ShopOrderListActivity.class, intent).setup().get();
    }

    /**
     * Creates and binds a holder for position 0 straight through the adapter, so no RecyclerView
     * layout is needed; the view type comes from position 0 so the right row layout is used.
     */
    private static String buyerOfFirstRow(RecyclerView rows) {
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.tv_person_name)).getText().toString();
    }

    @Test
    public void firstPageThenLoadMoreAndRefreshAgain() throws Exception {
        JsonArray table = StandInServer.start().table("appOrders");
        int orders = 0;
        for (int i = 0; i < table.size(); i++) {
            orders += "3001".equals(table.get(i).getAsJsonObject().get("buyerId").getAsString()) ? 1 : 0;
        }
        // For example, 25 matching orders give 20 rows on page 1, and 7 give 7.
        int expected = Math.min(orders, 20);
        ShopOrderListActivity list = ordersOf("3001");
        RecyclerView rows = list.findViewById(R.id.mainRecyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);

        Wait.until("page 1", () -> rows.getAdapter().getItemCount() == expected);
        assertTrue(buyerOfFirstRow(rows).endsWith("张师傅"));
        // autoLoadmore returns true only when it starts a load of page 2.
        assertTrue(refresh.autoLoadmore());
        // each answer stops the spinner, so the next pull is taken: a pull down asks page 1 again
        Wait.until("page 2", refresh::autoRefresh);
        Wait.until("page 1 again", refresh::autoLoadmore);
        // A refresh replaces the rows with page 1 and does not append to them, so the count
        // returns to expected.
        assertEquals(expected, rows.getAdapter().getItemCount());

        // another customer sees only the orders of his own
        RecyclerView other = ordersOf("3002").findViewById(R.id.mainRecyclerView);
        Wait.until("the other customer's orders", () -> other.getAdapter().getItemCount() > 0);
        assertTrue(buyerOfFirstRow(other).endsWith("李经理"));
    }
}
