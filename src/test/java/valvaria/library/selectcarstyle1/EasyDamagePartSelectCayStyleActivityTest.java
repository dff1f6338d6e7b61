/*
 * Drives the multi-select picker for a goods item through Robolectric against the StandInServer:
 * brand, then series, then a grid of years that can be marked and unmarked, returned through the
 * finish menu item. The activity receives the years already fitted in "modelList"; those years
 * start marked, and the finish item only shows once a series is chosen. setUp stores the
 * data-platform account with an empty token, so the first series request is refused and the picker
 * fetches a token before asking again. The second test types into each step's search box and
 * checks that only the matching groups, children and years stay.
 */
package valvaria.library.selectcarstyle1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.Wait;
import valvaria.library.selectcarstyle1.base.BaseFragment;
import valvaria.library.selectcarstyle1.event.CarTypeModelListBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EasyDamagePartSelectCayStyleActivityTest {

    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null if a
     * test fails before building it.
     */
    private ActivityController<EasyDamagePartSelectCayStyleActivity> controller;
    private EasyDamagePartSelectCayStyleActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; the return value is not needed.
        StandInServer.start();
        // The data-platform account as the login stores it, and no token yet.
        Context app = RuntimeEnvironment.getApplication();
        BaseFragment.putString(app, BaseFragment.datausername, "pj_data01");
        BaseFragment.putString(app, BaseFragment.datapassword, "Data#2024pj");
        // An empty token forces the picker to fetch one when its first request is refused.
        BaseFragment.putString(app, BaseFragment.access_token, "");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void picksYearsOfASeriesForTheGoodsAndReturnsThemOnFinish() {
        // The goods item already fits the 2020 速腾; started as Navigate does, with "modelList".
        ArrayList<CarTypeModelListBean> modelList = new ArrayList<>();
        // Only brand, factory, series and year are set; the test expects the picker to match the
        // 2020 year of this series as already fitted.
        CarTypeModelListBean sagitar2020 = new CarTypeModelListBean();
        sagitar2020.setBrand_id("124304");
        sagitar2020.setBrand_name("大众");
        sagitar2020.setFactory_name("一汽-大众");
        sagitar2020.setSeries_name("速腾");
        sagitar2020.setStyle_year("2020");
        modelList.add(sagitar2020);
        Activity goods = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(goods, EasyDamagePartSelectCayStyleActivity.class);
        intent.putExtra("modelList", modelList);
        // Robolectric records this launch, and the activity is then built from the recorded intent
        // so the extras arrive as the caller sent them.
        goods.startActivityForResult(intent, 200);
        ShadowActivity.IntentForResult started = shadowOf(goods).getNextStartedActivityForResult();
        controller = Robolectric.buildActivity(EasyDamagePartSelectCayStyleActivity.class, started.intent).setup();
        activity = controller.get();

        ExpandableListView brands = fragmentView("brand").findViewById(R.id.expand_listview);
        Wait.until("brands", () -> brands.getExpandableListAdapter().getGroupCount() == 4);
        // The finish action stays hidden until a series has been chosen.
        assertFalse(finishItemVisible());
        // Group 2 of the brand list is the "D" letter, and its first child is the brand checked on
        // the next line.
        clickChild(brands, 2, 0);
        assertEquals("大众", activity.brandSwitchTV.getText().toString());

        // The series request gets a 401, the picker fetches the token and asks again.
        ExpandableListView series = fragmentView("series").findViewById(R.id.mainELv);
        Wait.until("series", () -> series.getExpandableListAdapter().getGroupCount() == 2);
        // A token in the prefs after the series arrive shows the picker fetched one after being
        // refused.
        assertFalse(BaseFragment.getString(activity, BaseFragment.access_token, "").isEmpty());
        assertEquals("一汽-大众", ((TextView) series.getExpandableListAdapter().getGroupView(0, true, null, series)
                .findViewById(R.id.carSeriesGroupNameTv)).getText().toString());
        clickChild(series, 0, 0);
        // Choosing a series is what makes the finish action visible.
        assertTrue(finishItemVisible());

        // The years of 速腾, the one already fitted marked; 2019 is added.
        RecyclerView years = fragmentView("year").findViewById(R.id.yearRecyclerView);
        Wait.until("years", () -> years.getAdapter().getItemCount() == 2);
        layOut();
        assertEquals("2020", text(years, 0, R.id.carYearTv));
        // The second line of a year cell counts the models of that year.
        assertEquals("1个车型", text(years, 0, R.id.carModelSumTv));
        // Year 2020 is marked because it is in the modelList passed in; 2019 is not.
        assertEquals(View.VISIBLE, mark(years, 0));
        assertEquals(View.GONE, mark(years, 1));
        // Tapping an unmarked year marks it; layOut rebinds the cells so the mark can be read.
        years.findViewHolderForAdapterPosition(1).itemView.performClick();
        layOut();
        assertEquals(View.VISIBLE, mark(years, 1));
        // Tapping a marked year takes it out again.
        years.findViewHolderForAdapterPosition(0).itemView.performClick();
        layOut();
        assertEquals(View.GONE, mark(years, 0));

        // Finishing returns only the years still marked: 2019 was added and 2020 was taken out, so
        // one entry is expected.
        shadowOf(activity).clickMenuItem(R.id.action_finish);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<CarTypeModelListBean> result = (List<CarTypeModelListBean>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("modelListBeanList");
        assertEquals(1, result.size());
        CarTypeModelListBean picked = result.get(0);
        assertEquals("2019", picked.getStyle_year());
        assertEquals("速腾", picked.getSeries_name());
        assertEquals("一汽-大众", picked.getFactory_name());
        assertEquals("124304", picked.getBrand_id());
        // The returned entry carries the series' factory and brand id and the models of that year,
        // one model here.
        assertEquals(1, picked.getModel_sum());
        assertEquals("2019款 280TSI DSG舒适型", picked.getCarModelList().get(0).getSales_name());
    }

    @Test
    public void searchBoxesShowOnlyTheBrandsSeriesAndYearsHoldingTheTypedText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyDamagePartSelectCayStyleActivity.class);
        // An empty list, so no year starts marked.
        intent.putExtra("modelList", new ArrayList<CarTypeModelListBean>());
        controller = Robolectric.buildActivity(EasyDamagePartSelectCayStyleActivity.class, intent).setup();
        activity = controller.get();

        // Brands: 田 keeps 本田 and 丰田 and drops the A and D letters; 大 leaves only 大众.
        ExpandableListView brands = fragmentView("brand").findViewById(R.id.expand_listview);
        Wait.until("brands", () -> brands.getExpandableListAdapter().getGroupCount() == 4);
        EditText brandSearch = fragmentView("brand").findViewById(R.id.auto_search);
        brandSearch.setText("田");
        Wait.until("brands holding 田", () -> brands.getExpandableListAdapter().getGroupCount() == 2);
        // shown lists each group's letter before its brands, so the two kept groups appear as
        // letter, brand, letter, brand.
        assertEquals(Arrays.asList("B", "本田", "F", "丰田"), shown(brands, R.id.tv_name, R.id.carBrandChildNameTv));
        brandSearch.setText("大");
        Wait.until("brands holding 大", () -> brands.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(Arrays.asList("D", "大众"), shown(brands, R.id.tv_name, R.id.carBrandChildNameTv));
        // After filtering, the remaining "D" group is at index 0, so the tap picks the brand shown
        // rather than the one at that index in the full list.
        clickChild(brands, 0, 0);
        assertEquals("大众", activity.brandSwitchTV.getText().toString());

        // Series: 朗 keeps 朗逸 of 上汽大众 and drops 一汽-大众; the tap picks the series shown.
        ExpandableListView series = fragmentView("series").findViewById(R.id.mainELv);
        Wait.until("series", () -> series.getExpandableListAdapter().getGroupCount() == 2);
        ((EditText) fragmentView("series").findViewById(R.id.auto_search)).setText("朗");
        Wait.until("series holding 朗", () -> series.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(Arrays.asList("上汽大众", "朗逸"), shown(series, R.id.carSeriesGroupNameTv, R.id.carSeriesChildNameTv));
        // With 朗 typed, group 0 child 0 is the filtered series, which the switch label then shows.
        clickChild(series, 0, 0);
        assertEquals("朗逸", activity.seriesSwitchTV.getText().toString());

        // Years of 朗逸: 2020 keeps that year only; 2018 matches none and leaves the grid empty.
        RecyclerView years = fragmentView("year").findViewById(R.id.yearRecyclerView);
        Wait.until("years", () -> years.getAdapter().getItemCount() == 2);
        EditText yearSearch = fragmentView("year").findViewById(R.id.auto_search);
        yearSearch.setText("2020");
        Wait.until("years holding 2020", () -> years.getAdapter().getItemCount() == 1);
        layOut();
        assertEquals("2020", text(years, 0, R.id.carYearTv));
        yearSearch.setText("2018");
        // A year matching nothing leaves the grid with no cells.
        Wait.until("no year holding 2018", () -> years.getAdapter().getItemCount() == 0);
    }

    private boolean finishItemVisible() {
        // Reads the menu item's visibility straight from the toolbar's menu.
        return activity.toolbar.getMenu().findItem(R.id.action_finish).isVisible();
    }

    private View fragmentView(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Runs the pending transactions and lays the screen out at the display's size. */
    private void layOut() {
        // A condition that is already true drains the main looper once, running pending
        // transactions before the decor is measured at display size.
        Wait.until("idle", () -> true);
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
    }

    private static void clickChild(ExpandableListView list, int group, int child) {
        // Packed child position to flat row index, counting group headers and the children of
        // expanded groups.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // getChildAt counts only attached rows, so the flat index is shifted by the first visible
        // position; the child index is passed as the item id.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, child);
        Wait.until("idle", () -> true);
    }

    /** Each group's text followed by its children's, as the list's adapter draws them. */
    private static List<String> shown(ExpandableListView list, int groupTextId, int childTextId) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> texts = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            texts.add(((TextView) adapter.getGroupView(group, true, null, list).findViewById(groupTextId)).getText().toString());
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                // isLastChild is true only for the group's final child, as the list itself would
                // pass it.
                View view = adapter.getChildView(group, child, child == adapter.getChildrenCount(group) - 1, null, list);
                texts.add(((TextView) view.findViewById(childTextId)).getText().toString());
            }
        }
        return texts;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Returns a view holder only for cells that are laid out, so callers run layOut first.
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static int mark(RecyclerView list, int position) {
        // The marked state of a year cell is read from whether carYearIv is VISIBLE or GONE.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.carYearIv).getVisibility();
    }
}
