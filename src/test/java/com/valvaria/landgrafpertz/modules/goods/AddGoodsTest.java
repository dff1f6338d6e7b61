/*
 * Drives the goods-adding flow end to end under Robolectric, checking both the form's fields and
 * the records the local server keeps in its "goods" table. Each test builds the real activities
 * and passes the intent one screen starts on to the next. For pickers, it feeds the picker's
 * result back to the caller with receiveResult. Server answers arrive asynchronously, so every
 * step that depends on them waits with Wait.until before reading views. setUp starts the server
 * and stores company id 1001 before any activity is built, and tearDown drains the main looper.
 */
package com.valvaria.landgrafpertz.modules.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.goods.activity.AdaptationCarTypeActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsClassifyActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsPriceTacticsActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.SelectGoodsBrandActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.SelectQAFromActivity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.NewAddGoodsFinishActivity;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.OilFilterEditOrShowActivity;
import com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity.RelevantBrandActivity;
import com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity.SelectBrandActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.StandInServer;
import valvaria.library.selectcarstyle1.EasyDamagePartSelectCayStyleActivity;
import valvaria.library.selectcarstyle1.event.CarTypeModelListBean;
import standin.Wait;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddGoodsTest {
    /**
     * Started fresh in setUp. The first test scans its "goods" table to find the record the form
     * saved.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Written to shared preferences before any activity is built, so it is already in place
        // when the screens start.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.COMPANYID, "1001");
    }

    @After
    public void tearDown() {
        // Runs the tasks still queued on the main looper once the test body has ended.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lays the list out at a fixed 1080 by 4000 size so that view holders exist, then returns the
     * item view at the adapter position. Without measure and layout,
     * findViewHolderForAdapterPosition has no bound holders to return. A row outside the 4000
     * height also has no holder, and the call on null then throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the picker the form started for a result, taps its row and hands the result back. */
    static Intent pick(Activity form, Class<? extends Activity> picker, int position) {
        // Fills in R.id.recycleView, the list id that most pickers use.
        return pick(form, picker, R.id.recycleView, position);
    }

    /**
     * Takes the form's next for-result intent and checks that it targets the expected picker, then
     * builds the picker from it. Once the picker's list has the row, it clicks the row and
     * delivers the picker's result code and intent back to the form. Returns the result intent so
     * callers can check its extras.
     */
    static Intent pick(Activity form, Class<? extends Activity> picker, int listId, int position) {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, started.intent).setup().get();
        RecyclerView list = screen.findViewById(listId);
        // The picker's list fills from the server asynchronously. Waiting for more than position
        // items keeps row from meeting a missing holder.
        Wait.until(picker.getSimpleName() + "'s list", () -> list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        // receiveResult matches the pending request by its intent, so the intent that was started
        // is the one handed back.
        shadowOf(form).receiveResult(started.intent, shadowOf(screen).getResultCode(), result);
        return result;
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAGoodsItemFromTheList() throws Exception {
        // The add menu item opens the category screen with a plain start, not for a result.
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class).setup().get();
        shadowOf(goods).clickMenuItem(R.id.action_add_good);
        Intent classify = shadowOf(goods).getNextStartedActivity();
        GoodsClassifyActivity categories = Robolectric.buildActivity(GoodsClassifyActivity.class, classify).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.recycleView);
        // The server's category list has five entries, and row 0 leads to the oil filter form, as
        // the sort label check below shows.
        Wait.until("the categories", () -> categoryList.getAdapter().getItemCount() == 5);
        row(categoryList, 0).performClick();
        Intent formIntent = shadowOf(categories).getNextStartedActivity();
        OilFilterEditOrShowActivity form = Robolectric.buildActivity(OilFilterEditOrShowActivity.class, formIntent).setup().get();
        assertEquals("机油滤清器", text(form, R.id.tv_Sort));

        // Confirming an empty form stops at the first check, the missing-name toast.
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());

        type(form, R.id.ed_goodname, "测试新增机滤");
        type(form, R.id.ed_goodcode, "W 914/2");
        type(form, R.id.ed_qty, "12");
        type(form, R.id.ed_chengben_price, "30");
        type(form, R.id.ed_otprice, "50");
        form.findViewById(R.id.btn_mate).performClick();
        // Matching needs both a brand and a code, so with only the code typed it refuses with a
        // toast.
        assertEquals("请先选择品牌并填写商品编码", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rl_brand).performClick();
        // Row 0 of the brand picker is 曼牌. The result carries it under the extra "品牌名称", and the
        // form then shows it.
        assertEquals("曼牌", pick(form, SelectGoodsBrandActivity.class, 0).getStringExtra("品牌名称"));
        assertEquals("曼牌", text(form, R.id.tv_brandName));
        // Drains the main-thread work queued by the brand result before the match is requested.
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.btn_mate).performClick(); // the catalogue's parameters for 曼牌 W 914/2
        // The match fills the diameter asynchronously, and 93 is the value the server returns for
        // this brand and code.
        Wait.until("the matched parameters", () -> "93".equals(text(form, R.id.et_diameter)));
        form.findViewById(R.id.rl_QA).performClick();
        // Row 1 of the quality picker gives 品牌件.
        pick(form, SelectQAFromActivity.class, 1);
        assertEquals("品牌件", text(form, R.id.tv_QA));

        form.findViewById(R.id.rl_send_guige).performClick();
        // The spec dialog is confirmed with its default choice, which writes a value ending in
        // "/箱" into the form.
        Dialog spec = ShadowDialog.getLatestDialog();
        spec.findViewById(R.id.confirm).performClick();
        assertTrue(text(form, R.id.ed_send_guige).endsWith("/箱"));

        // Only four signature bytes are written, because the test needs bytes it can compare after
        // download, not a decodable image.
        File picture = File.createTempFile("goods", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        RecyclerView pictures = form.findViewById(R.id.recy_upload_img);
        int before = pictures.getAdapter().getItemCount();
        ShadowLooper.idleMainLooper();
        // The add-photo tile is the last row, at count minus one. Its click starts an image
        // chooser for a result, which the test answers directly with the file's Uri.
        row(pictures, before - 1).findViewById(R.id.ivAddPhoto).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The upload is asynchronous, and the picture list grows by one once the server answers.
        Wait.until("the uploaded picture", () -> pictures.getAdapter().getItemCount() == before + 1);

        form.findViewById(R.id.rl_price_tactics).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        GoodsPriceTacticsActivity tactics = Robolectric.buildActivity(GoodsPriceTacticsActivity.class, started.intent).setup().get();
        RecyclerView levels = tactics.findViewById(R.id.recycleView);
        // The price tactics screen loads four customer levels. Submitting it unchanged returns
        // them, and the save later sends them as customerLevelData.
        Wait.until("the customer levels", () -> levels.getAdapter().getItemCount() == 4);
        tactics.findViewById(R.id.ll_submit).performClick();
        shadowOf(form).receiveResult(started.intent, shadowOf(tactics).getResultCode(), shadowOf(tactics).getResultIntent());

        // The form starts the finish screen only after the server accepts the save.
        // peekNextStartedActivity polls without consuming the intent, which is later taken again
        // to build the finish screen.
        form.findViewById(R.id.tv_confirm).performClick();
        Wait.until("the finish screen", () -> {
            Intent next = shadowOf(form).peekNextStartedActivity();
            return next != null && NewAddGoodsFinishActivity.class.getName().equals(next.getComponent().getClassName());
        });
        JsonObject saved = null;
        // Keeps the last record whose goodname matches the one typed into the form.
        for (int i = 0; i < server.table("goods").size(); i++) {
            JsonObject o = server.table("goods").get(i).getAsJsonObject();
            if ("测试新增机滤".equals(o.get("goodname").getAsString())) {
                saved = o;
            }
        }
        assertEquals("曼牌", saved.get("brand_name").getAsString());
        // pzid comes from the quality picked at row 1, and good_type 6 is the oil filter category
        // code also used in the second test.
        assertEquals("2", saved.get("pzid").getAsString());
        assertEquals("6", saved.get("good_type").getAsString());
        // pictuerId is a comma-separated list of upload ids. The first id is downloaded below and
        // compared byte for byte with the file that was sent.
        assertFalse(saved.get("pictuerId").getAsString().isEmpty());
        // the file host gives back the picture that was sent, and nothing for an id it never gave
        String download = server.url() + "/uplus//fileController.do?method=download&attachId=";
        try (InputStream in = new URL(download + saved.get("pictuerId").getAsString().split(",")[0]).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        assertEquals(404, ((HttpURLConnection) new URL(download + "1").openConnection()).getResponseCode());
        assertEquals(4, saved.getAsJsonArray("customerLevelData").size());
        // Level row 1 is priced at 95% of the 50 sale price, so 47.5 within 0.001.
        assertEquals(50.0 * 0.95, saved.getAsJsonArray("customerLevelData").get(1).getAsJsonObject().get("price").getAsDouble(), 0.001);

        // 返回列表 closes the form and the finish screen; the category screen closed when it opened the form
        NewAddGoodsFinishActivity done = Robolectric.buildActivity(NewAddGoodsFinishActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // Drains queued work so the finish screen is settled before its button is clicked.
        ShadowLooper.idleMainLooper();
        done.findViewById(R.id.tv_back_list).performClick();
        assertTrue(categories.isFinishing() && form.isFinishing() && done.isFinishing());
        // The goods list underneath stays open.
        assertFalse(goods.isFinishing());
    }

    @Test
    public void picksRelatedBrandsAndCarModelsForTheForm() {
        // Builds the form's intent directly with the category name, code 6 and the ADD page type,
        // skipping the category screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OilFilterEditOrShowActivity.class);
        intent.putExtra("分类名称", "机油滤清器");
        intent.putExtra("分类编码", "6");
        intent.putExtra("mPageType", GoodsPageType.ADD);
        OilFilterEditOrShowActivity form = Robolectric.buildActivity(OilFilterEditOrShowActivity.class, intent).setup().get();

        form.findViewById(R.id.rl_relevance_brand).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        RelevantBrandActivity related = Robolectric.buildActivity(RelevantBrandActivity.class, started.intent).setup().get();
        related.findViewById(R.id.selectBrandLl).performClick();
        // This picker's list has the id brandRv, hence the overload that takes a list id.
        pick(related, SelectBrandActivity.class, R.id.brandRv, 1); // 马勒
        assertEquals("马勒", text(related, R.id.brandNameTv));
        AutoCompleteTextView numbers = related.findViewById(R.id.numberActv);
        Wait.until("the brand's numbers", () -> numbers.getAdapter() != null && numbers.getAdapter().getCount() > 0);
        // The dropdown is never shown in the test, so the first suggestion's view is built from
        // the adapter and the item listener is called by hand.
        View number = numbers.getAdapter().getView(0, null, (android.view.ViewGroup) numbers.getParent());
        numbers.getOnItemClickListener().onItemClick(null, number, 0, 0);
        ShadowLooper.idleMainLooper();
        related.findViewById(R.id.saveBtn).performClick();
        // The related-brands screen's result is handed back to the form, which then reports how
        // many brand numbers are linked.
        shadowOf(form).receiveResult(started.intent, shadowOf(related).getResultCode(), shadowOf(related).getResultIntent());
        assertEquals("已关联1个品牌编号", text(form, R.id.tv_relevance_brand));

        form.findViewById(R.id.rl_adapter_car_type).performClick();
        started = shadowOf(form).getNextStartedActivityForResult();
        AdaptationCarTypeActivity models = Robolectric.buildActivity(AdaptationCarTypeActivity.class, started.intent).setup().get();
        models.findViewById(R.id.tv_add).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(models).getNextStartedActivityForResult();
        assertEquals(EasyDamagePartSelectCayStyleActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The year picker is a library screen, so its request is answered with a one-item list
        // instead of building that screen.
        ArrayList<CarTypeModelListBean> years = new ArrayList<>(); // as the year picker returns them
        CarTypeModelListBean sagitar = new CarTypeModelListBean();
        sagitar.setBrand_name("大众");
        sagitar.setSeries_name("速腾");
        sagitar.setStyle_year("2019");
        years.add(sagitar);
        shadowOf(models).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("modelListBeanList", years));
        // Confirming returns the chosen models to the form, which shows their count.
        models.findViewById(R.id.tv_confirm).performClick();
        shadowOf(form).receiveResult(started.intent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        assertEquals("已适配1个车型", text(form, R.id.tv_adapter_car_type));
    }
}
