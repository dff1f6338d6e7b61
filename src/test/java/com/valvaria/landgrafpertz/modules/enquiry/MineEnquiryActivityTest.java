/*
 * Tests the enquiry list screen, its filter and one customer's enquiry list against the server
 * from StandInServer.start(), with platform id "1" stored before each test. Screens are reached as
 * a user would: a click or menu item on one activity, then the started intent builds the next. The
 * filter is started for a result, so EnquiryScreens.started keeps the request intent and giveBack
 * hands the filter's result back to the list, which then reloads. shownList picks the ViewPager
 * page actually in view, because the pager also keeps neighbouring pages as children.
 */
package com.valvaria.landgrafpertz.modules.enquiry;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;
import com.valvaria.landgrafpertz.modules.enquiry.activity.EnquiryFiltrateParameterActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.MineEnquiryActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.StoreEnquiryListActivity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My enquiries: the home screen's "to quote" row, the tabs by status, the filter; a customer's enquiries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MineEnquiryActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Stored under Constant.PLATFORMID before any activity is built, so screens that read it
        // while starting find it set.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PLATFORMID, "1");
    }

    @After
    public void tearDown() {
        // Runs work still posted on the main looper so it does not carry into the next test.
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView shownList(MineEnquiryActivity activity) {
        ViewPager pages = activity.findViewById(R.id.mainVp);
        View page = null;
        // The page whose left edge equals the pager's scroll offset is the one on screen; with
        // page width w and current item 1, scrollX is w and the child at left w is chosen.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if (child.getLeft() - pages.getScrollX() == 0) {
                page = child;
            }
        }
        // If no child lines up with the scroll offset, page stays null and this call throws
        // NullPointerException.
        return page.findViewById(R.id.rc_enquiry);
    }

    @Test
    public void toQuoteRowOpensTheWaitingEnquiries() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The home screen's to-quote row starts the enquiry list with an intent instead of
        // switching tabs in place.
        main.findViewById(R.id.ll_Quote).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MineEnquiryActivity list = Robolectric.buildActivity(MineEnquiryActivity.class, intent).setup().get();

        // That intent must open the pager at tab 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.mainVp)).getCurrentItem());
        RecyclerView rows = shownList(list);
        List<String> first = EnquiryScreens.texts(EnquiryScreens.row(rows, 0));
        assertTrue(first.toString(), first.contains("南京顺达汽修厂    刹车片(前)、刹车盘(前) 共2种"));
        assertTrue(first.toString(), first.contains("待报价"));
        // Every row of the tab, not only the first, must carry the same status label as row 0.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            assertTrue(EnquiryScreens.texts(EnquiryScreens.row(rows, i)).contains("待报价"));
        }
    }

    @Test
    public void filterKeepsTheCustomersEnquiries() {
        MineEnquiryActivity list = Robolectric.buildActivity(MineEnquiryActivity.class).setup().get();
        final RecyclerView all = shownList(list);
        // Waiting for row 0 makes sure the first load has arrived before the filter is opened, so
        // the later count reflects the filtered reload.
        EnquiryScreens.row(all, 0);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        // The one-element array lets started return the request intent alongside the activity it
        // builds.
        Intent[] request = new Intent[1];
        EnquiryFiltrateParameterActivity filter = EnquiryScreens.started(list, EnquiryFiltrateParameterActivity.class, request);
        ((EditText) filter.findViewById(R.id.customerEt)).setText("顺达");
        filter.findViewById(R.id.queryBtn).performClick();
        // Passes the filter's result code and intent to the list as an activity result, which
        // triggers the filtered reload.
        EnquiryScreens.giveBack(list, request[0], filter);

        // Three enquiries are expected, and each row must show the full customer name that the
        // partial name typed above matched.
        Wait.until("the customer's enquiries", () -> all.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(EnquiryScreens.texts(EnquiryScreens.row(all, i)).toString().contains("南京顺达汽修厂"));
        }
    }

    @Test
    public void loadMoreWithoutNetworkAsksForThatPageAgain() throws Exception {
        // closed enquiries of October, so that the list has more than one page
        StandInServer server = StandInServer.start();
        // The table is changed while holding the server's monitor, so code synchronizing on the
        // same server never sees it half filled.
        synchronized (server) {
            for (int i = 1; i <= 6; i++) {
                // Each copy starts as a deep copy of record 1001, so that record stays untouched
                // and only the fields set below differ.
                JsonObject e = EnquiryScreens.enquiry(server, "1001").deepCopy();
                // Ids run 1801 to 1806, each with its own ask number, customer name and creation
                // day.
                e.addProperty("id", "180" + i);
                e.addProperty("askSn", "XJ20261001000" + i);
                e.addProperty("customerName", "翻页汽修" + i);
                e.addProperty("customerId", 3990);
                e.addProperty("status", "5");
                e.addProperty("quoteTime", "");
                e.addProperty("answerSn", "");
                e.addProperty("createTime", "2026-10-0" + i + " 08:00:00");
                server.table("appEnquiries").add(e);
            }
        }
        // Pages hold 10 rows, so two pages show at most 20; a table of 17 records gives 17, one of
        // 25 gives 20.
        final int expected = Math.min(server.table("appEnquiries").size(), 20);
        MineEnquiryActivity list = Robolectric.buildActivity(MineEnquiryActivity.class).setup().get();
        final RecyclerView all = shownList(list);
        Wait.until("page 1", () -> all.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = ((View) all.getParent()).findViewById(R.id.refreshLayout);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the first load-more runs offline; the saved info is restored
        // right after so the second attempt reaches the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        // autoLoadmore returns true when it has started a load.
        assertTrue(refresh.autoLoadmore());
        shadowOf(cm).setActiveNetworkInfo(network);
        assertTrue(refresh.autoLoadmore());
        // The count reaching expected shows the second attempt asked for page 2 again; had the
        // offline attempt advanced the page, page 2's rows would be missing.
        Wait.until("page 2", () -> all.getAdapter().getItemCount() == expected);
    }

    @Test
    public void filterRefusesAStartAfterTheEnd() {
        EnquiryFiltrateParameterActivity filter = Robolectric.buildActivity(EnquiryFiltrateParameterActivity.class).setup().get();
        ((TextView) filter.findViewById(R.id.startDateTv)).setText("2026-12-18");
        ((TextView) filter.findViewById(R.id.endDateTv)).setText("2026-12-01");
        // The start date lies after the end date, so the query is refused.
        filter.findViewById(R.id.queryBtn).performClick();
        assertEquals("开始日期不能大于结束日期！", ShadowToast.getTextOfLatestToast());
        // The filter must stay open, letting the dates be corrected.
        assertTrue(!filter.isFinishing());
    }

    @Test
    public void storeListShowsOneCustomersEnquiries() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Navigate builds the intent for customer "3004" just as the app would, and the test reads
        // it back.
        Navigate.startStoreEnquiryListActivity(main, "3004");
        Intent intent = shadowOf(main).getNextStartedActivity();
        StoreEnquiryListActivity store = Robolectric.buildActivity(StoreEnquiryListActivity.class, intent).setup().get();
        final RecyclerView rows = store.findViewById(R.id.mainRecyclerView);
        List<String> texts = EnquiryScreens.texts(EnquiryScreens.row(rows, 0));
        assertTrue(texts.toString(), texts.contains("南京车之家汽配    空气滤清器、火花塞 共2种"));
        // The count is read only after row 0 is bound, so it reflects the loaded answer: one
        // enquiry for that customer.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
