/*
 * Drives the client list screen in Robolectric against StandInServer's tables. The list is reached
 * from the main screen's grid or from an intent carrying a page type. Search keywords are fed back
 * into it as activity results, and the tests check its rows, its paging and the intents a row
 * click starts. Each test builds screens with setup() and then waits on asynchronous loads with
 * Wait.until before reading rows. The rows and rowText helpers force a layout pass, because a
 * RecyclerView has view holders only for positions that have been laid out. The search history is
 * checked both on screen and in the server's customerSearchHistory table.
 */
package com.valvaria.landgrafpertz.modules.client;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;
import com.valvaria.landgrafpertz.modules.client.activity.ClientDetialNewActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientListActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientSearchtActivity;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerListBean;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client list from the home screen's 客户管理 entry: search with its history, paging, picking a client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ClientListActivityTest {

    /**
     * Replaced in setUp before each test; tests use it to seed the clients table and to read
     * customerSearchHistory.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        // Runs whatever is still posted on the main looper once a test ends, so no queued callback
        // stays pending.
        ShadowLooper.idleMainLooper();
    }

    static RecyclerView rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // measure(0, 0) passes UNSPECIFIED specs, then a fixed 1080 by 5000 layout gives room for
        // many rows; without a layout pass findViewHolderForAdapterPosition finds no holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static String rowText(RecyclerView list, int position, int id) {
        // Laid out again because the data may have changed since the last pass; a position that
        // still has no holder makes the chained call throw a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static ClientListActivity open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible; the first page arrives
        // asynchronously, so the helper returns only once the adapter has at least one item.
        ClientListActivity list = Robolectric.buildActivity(ClientListActivity.class, intent).setup().get();
        Wait.until("the clients", () -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void homeEntrySearchesAndOpensAClient() {
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PLATFORMID, "1");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        GridView grid = main.findViewById(R.id.changyongGridview);
        // performItemClick is given a null view, position 0 and id 0, so the first cell of the
        // common-use grid must start the client list.
        grid.performItemClick(null, 0, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The page type travels as a Serializable extra named mPageType; in NOR mode a row click
        // opens the client's details, as the end of this test checks.
        assertEquals(ClientListActivity.PageType.NOR, started.getSerializableExtra("mPageType"));
        ClientListActivity list = open(started);

        list.findViewById(R.id.tv_search).performClick();
        // The search screen is started for a result; its request intent is kept so receiveResult
        // below can match that request.
        Intent search = shadowOf(list).getNextStartedActivityForResult().intent;
        ClientSearchtActivity searchScreen = Robolectric.buildActivity(ClientSearchtActivity.class, search).setup().get();
        EditText name = searchScreen.findViewById(R.id.et_name);
        name.setText("宏发");
        // The keyboard's search action must set RESULT_OK on the search screen, with the keyword
        // in its result intent.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Activity.RESULT_OK, shadowOf(searchScreen).getResultCode());
        // Delivers the search screen's result to the list's onActivityResult, which must reload
        // the list filtered by the keyword.
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());

        final RecyclerView rows = rows(list);
        // A count of one could also match a list that has not reloaded yet, so the single row's
        // store name is checked too.
        Wait.until("the found client", () -> rows.getAdapter().getItemCount() == 1
                && "秦淮宏发汽配".equals(rowText(rows, 0, R.id.tv_store_name)));
        assertEquals("李红", rowText(rows, 0, R.id.tv_relation));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ClientDetialNewActivity.class.getName(), details.getComponent().getClassName());
        // getLongExtra defaults to 0, so an id extra that is missing or not a long fails here.
        assertEquals(5002L, details.getLongExtra("id", 0));
    }

    @Test
    public void pickingAClientReturnsIt() {
        // In SELECTED_CLIENT mode a row click returns the client to the caller instead of opening
        // its details.
        Intent intent = new Intent().putExtra("mPageType", ClientListActivity.PageType.SELECTED_CLIENT);
        ClientListActivity list = open(intent);
        RecyclerView rows = rows(list);
        String shown = rowText(rows, 0, R.id.tv_store_name);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The picked client comes back whole as a Serializable CustomerListBean under "client";
        // comparing its store name with the shown row ties the result to the clicked position.
        CustomerListBean client = (CustomerListBean) shadowOf(list).getResultIntent().getSerializableExtra("client");
        assertEquals(shown, client.getStoreName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void loadMoreBringsTheNextPage() {
        // Twelve matching clients with ids 7101 to 7112 are more than the first page of ten can
        // hold; for i = 1 the mobile is "1380000" + 1001, that is 13800001001.
        for (int i = 1; i <= 12; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 7100 + i);
            c.addProperty("companyId", "1001");
            c.addProperty("platformId", "2");
            c.addProperty("storeName", "翻页汽配" + i + "号店");
            c.addProperty("relation", "周" + i);
            c.addProperty("mobile", "1380000" + (1000 + i));
            c.addProperty("createTime", "2026-10-" + (10 + i) + " 08:00:00");
            server.table("clients").add(c);
        }
        ClientListActivity list = open(new Intent().putExtra("mPageType", ClientListActivity.PageType.NOR));
        list.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(list).getNextStartedActivityForResult().intent;
        // The keyword is put on a copy of the request intent and delivered directly, without going
        // through the search screen's UI.
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, new Intent(search).putExtra("keyword", "翻页汽配"));
        final RecyclerView rows = rows(list);
        // The first answer must hold exactly ten rows, and its first row must come from the seeded
        // set.
        Wait.until("the first page", () -> rows.getAdapter().getItemCount() == 10
                && rowText(rows, 0, R.id.tv_store_name).startsWith("翻页汽配"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadmore();
        // autoLoadmore asks the refresh layout for the next page, which must add the remaining two
        // seeded rows: 10 + 2 = 12.
        Wait.until("the second page", () -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void searchHistoryKeepsKeywordsAndIsCleared() {
        ClientListActivity list = open(new Intent().putExtra("mPageType", ClientListActivity.PageType.NOR));
        list.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(list).getNextStartedActivityForResult().intent;
        // The search for this keyword runs through the list first; the search screen's history
        // below must then show it.
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, new Intent(search).putExtra("keyword", "诚信"));
        Wait.until("the found client", () -> rows(list).getAdapter().getItemCount() == 1);

        ClientSearchtActivity searchScreen = Robolectric.buildActivity(ClientSearchtActivity.class,
                new Intent().putExtra("keyword", "诚信")).setup().get();
        // rows() works on the search screen too, because its history list also uses the
        // recycleView id.
        final RecyclerView history = rows(searchScreen);
        Wait.until("the history", () -> history.getAdapter().getItemCount() > 0);
        assertEquals("诚信", rowText(history, 0, R.id.tv_search));
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a history row must hand its keyword back as the result, just as a typed search
        // does.
        assertEquals("诚信", shadowOf(searchScreen).getResultIntent().getStringExtra("keyword"));

        // Opened again with an empty keyword; iv_clean_all must then empty both the list on screen
        // and the server's customerSearchHistory table.
        ClientSearchtActivity again = Robolectric.buildActivity(ClientSearchtActivity.class,
                new Intent().putExtra("keyword", "")).setup().get();
        final RecyclerView rows = rows(again);
        Wait.until("the history", () -> rows.getAdapter().getItemCount() > 0);
        again.findViewById(R.id.iv_clean_all).performClick();
        Wait.until("an empty history", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, server.table("customerSearchHistory").size());
    }
}
