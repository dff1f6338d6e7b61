/*
 * Exercises the goods list screen against the local server: searching, resetting, filtering by
 * category and shelf state, long-press shelving and deleting, opening a row or its picture, and
 * reloading on return. open builds GoodsActivity and waits for its first page of ten. settle then
 * lets the onResume request land, so a late answer cannot overwrite the list a test is about to
 * change. row and rowText lay out the RecyclerView so holders exist before they read it. Tests
 * that need their own data add copies of the table's first record under new ids, then assert on
 * those same objects to see the server's edits.
 */
package com.valvaria.landgrafpertz.modules.goods;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.enquiry.activity.ActivitySharePhoto;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsActivity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.OilFilterEditOrShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GoodsActivityTest {
    /**
     * Set by setUp; longPressShelvesAndDeletes and comingBackShowsTheFirstPageOnce add records to
     * its goods table, and findGoods reads it.
     */
    private StandInServer server;
    /**
     * Set by open or directly by a test. search, row and rowText read these, so one of them must
     * run first.
     */
    private GoodsActivity goods;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.COMPANYID, "1001");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private void open() {
        goods = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        list = goods.findViewById(R.id.good_reclyView);
        // A page holds ten goods, so this waits for the first page to be shown.
        Wait.until("the first page", () -> list.getAdapter().getItemCount() == 10);
        settle();
    }

    /** Lets the first-page request (onResume) land before the next step. */
    private void settle() {
        // Ten rounds of draining the looper with a 30 ms sleep between them give roughly 300 ms
        // for an answer from another thread to be posted and handled. Idling alone would not wait
        // for the network.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Turns the interrupt into an unchecked exception, so settle needs no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
    }

    private void search(String text) {
        EditText box = goods.findViewById(R.id.et_name);
        box.setText(text);
        // The search runs on the keyboard's search action, not on text change, so the action is
        // fired by hand.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Uses the same fixed 1080 by 4000 layout as AddGoodsTest.row, so that
     * findViewHolderForAdapterPosition has holders to return.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void searchesPagesAndFilters() {
        open();
        search("朗逸");
        // Two goods in the table match 朗逸.
        Wait.until("the search answer", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(rowText(0, R.id.tv_name).contains("朗逸"));

        // tv_resest clears the search and brings back the ten-item first page.
        goods.findViewById(R.id.tv_resest).performClick();
        Wait.until("the reset list", () -> list.getAdapter().getItemCount() == 10);
        goods.findViewById(R.id.ll_classify).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView categories = popup.getContentView().findViewById(R.id.quality_listView);
        categories.performItemClick(null, 3, 3); // 刹车片: one on the shelf (the other is overstocked)
        Wait.until("the category's goods", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("刹车片", ((TextView) goods.findViewById(R.id.tv_classfiy)).getText().toString());
        assertTrue(rowText(0, R.id.tv_name).contains("刹车片"));
        // tv_down narrows the category to off-shelf goods. There are none, so the list empties and
        // the screen toasts 暂无数据.
        goods.findViewById(R.id.tv_down).performClick();
        Wait.until("none of them off the shelf", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressShelvesAndDeletes() {
        // The copy gets a unique id, name and code and the state 下架, so the search finds only this
        // record and shelving it has a state to change.
        JsonObject record = server.table("goods").get(0).getAsJsonObject().deepCopy();
        record.addProperty("id", "3999");
        record.addProperty("goodname", "测试长按机滤");
        record.addProperty("goodcode", "T3999");
        record.addProperty("clzt", "下架");
        server.table("goods").add(record);
        open();
        search("测试长按");
        Wait.until("the test goods", () -> list.getAdapter().getItemCount() == 1);

        row(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 上架
        Wait.until("上架成功", () -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上架", rowText(0, R.id.tv_goodsstate));
        // The server changed the same object the test added, so the record itself shows the new
        // state.
        assertEquals("上架", record.get("clzt").getAsString());

        row(0).performLongClick();
        // Shelving an item that is already on the shelf is refused with a toast, which is checked
        // at once without waiting.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("当前是上架状态！", ShadowToast.getTextOfLatestToast());

        row(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // 删除
        Wait.until("已删除", () -> list.getAdapter().getItemCount() == 0);
        // findGoods returns null once the server has dropped the record.
        assertNull(findGoods("3999"));
    }

    @Test
    public void rowOpensTheItemAndItsPictureOpensLarge() {
        open();
        search("W71275");
        Wait.until("the goods with pictures", () -> list.getAdapter().getItemCount() == 1);
        // Tapping main_view opens the photo viewer with the goods' picture URLs instead of the
        // item.
        row(0).findViewById(R.id.main_view).performClick();
        Intent photos = shadowOf(goods).getNextStartedActivity();
        assertEquals(ActivitySharePhoto.class.getName(), photos.getComponent().getClassName());
        List<?> urls = (List<?>) photos.getSerializableExtra("photoList");
        assertEquals(2, urls.size());
        // Each URL ends with its attachment id, 9001 for the first picture.
        assertTrue(urls.get(0).toString().endsWith("attachId=9001"));

        // A tap on the row itself opens the item form for goods 3001.
        row(0).performClick();
        Intent item = shadowOf(goods).getNextStartedActivity();
        assertEquals(OilFilterEditOrShowActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("3001", item.getStringExtra("goodId"));
    }

    @Test
    public void comingBackShowsTheFirstPageOnce() {
        // twelve goods of a company of their own: a first page of ten and a second of two
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.COMPANYID, "1098");
        // Ids 3801 to 3812 and codes P381 to P3812 keep these twelve records apart from the rest
        // of the table.
        for (int i = 1; i <= 12; i++) {
            JsonObject record = server.table("goods").get(0).getAsJsonObject().deepCopy();
            record.addProperty("id", String.valueOf(3800 + i));
            record.addProperty("companyId", "1098");
            record.addProperty("goodname", "翻页机滤" + i);
            record.addProperty("goodcode", "P38" + i);
            server.table("goods").add(record);
        }
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<GoodsActivity> controller = Robolectric.buildActivity(GoodsActivity.class).setup();
        goods = controller.get();
        list = goods.findViewById(R.id.good_reclyView);
        Wait.until("the first page", () -> list.getAdapter().getItemCount() == 10);
        settle();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) goods.findViewById(R.id.refreshLayout)).autoLoadmore();
        Wait.until("the second page", () -> list.getAdapter().getItemCount() == 12);

        controller.pause().resume(); // back from a goods' screen
        // The wait ends once the count leaves 12. Asserting exactly 10 then shows that resuming
        // replaced the pages with page one rather than appending to them.
        Wait.until("the reloaded list", () -> list.getAdapter().getItemCount() != 12);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Scans the goods table for the id and returns the first match, or null when no record has it.
     */
    private JsonObject findGoods(String id) {
        for (int i = 0; i < server.table("goods").size(); i++) {
            JsonObject o = server.table("goods").get(i).getAsJsonObject();
            if (id.equals(o.get("id").getAsString())) {
                return o;
            }
        }
        return null;
    }
}
