/*
 * Walks the car-model picker chain as activities built one after another, since Robolectric does
 * not start the next screen itself. CarActivity starts CarTypesActivity, whose brand list from
 * StandInServer opens a series popup. Choosing a series starts CarListActivity, and confirming a
 * model there finishes the brand screen. Back in CarActivity, submit sets RESULT_OK with the
 * chosen models. Each hand-off reads the intent the previous activity started, and waits poll for
 * the loads that finish later.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CarStyleEntity;
import com.valvaria.landgrafpertz.common.entity.CarThirdBean;
import com.valvaria.landgrafpertz.common.entity.CarTypeListsFirstEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CarActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        // Idles once more so work the test left queued runs before the next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Nothing in the app starts CarActivity yet; it is started for a result with no extras (a new goods item, as
     * its "IsUpdate" default reads) and returns the chosen models in "backCayData".
     */
    @SuppressWarnings("unchecked")
    @Test
    public void pickABrandItsSeriesAndAModelAndReturnThem() {
        CarActivity car = Robolectric.buildActivity(CarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarActivity.class)).setup().get();
        car.findViewById(R.id.rl_select_car_style).performClick();

        CarTypesActivity types = Robolectric.buildActivity(CarTypesActivity.class,
                shadowOf(car).getNextStartedActivity()).setup().get();
        ExpandableListView brands = types.findViewById(R.id.exlistview_common);
        Wait.until("the brands", () -> brands.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter adapter = brands.getExpandableListAdapter();
        // Stays -1 until a child with the wanted name is found; if several match, the last one
        // wins.
        long packed = -1;
        // Brands are children under group headers, so every group's children are searched. The
        // match's group and child indexes are packed into one value, which getFlatListPosition
        // turns into the list row to click.
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if ("大众".equals(((CarTypeListsFirstEntity.BrandListBean) adapter.getChild(g, c)).getName())) {
                    packed = ExpandableListView.getPackedPositionForChild(g, c);
                }
            }
        }
        brands.performItemClick(null, brands.getFlatListPosition(packed), 0);

        // The series list is shown in a PopupWindow, found through the application's shadow as the
        // latest one shown.
        Wait.until("the brand's series", () -> latestPopup() != null && latestPopup().isShowing());
        PopupWindow seriesPopup = latestPopup();
        ListView series = seriesPopup.getContentView().findViewById(R.id.listview_brand_name);
        assertEquals(2, series.getAdapter().getCount()); // 朗逸, 速腾
        series.performItemClick(null, 0, 0);

        Intent listIntent = shadowOf(types).getNextStartedActivity();
        // The chosen series reaches the model list as the id extra.
        assertEquals("1031", listIntent.getStringExtra("id"));
        Activity models = Robolectric.buildActivity(CarListActivity.class, listIntent).setup().get();
        ListView modelList = models.findViewById(R.id.country_lvcountry);
        Wait.until("the series' models", () -> modelList.getAdapter().getCount() == 2);
        assertEquals("DZLY2015A",
                ((CarThirdBean.CarProductListBean) modelList.getAdapter().getItem(0)).getUqi_checode());
        modelList.performItemClick(null, 0, 0);
        // Confirming the picked model finishes the brand screen, so control returns to
        // CarActivity.
        models.findViewById(R.id.ll_swichMap).performClick();
        assertTrue(types.isFinishing());

        // Submit returns the chosen models, serialized under backCayData, with the result code.
        car.findViewById(R.id.ll_submit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(car).getResultCode());
        List<CarStyleEntity> chosen = (List<CarStyleEntity>) shadowOf(car).getResultIntent()
                .getSerializableExtra("backCayData");
        assertEquals(1, chosen.size());
        assertEquals("大众朗逸 2015款 1.6L 自动舒适版", chosen.get(0).getModel_name());
    }

    /**
     * Null until a popup has been shown.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
