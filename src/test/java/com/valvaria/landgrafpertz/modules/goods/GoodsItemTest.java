/*
 * Opens single goods items through Navigate and checks viewing, editing and saving against the
 * local server. newGoods copies the table's first record under a new id, name and codes and adds
 * it to the table. It returns that same object, so assertions read the server's later edits to it.
 * The first test switches the form from view to edit mode, changes its category through the two
 * category screens and saves it. The second edits the extended oil filter parameters, then checks
 * the toast given for category 7 in view mode.
 */
package com.valvaria.landgrafpertz.modules.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.activity.GoodsSortsSecondActivity;
import com.valvaria.landgrafpertz.modules.activity.GoodsSortsThreeActivity;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.EngineOilExtendGoodsDetailsActivity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.OilFilterEditOrShowActivity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GoodsItemTest {
    /**
     * Read by newGoods. Unlike the other test classes, no company id is stored here.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private JsonObject newGoods(String id) {
        JsonObject record = server.table("goods").get(0).getAsJsonObject().deepCopy();
        record.addProperty("id", id);
        record.addProperty("goodname", "测试查看机滤");
        record.addProperty("product_number", "T-" + id);
        record.addProperty("goodcode", "T" + id);
        server.table("goods").add(record);
        return record;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the category list and taps its row at the position (the pull header is row 0). */
    private static void tapCategory(Activity screen, int position) {
        // The category list is the ListView inside the pull-to-refresh view.
        ListView list = screen.findViewById(R.id.pull_refresh_list).findViewById(android.R.id.list);
        // Because the pull header takes row 0, this waits for the count to pass position plus one
        // before tapping.
        Wait.until("the categories", () -> list.getAdapter() != null && list.getAdapter().getCount() > position + 1);
        list.performItemClick(null, position, 0);
    }

    @Test
    public void showsThenEditsAGoodsItem() {
        JsonObject record = newGoods("3901");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // DETIALDS opens the form read-only for the given id.
        Navigate.startOilFilterActivity(list, "3901", GoodsPageType.DETIALDS);
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<OilFilterEditOrShowActivity> controller =
                Robolectric.buildActivity(OilFilterEditOrShowActivity.class, intent).setup();
        OilFilterEditOrShowActivity form = controller.get();
        Wait.until("the goods item", () -> "测试查看机滤".equals(text(form, R.id.ed_goodname)));
        assertEquals("曼牌", text(form, R.id.tv_brandName));
        assertEquals("机油滤清器", text(form, R.id.tv_Sort));
        assertEquals("已关联2个品牌编号", text(form, R.id.tv_relevance_brand));
        // In view mode the fields are disabled.
        assertFalse(form.findViewById(R.id.ed_goodname).isEnabled());

        form.findViewById(R.id.tv_confirm).performClick(); // 编辑
        // The same confirm button switches to edit mode and enables the fields.
        assertTrue(form.findViewById(R.id.ed_goodname).isEnabled());
        ((EditText) form.findViewById(R.id.ed_goodname)).setText("测试修改机滤");
        // The category screens (nothing in the tree starts the first one): 滤清器 -> 空气滤清器 back to the form
        GoodsSortsSecondActivity second = Robolectric.buildActivity(GoodsSortsSecondActivity.class).setup().get();
        // Position 1 is the first category below the header. In the third list, position 2 is the
        // second one.
        tapCategory(second, 1);
        GoodsSortsThreeActivity third = Robolectric.buildActivity(GoodsSortsThreeActivity.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
        tapCategory(third, 2);
        // The chosen category goes to the running form through newIntent, so the typed name
        // survives and only the category changes.
        controller.newIntent(shadowOf(third).getNextStartedActivity());
        assertEquals("空气滤清器", text(form, R.id.tv_Sort));
        form.findViewById(R.id.tv_confirm).performClick(); // 保存
        // The form finishes with RESULT_OK once the server has accepted the save.
        Wait.until("the saved item", form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("测试修改机滤", record.get("goodname").getAsString());
        // 7 is the type code saved for 空气滤清器.
        assertEquals("7", record.get("good_type").getAsString());
        assertEquals("空气滤清器", record.get("goodTypeName").getAsString());
    }

    @Test
    public void editsTheExtendedParameters() {
        JsonObject record = newGoods("3902");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Category 6 with UPDATE opens the parameter screen in editable form.
        Navigate.startEngineOilExtendGoodsDetailsActivity(caller, "3902", 6,
                EngineOilExtendGoodsDetailsActivity.GoodsDetailsPageType.UPDATE);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EngineOilExtendGoodsDetailsActivity params =
                Robolectric.buildActivity(EngineOilExtendGoodsDetailsActivity.class, intent).setup().get();
        // tv_goods_code shows product_number, which newGoods set to T-3902.
        Wait.until("the parameters", () -> "T-3902".equals(text(params, R.id.tv_goods_code)));
        assertEquals("76", text(params, R.id.et_diameter));
        ((EditText) params.findViewById(R.id.et_height)).setText("95");
        params.findViewById(R.id.btn_save).performClick();
        Wait.until("the saved parameters", params::isFinishing);
        // The saved height lands in the record's nested wmsGoodsOilFilter object.
        assertEquals("95", record.getAsJsonObject("wmsGoodsOilFilter").get("height").getAsString());

        // Category 7 with SHOW gives a toast instead, and the toast is read straight after the
        // call.
        Navigate.startEngineOilExtendGoodsDetailsActivity(caller, "3902", 7,
                EngineOilExtendGoodsDetailsActivity.GoodsDetailsPageType.SHOW);
        assertEquals("目前仅可以查看，（机油滤清器）分类", ShadowToast.getTextOfLatestToast());
    }
}
