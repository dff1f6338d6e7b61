/*
 * Tests SelectCityActivity under Robolectric after RegisterServer is started: cities load into an
 * ExpandableListView grouped by first letter, with a located-city group on top. The tests pick a
 * city from the list, jump to a letter with the SideBar, and search from the toolbar. Every pick
 * must finish the activity with RESULT_OK and a CityBean.CityItemBean under "cityData". setUp
 * builds the activity and waits for the list, so each test starts with the full grouping in place.
 */
package com.solderel.userregisterlibrary.modules.selectcity;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.RegisterServer;
import com.solderel.userregisterlibrary.modules.selectcity.activity.SelectCityActivity;
import com.solderel.userregisterlibrary.modules.selectcity.bean.CityBean;
import com.solderel.userregisterlibrary.widget.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    /**
     * Built in setUp for each test, and read by the group helpers.
     */
    private SelectCityActivity activity;
    private ExpandableListView list;

    @Before
    public void setUp() {
        RegisterServer.start();
        activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        list = activity.findViewById(R.id.mainELv);
        // the hot cities, then the located city on top
        Wait.until("the cities", () -> list.getExpandableListAdapter().getGroupCount() > 0
                && "当前定位".equals(group(0).getFirstLetter()));
    }

    @Test
    public void pickAHotCityFromTheList() {
        // Group 0 is the located-city group, and its first entry is the one asserted here.
        assertEquals("北京市", group(0).getCityItem().get(0).getAreaName());
        // The same city also appears under its own letter; groupOf finds that group's index by
        // scanning.
        int beijing = groupOf("B");
        assertEquals("北京市", group(beijing).getCityItem().get(0).getAreaName());

        // performItemClick takes a flat list position, so the group and child pair is packed and
        // then converted; this assumes the group is expanded and its child is counted in the flat
        // list.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(beijing, 0)), 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CityBean.CityItemBean city = shadowOf(activity).getResultIntent().getParcelableExtra("cityData");
        assertEquals("北京市", city.getAreaName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sideBarLetterShowsItsGroup() {
        SideBar sidebar = activity.findViewById(R.id.sidebar);
        TextView dialog = activity.findViewById(R.id.dialog);
        int index = java.util.Arrays.asList(SideBar.letters).indexOf("S");
        // Aims at the vertical middle of the letter's band, with each letter given an equal share
        // of the bar's height; for example, index 18 of 27 letters on a 540-pixel bar gives 18.5 ×
        // 540 / 27 = 370.
        float y = (index + 0.5f) * sidebar.getHeight() / SideBar.letters.length;
        long now = SystemClock.uptimeMillis();
        // A down event alone must show the letter in the dialog and move the list's selection to
        // that letter's group.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));

        assertEquals("S", dialog.getText().toString());
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals(groupOf("S"), ExpandableListView.getPackedPositionGroup(list.getSelectedPosition()));
        // Lifting the finger hides the dialog again, as INVISIBLE rather than GONE.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.INVISIBLE, dialog.getVisibility());
    }

    @Test
    public void searchWidensAgainWhenTheQueryGetsShorter() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        // Expanding the search action swaps the views: the result RecyclerView is shown and the
        // city list is set to GONE.
        search.expandActionView();
        RecyclerView results = activity.findViewById(R.id.searchRecycleView);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        SearchView searchView = (SearchView) search.getActionView();

        // false sets the query without submitting it, so results come from filtering as the text
        // changes.
        searchView.setQuery("shang", false);
        Wait.until("one city", () -> results.getAdapter().getItemCount() == 1);
        // Shortening the query must widen the results again, not keep filtering the previous
        // one-city result.
        searchView.setQuery("sh", false);
        // changsha, shanghai, shenzhen
        Wait.until("three cities", () -> results.getAdapter().getItemCount() == 3);

        // The RecyclerView has no children until it is measured and laid out, so getChildAt would
        // return null without these two calls.
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 800);
        // Child 2 is the third result in the order shown above.
        results.getChildAt(2).performClick();
        CityBean.CityItemBean city = shadowOf(activity).getResultIntent().getParcelableExtra("cityData");
        assertEquals("深圳市", city.getAreaName());
    }

    private CityBean group(int i) {
        return (CityBean) list.getExpandableListAdapter().getGroup(i);
    }

    /**
     * Returns the first group whose letter matches; a missing letter throws an AssertionError
     * naming it, so the test fails with a clear message.
     */
    private int groupOf(String letter) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (letter.equals(group(i).getFirstLetter())) {
                return i;
            }
        }
        throw new AssertionError("no group " + letter);
    }
}
