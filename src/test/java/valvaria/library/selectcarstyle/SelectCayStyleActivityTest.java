/*
 * Drives the single-choice car-style picker through Robolectric against the StandInServer: brand
 * list, then series, then years with their models, and checks the tid and CarBean it returns.
 * setUp starts a server for each test and stores the data-platform account with an empty token, so
 * the first request is refused and the picker must fetch a token before the lists fill. Each test
 * opens the activity with start, waits on the lists with Wait.until, and reads rows straight from
 * the adapters or from laid-out view holders. Row lookups on a RecyclerView only work after layOut
 * has run.
 */
package valvaria.library.selectcarstyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;
import standin.Wait;
import valvaria.library.selectcarstyle.base.BaseFragment;
import valvaria.library.selectcarstyle.model.bean.CarBean;
import valvaria.library.selectcarstyle.model.bean.SearchBrandResposeBean;
import valvaria.library.selectcarstyle.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle.view.SideBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectCayStyleActivityTest {
    /**
     * An implicit action, resolved through the manifest; the first test checks that it resolves to
     * SelectCayStyleActivity.
     */
    private static final String ACTION = "android.intent.action.SelectCayStyleActivity";

    /**
     * Kept so tearDown can take the last activity through pause, stop and destroy; it stays null
     * if a test fails before start.
     */
    private ActivityController<SelectCayStyleActivity> controller;
    private SelectCayStyleActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; its return value is not needed here because the tests only
        // check what the picker shows and returns.
        StandInServer.start();
        // The data-platform account as the login stores it, and no token yet.
        Context app = RuntimeEnvironment.getApplication();
        BaseFragment.putString(app, BaseFragment.datausername, "pj_data01");
        BaseFragment.putString(app, BaseFragment.datapassword, "Data#2024pj");
        // An empty token makes the picker's first request fail, which exercises its token-fetching
        // path.
        BaseFragment.putString(app, BaseFragment.access_token, "");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Only the controller held last is torn down; a test that starts a second activity
            // destroys the first one itself.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void picksBrandSeriesAndModelAndReturnsItsTid() {
        // Started as EPCStructureChatActivity does: the implicit action, isForResult, request 1000.
        Activity epc = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra("isForResult", true);
        epc.startActivityForResult(intent, 1000);
        // Robolectric records the launch instead of running it, so the test checks the request
        // code and then opens the picker itself with the same intent.
        ShadowActivity.IntentForResult started = shadowOf(epc).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        // Resolving the recorded intent through the package manager shows that the implicit action
        // reaches the picker.
        ResolveInfo resolved = epc.getPackageManager().resolveActivity(started.intent, 0);
        assertEquals(SelectCayStyleActivity.class.getName(), resolved.activityInfo.name);
        start(started.intent);

        // The brand request gets a 401, the picker fetches the token and asks again.
        ExpandableListView brands = fragmentView("brand").findViewById(R.id.expand_listview);
        Wait.until("brands", () -> brands.getExpandableListAdapter().getGroupCount() > 0);
        // A token in the prefs after the brands arrive shows the picker fetched one after being
        // refused.
        assertFalse(BaseFragment.getString(activity, BaseFragment.access_token, "").isEmpty());
        // The group headers are index letters; the brands list comes back as four letters in this
        // order.
        assertEquals("[A, B, D, F]", groups(brands).toString());
        assertEquals("[宝马, 本田, 别克]", children(brands, 1).toString());

        // The letter index jumps to its group.
        layOut();
        SideBar sideBar = fragmentView("brand").findViewById(R.id.sidrbar);
        TextView letter = fragmentView("brand").findViewById(R.id.dialog);
        // Letter index 1 is the second slot of the side bar, which the assertion below expects to
        // show "B".
        touch(sideBar, MotionEvent.ACTION_DOWN, 1);
        assertEquals("B", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        // Laying out again lets the list apply the scroll that the letter touch asked for, so
        // getFirstVisiblePosition reflects it.
        layOut();
        // The flat position of group 1's header must now be the first row on screen.
        assertEquals(brands.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)),
                brands.getFirstVisiblePosition());
        touch(sideBar, MotionEvent.ACTION_UP, 1);
        assertEquals(View.INVISIBLE, letter.getVisibility());

        // Group 2 is the "D" letter, and its first child is the brand that the next line expects
        // in the switch label.
        clickChild(brands, 2, 0);
        assertEquals("大众", activity.brandSwitchTV.getText().toString());
        // Each step of the picker is a fragment found by tag: "brand", "series" and "year".
        ExpandableListView series = fragmentView("series").findViewById(R.id.mainELv);
        Wait.until("series", () -> series.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals("[一汽-大众, 上汽大众]", groups(series).toString());
        assertEquals("[速腾, 迈腾]", children(series, 0).toString());

        clickChild(series, 0, 0);
        assertEquals("速腾", activity.seriesSwitchTV.getText().toString());
        RecyclerView years = fragmentView("year").findViewById(R.id.yearRecyclerView);
        RecyclerView models = fragmentView("year").findViewById(R.id.mainRecyclerView);
        // The year fragment holds two lists: the years on one side and the models of the selected
        // year on the other.
        Wait.until("years", () -> years.getAdapter().getItemCount() > 0);
        layOut();
        assertEquals("2020", text(years, 0));
        assertEquals("2019", text(years, 1));
        assertEquals("2020款 280TSI DSG豪华型", text(models, 0));

        // Choosing the second year swaps the models list; layOut is needed again before its rows
        // have view holders to read.
        click(years, 1);
        layOut();
        assertEquals("2019款 280TSI DSG舒适型", text(models, 0));
        click(models, 0);

        // Picking a model with isForResult set finishes the picker with RESULT_OK and puts the tid
        // and CarBean in the result intent.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("T30125014", result.getStringExtra("tid"));
        CarBean carBean = (CarBean) result.getSerializableExtra("carBean");
        assertEquals("大众", carBean.getBrandName());
        assertEquals("速腾", carBean.getSeriesName());
        assertEquals("2019款 280TSI DSG舒适型", carBean.getYearStyle());
        assertEquals("T30125014", carBean.getTid());
    }

    @Test
    public void typingListsTheBrandsTheServerFindsForTheText() {
        start(new Intent(ACTION).putExtra("isForResult", true));
        ExpandableListView brands = fragmentView("brand").findViewById(R.id.expand_listview);
        Wait.until("brands", () -> brands.getExpandableListAdapter().getGroupCount() == 4);

        EditText search = fragmentView("brand").findViewById(R.id.auto_search);
        // Setting the text sends the search; the brand list is replaced once the server's answer
        // arrives.
        search.setText("本");
        Wait.until("brands for 本", () -> brands.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("[B]", groups(brands).toString());
        assertEquals("[本田]", children(brands, 0).toString());

        // Clearing the text must bring back all four letter groups.
        search.setText("");
        Wait.until("all brands", () -> brands.getExpandableListAdapter().getGroupCount() == 4);
    }

    @Test
    public void anAnswerForEarlierTextDoesNotReplaceTheBrandsOfTheLatestText() throws Exception {
        start(new Intent(ACTION).putExtra("isForResult", true));
        ExpandableListView brands = fragmentView("brand").findViewById(R.id.expand_listview);
        Wait.until("brands", () -> brands.getExpandableListAdapter().getGroupCount() == 4);
        // the full list, asked for before "本" was typed, whose answer comes in last
        String token = BaseFragment.getString(activity, BaseFragment.access_token, "");
        // This call is made with the current token and run synchronously before anything is typed,
        // so its full-list answer is held back to be delivered later.
        Call<SearchBrandResposeBean> earlier = RetrofitHelper.getUDataApis().brandSearchBrand("", token);
        Response<SearchBrandResposeBean> late = earlier.execute();

        ((EditText) fragmentView("brand").findViewById(R.id.auto_search)).setText("本");
        Wait.until("brands for 本", () -> brands.getExpandableListAdapter().getGroupCount() == 1);
        // ReflectionHelpers reads the private callback of the brand fragment so the held-back
        // answer can be fed to it by hand.
        Callback<SearchBrandResposeBean> callback = ReflectionHelpers.getField(
                activity.getSupportFragmentManager().findFragmentByTag("brand"), "searchBrandResposeBeanCallback");
        // Delivering the older answer after the newer one must leave the single "B" group from the
        // typed text in place.
        callback.onResponse(earlier, late);
        assertEquals("[B]", groups(brands).toString());
    }

    @Test
    public void aNewYearAnswerStartsAgainFromItsFirstYear() {
        start(new Intent(ACTION).putExtra("isForResult", true));
        ExpandableListView brands = fragmentView("brand").findViewById(R.id.expand_listview);
        Wait.until("brands", () -> brands.getExpandableListAdapter().getGroupCount() == 4);
        clickChild(brands, 2, 0);
        ExpandableListView series = fragmentView("series").findViewById(R.id.mainELv);
        Wait.until("series", () -> series.getExpandableListAdapter().getGroupCount() == 2);
        clickChild(series, 0, 0);
        RecyclerView years = fragmentView("year").findViewById(R.id.yearRecyclerView);
        RecyclerView models = fragmentView("year").findViewById(R.id.mainRecyclerView);
        Wait.until("years", () -> years.getAdapter().getItemCount() == 2);
        layOut();
        // The second year is selected first, so the search below starts from a non-zero year
        // position.
        click(years, 1);

        // A search that finds nothing leaves no styles of the year picked before.
        EditText search = fragmentView("year").findViewById(R.id.auto_search);
        // A text that matches nothing must empty both the years and the models, leaving no rows
        // from the year picked before.
        search.setText("无此款");
        Wait.until("no years", () -> years.getAdapter().getItemCount() == 0);
        assertEquals(0, models.getAdapter().getItemCount());

        // The styles shown are the first year's, and picking one returns its own tid.
        search.setText("豪华");
        Wait.until("one year", () -> years.getAdapter().getItemCount() == 1);
        layOut();
        assertEquals("2020款 280TSI DSG豪华型", text(models, 0));
        click(models, 0);
        // T30125013 belongs to the first year's model, not to the 2019 model that was selected
        // before the search.
        assertEquals("T30125013", shadowOf(activity).getResultIntent().getStringExtra("tid"));
    }

    @Test
    public void backFromToolbarOrPickWithoutResultRequestLeavesNoResult() {
        // Without isForResult a picked model only closes the picker.
        start(new Intent(ACTION));
        // Calls the selection handler directly, skipping the lists, since only what happens
        // without isForResult matters here.
        activity.onSelectYear(0, "2019款 280TSI DSG舒适型", "T30125014");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        // Destroyed here because the next start replaces controller, and tearDown would only reach
        // the second activity.
        controller.pause().stop().destroy();

        start(new Intent(ACTION).putExtra("isForResult", true));
        // android.R.id.home is the toolbar's up button; leaving through it must set no result
        // either.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private void start(Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so the
        // fragments have views.
        controller = Robolectric.buildActivity(SelectCayStyleActivity.class, intent).setup();
        activity = controller.get();
    }

    private View fragmentView(String tag) {
        // Throws if no fragment carries the tag or it has no view yet.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Runs the pending transactions and lays the screen out at the display's size. */
    private void layOut() {
        // A condition that is already true makes Wait.until drain the main looper once, which runs
        // pending fragment transactions and posts.
        Wait.until("idle", () -> true);
        View decor = activity.getWindow().getDecorView();
        // The decor view is measured exactly at the display's size, so list rows get real
        // positions and view holders.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
    }

    private static void touch(SideBar sideBar, int action, int letter) {
        // Aims at the middle of the letter's slot: with a 1000 px bar and 20 letters, letter 1
        // gives y = 1000·1.5/20 = 75.
        float y = sideBar.getHeight() * (letter + 0.5f) / SideBar.letters.length;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, sideBar.getWidth() / 2f, y, 0));
    }

    private static List<String> groups(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Brand groups show their name in tv_name and series groups in carSeriesGroupNameTv;
            // the first id found in a fresh group view decides which is read.
            TextView name = adapter.getGroupView(i, true, null, list).findViewById(R.id.tv_name) != null
                    ? adapter.getGroupView(i, true, null, list).findViewById(R.id.tv_name)
                    : adapter.getGroupView(i, true, null, list).findViewById(R.id.carSeriesGroupNameTv);
            names.add(name.getText().toString());
        }
        return names;
    }

    private static List<String> children(ExpandableListView list, int group) {
        List<String> names = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            View row = adapter.getChildView(group, i, false, null, list);
            // Brand rows use carBrandChildNameTv and series rows carSeriesChildNameTv, so the same
            // helper serves both lists.
            TextView name = row.findViewById(R.id.carBrandChildNameTv) != null
                    ? row.findViewById(R.id.carBrandChildNameTv)
                    : row.findViewById(R.id.carSeriesChildNameTv);
            names.add(name.getText().toString());
        }
        return names;
    }

    private static void clickChild(ExpandableListView list, int group, int child) {
        // The packed child position is turned into the flat row index, counting group headers and
        // children of expanded groups.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // getChildAt counts only rows attached on screen, so the flat index is shifted by the
        // first visible position; the child index is passed as the item id.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, child);
        Wait.until("idle", () -> true);
    }

    private static String text(RecyclerView list, int position) {
        // Returns a view holder only for rows that are laid out, so callers run layOut first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.carYearTv)).getText().toString();
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
