/*
 * Drives the enquiry statistics screens in Robolectric against the server that
 * StandInServer.start() sets up, and checks the figures they show. Each test builds
 * EnquiryReportStatisticsActivity, then polls with Wait.until until an asynchronous answer has
 * filled a list or the chart, and compares row texts gathered through EnquiryScreens. The
 * landscape and chart screens are reached by selecting a menu item, taking the intent the
 * statistics screen started and building the next activity from it. The landscape check expects
 * the period chosen on the first screen to carry over through that intent.
 */
package com.valvaria.landgrafpertz.modules.enquiry;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.activity.EnquiryReportChartActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.EnquiryReportStatisticsActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.LandscapeStaticsActivity;
import com.valvaria.landgrafpertz.modules.enquiry.fragment.AreaStatisFragment;
import com.valvaria.landgrafpertz.modules.enquiry.fragment.ClientStatisFragment;
import com.valvaria.landgrafpertz.modules.enquiry.fragment.GoodsStatisFragment;
import com.valvaria.landgrafpertz.modules.enquiry.fragment.StaffStatisFragment;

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

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Enquiry statistics (today 2026-12-18, a Friday): the four lists, the bar chart and the landscape list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EnquiryStatisticsTest {

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so the screens' first requests have a server to
        // reach.
        StandInServer.start();
        // Granted before the activities exist, so permission checks made while they start find
        // these already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Runs whatever a test left posted on the main looper before the next test begins.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the list of the first attached fragment of the given class; that fragment must
     * already have a view, because getView() is used directly.
     */
    private static RecyclerView list(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recycleView);
            }
        }
        // A missing tab fails the test with the fragment's class name instead of a null list.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of row i (row 0 is the lists' header). */
    private static List<String> row(RecyclerView list, int i) {
        // EnquiryScreens.row waits until the view holder at i exists, and texts keeps only visible
        // TextViews in layout order, so columns compare by position.
        return EnquiryScreens.texts(EnquiryScreens.row(list, i));
    }

    @Test
    public void listsCountThePeriodsEnquiries() {
        // setup() runs create, start and resume, so the fragments are attached before the lists
        // are looked up.
        EnquiryReportStatisticsActivity stats = Robolectric.buildActivity(EnquiryReportStatisticsActivity.class).setup().get();
        // this week: 2026-12-14 to 2026-12-18
        final RecyclerView area = list(stats, AreaStatisFragment.class);
        // Four items are the header plus three areas; the count is polled because the answer
        // arrives asynchronously.
        Wait.until("the areas", () -> area.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("城南线", "2", "2", "1", "795.0"), row(area, 1));
        assertEquals(Arrays.asList("江宁线", "1", "1", "0", "0.0"), row(area, 3));
        // the four lists load at once: each is read when its answer has come
        RecyclerView staff = list(stats, StaffStatisFragment.class);
        // Staff and goods wait with a lower bound, so the wait ends once at least the rows read
        // below are present.
        Wait.until("the staff", () -> staff.getAdapter().getItemCount() > 2);
        assertEquals(Arrays.asList("王强", "1", "31.4", "795.0"), row(staff, 1));
        assertEquals(Arrays.asList("刘敏", "1", "24.8", "0.0"), row(staff, 2));
        RecyclerView client = list(stats, ClientStatisFragment.class);
        Wait.until("the clients", () -> client.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("南京车之家汽配", "1", "1", "795.0"), row(client, 4));
        RecyclerView goods = list(stats, GoodsStatisFragment.class);
        Wait.until("the goods", () -> goods.getAdapter().getItemCount() > 1);
        // The first text of this row begins with a line break, so the row is compared through its
        // string form.
        assertEquals("[\n刹车片(前), 原厂件, 0.0, 1, 品牌件, 0.0, 1]", row(goods, 1).toString());

        // this month adds the enquiry of 2026-12-09
        stats.findViewById(R.id.monthRb).performClick();
        // The month click sends a new request; polling row 1's third column until it reads 3 waits
        // out the week's figures still on screen.
        Wait.until("this month's areas", () -> row(area, 1).get(2).equals("3"));
        assertEquals(Arrays.asList("城南线", "2", "3", "1", "795.0"), row(area, 1));

        // the area list turned sideways keeps the period
        ((android.support.v4.view.ViewPager) stats.findViewById(R.id.statisVp)).setCurrentItem(2);
        // Page 2 of the pager is selected first; the landscape screen is then expected to show the
        // area list with the month figures.
        stats.onOptionsItemSelected(new RoboMenuItem(R.id.action_landscape));
        // The landscape screen is not started for a result, so its intent comes from
        // getNextStartedActivity.
        Intent sideways = shadowOf(stats).getNextStartedActivity();
        LandscapeStaticsActivity landscape = Robolectric.buildActivity(LandscapeStaticsActivity.class, sideways).setup().get();
        final RecyclerView wide = list(landscape, AreaStatisFragment.class);
        Wait.until("the areas", () -> wide.getAdapter().getItemCount() == 4);
        // Row 1 must match the month figures above, not the week's.
        assertEquals(Arrays.asList("城南线", "2", "3", "1", "795.0"), row(wide, 1));
    }

    @Test
    public void chartShowsTheEnquiriesOfEachDay() {
        EnquiryReportStatisticsActivity stats = Robolectric.buildActivity(EnquiryReportStatisticsActivity.class).setup().get();
        stats.onOptionsItemSelected(new RoboMenuItem(R.id.action_chart));
        Intent intent = shadowOf(stats).getNextStartedActivity();
        EnquiryReportChartActivity chart = Robolectric.buildActivity(EnquiryReportChartActivity.class, intent).setup().get();
        final BarChart bars = chart.findViewById(R.id.mainBarChart);
        // this month, one bar a day
        Wait.until("the bars", () -> bars.getData() != null && bars.getData().getDataSetByIndex(0).getEntryCount() == 18);
        // Data set 0 holds one entry per day of the month up to today, so index 17 is today, index
        // 8 the ninth day and index 0 the first.
        IBarDataSet days = bars.getData().getDataSetByIndex(0);
        // A delta of 0 demands the exact count of enquiries for that day.
        assertEquals(2f, days.getEntryForIndex(17).getY(), 0);
        assertEquals(1f, days.getEntryForIndex(8).getY(), 0);
        assertEquals(0f, days.getEntryForIndex(0).getY(), 0);
    }
}
