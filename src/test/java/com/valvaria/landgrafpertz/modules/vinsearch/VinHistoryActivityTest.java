/*
 * Tests VinHistoryActivity as CarFrameActivity's history menu item opens it. The screen loads the
 * account's records from the server into rc_search_record, deletes a record on touch-down, and
 * filters by a typed key. It opens a car as CarDetailActivity in VIN mode or as the catalogue in
 * EPC mode, and it renews an expired token. Records are seeded with addRecord and counted with
 * records, so the list can be compared with the server.
 */
package com.valvaria.landgrafpertz.modules.vinsearch;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solderel.epc.activity.EPCStructureChatActivity;
import com.solderel.epc.navigate.EPCAgent;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.draw_view.DrawViewActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.CarDetailActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.CarFrameActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.VinHistoryActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarDataBean;
import com.valvaria.landgrafpertz.modules.vinsearch.enums.CarFramePageType;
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

import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.addRecord;
import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.laidOut;
import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.records;
import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.rows;
import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.typeAndSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The VIN look-up history of the signed-in account, as CarFrameActivity's toolbar opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VinHistoryActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = VinSearchTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static VinHistoryActivity history(CarFramePageType pageType) {
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Navigate.startCarFrameActivity(home, "vehicle_part", "", pageType);
        CarFrameActivity carFrame = Robolectric.buildActivity(CarFrameActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Fires the toolbar's history item as if tapped; the started intent must target
        // VinHistoryActivity.
        shadowOf(carFrame).clickMenuItem(R.id.action_history);
        Intent intent = shadowOf(carFrame).getNextStartedActivity();
        assertEquals(VinHistoryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VinHistoryActivity.class, intent).setup().get();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) laidOut(list).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsDeletesAndOpensACar() throws Exception {
        // The record just seeded is expected as the first row, and the list should hold as many
        // rows as the server has records.
        addRecord(server, "LFV2B2BU9K4061835", "T30125014");
        int before = records(server);
        VinHistoryActivity history = history(CarFramePageType.VIN);
        RecyclerView list = history.findViewById(R.id.rc_search_record);
        Wait.until("the history", () -> rows(list) == before);
        assertEquals("LFV2B2BU9K4061835", text(list, 0, R.id.tv_vin));
        assertEquals("一汽-大众 速腾 2019款 280TSI DSG舒适型", text(list, 0, R.id.tv_car_model));
        assertEquals("查询成功", text(list, 0, R.id.tv_search_status));

        // the delete icon acts on touch-down
        String deleted = text(list, 1, R.id.tv_vin);
        View del = laidOut(list).getChildAt(1).findViewById(R.id.iv_del);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched, at a point inside the icon, with no up event. The delete
        // must therefore act on touch-down, not on a click.
        del.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Wait.until("the row's removal", () -> rows(list) == before - 1);
        // The row and the server record both drop by one.
        assertEquals(before - 1, records(server));
        assertNotEquals(deleted, text(list, 1, R.id.tv_vin));

        // In VIN mode, tapping a row opens CarDetailActivity with that record's VIN and car.
        laidOut(list).getChildAt(0).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("LFV2B2BU9K4061835", detail.getStringExtra("vin_code"));
        assertEquals("T30125014", ((CarDataBean) detail.getSerializableExtra("carInfoBean")).getTid());
    }

    @Test
    public void keyTypedOnTheKeyboardFiltersAndACarOpensItsCatalogue() {
        addRecord(server, "LSVAL6BRXKN035108", "T30125018");
        VinHistoryActivity history = history(CarFramePageType.EPC);
        RecyclerView list = history.findViewById(R.id.rc_search_record);
        // More than one row is awaited, so the filter has something to remove.
        Wait.until("the history", () -> rows(list) > 1);
        // The key matches only the seeded VIN's tail, which leaves exactly one row.
        typeAndSearch(history, history.findViewById(R.id.et_search_input), "35108");
        Wait.until("the filtered history", () -> rows(list) == 1);

        laidOut(list).getChildAt(0).performClick();
        // As on the frame screen, the catalogue is started through the application.
        Intent epc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EPCStructureChatActivity.class.getName(), epc.getComponent().getClassName());
        assertEquals("T30125018", epc.getStringExtra("tid"));
        // the catalogue hands a picture to edit back through the callback the history registered
        EPCAgent.getInstance(history).getRegister().editImageCallBack("http://pic.example/epc.png");
        Intent draw = shadowOf(history).getNextStartedActivity();
        assertEquals(DrawViewActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("http://pic.example/epc.png", draw.getStringExtra("url"));
    }

    @Test
    public void anExpiredTokenIsRenewedForTheNextSearch() {
        // An expired token is stored before the screen opens, so its first request must renew it.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.access_token, "expired-token");
        VinHistoryActivity history = history(CarFramePageType.VIN);
        RecyclerView list = history.findViewById(R.id.rc_search_record);
        Wait.until("a new token", () -> !"expired-token".equals(SpUtil.getString(history, Constant.access_token, "")));
        // The renewed token does not bring rows for the first load; the list stays empty until the
        // next search.
        assertEquals(0, rows(list));

        // A search with the new token fills the list.
        history.findViewById(R.id.iv_search_icon).performClick();
        Wait.until("the history", () -> rows(list) > 0);
    }
}
