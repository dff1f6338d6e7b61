/*
 * Drives MineEnquiryDetailActivity, the screen for one enquiry, against StandInServer's
 * appEnquiries table. Each child screen the detail starts (OE search, price remark, brand list,
 * history, viewer) is built from its started intent, and its result is fed back with
 * EnquiryScreens.giveBack. A quote therefore goes from the detail to the remark, to the brand list
 * and back again, in that order. The tests that submit work on their own copies of the waiting
 * enquiry 1006, added under new ids, and read the server's changes from that same object. After a
 * submit, the chat the detail starts is built so the quote card can be read from the customer's
 * conversation.
 */
package com.valvaria.landgrafpertz.modules.enquiry;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.SearchView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.easeui.activity.ChatActivity;
import com.valvaria.landgrafpertz.modules.activity.MerchantDetailsActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.ActivitySharePhoto;
import com.valvaria.landgrafpertz.modules.enquiry.activity.HistoryReportDetailActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.MineEnquiryDetailActivity;
import com.valvaria.landgrafpertz.modules.report.activity.HotPartBrandActivity;
import com.valvaria.landgrafpertz.modules.report.activity.RemarkActivity;
import com.valvaria.landgrafpertz.modules.report.activity.SearchByOEActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One enquiry: quoting it part by part, its quote history and its pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EnquiryDetailTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Platform 1 is stored before any screen is built; recording, storage and camera
        // permissions are granted up front.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PLATFORMID, "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // quote() sets this property before pressing the microphone; clearing it keeps the spoken
        // remark out of later tests.
        System.clearProperty("landgrafpertz.speech.text");
        ShadowLooper.idleMainLooper();
    }

    /**
     * keyId is the enquiry number (askSn, such as XJ202611020001) and id is the record id (such as
     * 1901), as the callers pass them.
     */
    private static MineEnquiryDetailActivity open(String keyId, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineEnquiryDetailActivity.class)
                .putExtra(MineEnquiryDetailActivity.KEY_ENQUIRY_ID, keyId)
                .putExtra(MineEnquiryDetailActivity.KEY_ID, id);
        return Robolectric.buildActivity(MineEnquiryDetailActivity.class, intent).setup().get();
    }

    private static View source(MineEnquiryDetailActivity detail, int part, int source) {
        // Finds the part's row first, then the price-source row in that part's own nested list.
        View row = EnquiryScreens.row((RecyclerView) detail.findViewById(R.id.rc_enquiry_parts), part);
        return EnquiryScreens.row((RecyclerView) row.findViewById(R.id.rc_enquiry_store), source);
    }

    /** Opens a price source of the enquiry, gives it a price (and what `more` adds) and saves it. */
    private static void quote(MineEnquiryDetailActivity detail, int part, int source, String price, boolean more) {
        source(detail, part, source).performClick();
        // request[0] is handed to giveBack at the end; started() is given the array to fill with
        // the remark's intent.
        Intent[] request = new Intent[1];
        final RemarkActivity remark = EnquiryScreens.started(detail, RemarkActivity.class, request);
        ((EditText) remark.findViewById(R.id.et_reportPrice)).setText(price);
        if (more) {
            Wait.until("the brand row of 品牌件", () -> remark.findViewById(R.id.ll_brand).getVisibility() == View.VISIBLE);
            // The brand row appears asynchronously; the looper runs once more before its brand
            // button is clicked.
            ShadowLooper.idleMainLooper();
            remark.findViewById(R.id.tv_select_brand_name).performClick();
            Intent[] brandRequest = new Intent[1];
            HotPartBrandActivity brands = EnquiryScreens.started(remark, HotPartBrandActivity.class, brandRequest);
            // the full list answers first, so its late answer can't hide the search results
            ExpandableListView all = brands.findViewById(R.id.exlistview_part_brand);
            Wait.until("the brands", () -> all.getExpandableListAdapter() != null);
            EditText keyWord = brands.findViewById(R.id.et_name);
            keyWord.setText("布雷");
            // Searching with this keyword and taking the first result picks the brand name the
            // first test later finds saved.
            keyWord.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            EnquiryScreens.row((RecyclerView) brands.findViewById(R.id.search_recycle_view), 0).performClick();
            // Returns the chosen brand to the remark screen as the brand list's activity result.
            EnquiryScreens.giveBack(remark, brandRequest[0], brands);

            // With the property set, pressing the mic must fill the remark field, which the wait
            // checks.
            System.setProperty("landgrafpertz.speech.text", "一天内发货");
            ShadowLooper.idleMainLooper();
            remark.findViewById(R.id.iv_mic_icon).performClick();
            Wait.until("the spoken remark", () -> ((EditText) remark.findViewById(R.id.et_remark)).getText().length() > 0);
        }
        // ButterKnife takes one click at a time: the last one is done when the looper has run
        ShadowLooper.idleMainLooper();
        remark.findViewById(R.id.btn_save).performClick();
        // Hands the saved remark back to the detail, so the price lands on that source.
        EnquiryScreens.giveBack(detail, request[0], remark);
    }

    /** A copy of the seed's waiting enquiry 1006 under another id, number and customer. */
    private JsonObject waitingEnquiry(String id, String askSn, int customerId, String customerName, String createTime) {
        // deepCopy leaves the seed enquiry 1006 unchanged for the other tests; only the id,
        // number, customer and creation time differ.
        JsonObject enquiry = EnquiryScreens.enquiry(server, "1006").deepCopy();
        enquiry.addProperty("id", id);
        enquiry.addProperty("askSn", askSn);
        enquiry.addProperty("customerId", customerId);
        enquiry.addProperty("customerName", customerName);
        enquiry.addProperty("createTime", createTime);
        return enquiry;
    }

    @Test
    public void quoteIsSentAndTheCustomerGetsItsCard() throws Exception {
        // a waiting enquiry of its own (the seed's waiting ones are counted by the dashboard's tests)
        JsonObject enquiry = waitingEnquiry("1901", "XJ202611020001", 3901, "六合顺风汽修", "2026-11-02 09:00:00");
        // Added while holding the server's monitor, so it can't interleave with other code
        // synchronized on the server.
        synchronized (server) {
            server.table("appEnquiries").add(enquiry);
        }
        MineEnquiryDetailActivity detail = open("XJ202611020001", "1901");

        // the first part has no OE number yet: find it
        EnquiryScreens.row((RecyclerView) detail.findViewById(R.id.rc_enquiry_parts), 0)
                .findViewById(R.id.rl_select_oe).performClick();
        Intent[] request = new Intent[1];
        // The first part needs an OE number before it can be quoted; the first search result for
        // D1060-3RA0A gives it one.
        SearchByOEActivity oe = EnquiryScreens.started(detail, SearchByOEActivity.class, request);
        ((SearchView) oe.findViewById(R.id.sv_search_by_name)).setQuery("D1060-3RA0A", true);
        EnquiryScreens.row((RecyclerView) oe.findViewById(R.id.rc_parts_result), 0).performClick();
        EnquiryScreens.giveBack(detail, request[0], oe);

        // Part 0 gets two prices, the second with a brand and a spoken remark; part 1 gets one
        // price.
        quote(detail, 0, 0, "420", false);
        quote(detail, 0, 1, "210", true);
        quote(detail, 1, 0, "380", false);
        ((EditText) detail.findViewById(R.id.sendFeeEt)).setText("15");
        // The looper runs before the submit for the same one-click-at-a-time reason given in
        // quote().
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tv_submit).performClick();

        // the server's record changes before its answer reaches the screen: wait for the screen
        Wait.until("the quote", () -> "报价成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Status 2 is the quoted state; a waiting enquiry starts at 1, as the error test checks
        // for 1006.
        assertEquals("2", enquiry.get("status").getAsString());
        assertEquals("D1060-3RA0A", enquiry.getAsJsonArray("goods").get(0).getAsJsonObject().get("partsCode").getAsString());
        // Index 1 of the first part's sources is the one quoted with a brand and a remark.
        JsonObject brandSource = enquiry.getAsJsonArray("goods").get(0).getAsJsonObject()
                .getAsJsonArray("wmsPriceGoodsDetails").get(1).getAsJsonObject();
        assertEquals("布雷博", brandSource.get("brandName").getAsString());
        assertEquals("一天内发货", brandSource.get("remark").getAsString());
        assertEquals("15", enquiry.get("sendFee").getAsString());

        // the quote goes to the customer as a card in the chat
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        // The card is read once the chat is built: the last message of the customer's conversation
        // must carry the answer number in its track attribute.
        EMMessage card = EMClient.getInstance().chatManager().getConversation("kh_shunda").getLastMessage();
        assertTrue(card.getJSONObjectAttribute("track").toString().contains(enquiry.get("answerSn").getAsString()));
    }

    @Test
    public void aPartWithoutSourcesIsQuotedWithTheOthersPrices() throws Exception {
        // a waiting enquiry whose second part came without price sources
        JsonObject enquiry = waitingEnquiry("1902", "XJ202611030001", 3902, "高淳顺风汽修", "2026-11-03 09:00:00");
        // The first part gets an OE number and 420 on each of its sources, so it passes the submit
        // check on its own.
        JsonObject first = enquiry.getAsJsonArray("goods").get(0).getAsJsonObject();
        first.addProperty("partsCode", "D1060-3RA0A");
        for (JsonElement source : first.getAsJsonArray("wmsPriceGoodsDetails")) {
            source.getAsJsonObject().addProperty("amount", "420");
        }
        // Without a source list the second part has nothing to quote, yet the submit is expected
        // to succeed.
        enquiry.getAsJsonArray("goods").get(1).getAsJsonObject().remove("wmsPriceGoodsDetails");
        synchronized (server) {
            server.table("appEnquiries").add(enquiry);
        }
        MineEnquiryDetailActivity detail = open("XJ202611030001", "1902");
        // Fetching row 1 brings the second part into place before the submit; the returned view
        // isn't needed.
        EnquiryScreens.row((RecyclerView) detail.findViewById(R.id.rc_enquiry_parts), 1);
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tv_submit).performClick();

        Wait.until("the quote", () -> "报价成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", enquiry.get("status").getAsString());
        // the customer's card carries both prices of the first part
        Robolectric.buildActivity(ChatActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        EMMessage card = EMClient.getInstance().chatManager().getConversation("kh_shunda").getLastMessage();
        org.json.JSONArray parts = card.getJSONObjectAttribute("track").getJSONArray("autoparts");
        // Part 0 has two sources, the first at 420; the part without sources gets an empty
        // quality_source array.
        assertEquals(2, parts.getJSONObject(0).getJSONArray("quality_source").length());
        assertEquals("420", parts.getJSONObject(0).getJSONArray("quality_source").getJSONObject(0).getString("amount"));
        assertEquals(0, parts.getJSONObject(1).getJSONArray("quality_source").length());
    }

    @Test
    public void historyPhotosOpenInTheViewer() {
        MineEnquiryDetailActivity detail = open("XJ202612180002", "1006");
        EnquiryScreens.row((RecyclerView) detail.findViewById(R.id.rc_enquiry_parts), 0)
                .findViewById(R.id.ll_history).performClick();
        HistoryReportDetailActivity history = Robolectric.buildActivity(HistoryReportDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        EnquiryScreens.row((RecyclerView) history.findViewById(R.id.rc_enquiry_parts), 0)
                .findViewById(R.id.rl_showImage).performClick();
        // The history screen's picture button opens the enquiry module's picture viewer.
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(ActivitySharePhoto.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void quoteErrorsGiveTheirMessages() {
        // the seed's waiting enquiry: its first part has no OE number
        MineEnquiryDetailActivity detail = open("XJ202612180002", "1006");
        // Fetched only so the part rows are in place before the submit.
        source(detail, 1, 0);
        detail.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        // The first part has no OE number, so the submit stops on the screen with this toast; the
        // looper runs first so that the toast exists.
        assertEquals("有配件OE为空或者某个配件品质全未报价", ShadowToast.getTextOfLatestToast());

        // a source saved with no price
        source(detail, 1, 0).performClick();
        Intent[] request = new Intent[1];
        RemarkActivity remark = EnquiryScreens.started(detail, RemarkActivity.class, request);
        // Saving with an empty price must keep the remark screen open and show its own toast.
        remark.findViewById(R.id.btn_save).performClick();
        assertEquals("报价不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(!remark.isFinishing());

        // an OE number the catalogue doesn't know
        EnquiryScreens.row((RecyclerView) detail.findViewById(R.id.rc_enquiry_parts), 0)
                .findViewById(R.id.rl_select_oe).performClick();
        // The same request slot is reused for the OE search.
        SearchByOEActivity oe = EnquiryScreens.started(detail, SearchByOEActivity.class, request);
        ((SearchView) oe.findViewById(R.id.sv_search_by_name)).setQuery("00000-00000", true);
        Wait.until("the answer", () -> "未查到该OE号的配件".equals(ShadowToast.getTextOfLatestToast()));
        // The failed lookup leaves enquiry 1006 as seeded: customer 3001 and status 1.
        assertEquals("3001", EnquiryScreens.enquiry(server, "1006").get("customerId").getAsString());
        assertEquals("1", EnquiryScreens.enquiry(server, "1006").get("status").getAsString());
    }

    @Test
    public void historyShowsTheCustomersLastQuoteOfThePart() {
        MineEnquiryDetailActivity detail = open("XJ202612180002", "1006");
        EnquiryScreens.row((RecyclerView) detail.findViewById(R.id.rc_enquiry_parts), 0)
                .findViewById(R.id.ll_history).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        HistoryReportDetailActivity history = Robolectric.buildActivity(HistoryReportDetailActivity.class, intent).setup().get();
        RecyclerView parts = history.findViewById(R.id.rc_enquiry_parts);
        View part = EnquiryScreens.row(parts, 0);
        // The history shows one part, from the earlier enquiry XJ202611200001, and its first
        // source's texts must include 420.
        assertEquals(1, parts.getAdapter().getItemCount());
        assertEquals("XJ202611200001", ((TextView) history.findViewById(R.id.tv_enquiry_id)).getText().toString());
        String prices = EnquiryScreens.texts(EnquiryScreens.row((RecyclerView) part.findViewById(R.id.rc_enquiry_store), 0)).toString();
        assertTrue(prices, prices.contains("420"));

        // a part this customer was never quoted
        EnquiryScreens.row((RecyclerView) detail.findViewById(R.id.rc_enquiry_parts), 1)
                .findViewById(R.id.ll_history).performClick();
        intent = shadowOf(detail).getNextStartedActivity();
        Robolectric.buildActivity(HistoryReportDetailActivity.class, intent).setup();
        // For the second part the history screen answers with the no-history toast.
        Wait.until("the answer", () -> "该配件暂无历史报价".equals(ShadowToast.getTextOfLatestToast()));

        // 询价商户 opens the enquiring customer
        ShadowLooper.idleMainLooper();
        // The customer block opens the merchant details, whose title must become the enquiring
        // customer's name once loaded.
        detail.findViewById(R.id.ll_store_inform).performClick();
        MerchantDetailsActivity merchant = Robolectric.buildActivity(MerchantDetailsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView title = merchant.findViewById(R.id.customerTitleTv);
        Wait.until("the merchant", () -> "南京顺达汽修厂".equals(title.getText().toString()));
    }

    @Test
    public void enquiryPhotosOpenInTheViewer() {
        MineEnquiryDetailActivity detail = open("XJ202612180002", "1006");
        EnquiryScreens.row((RecyclerView) detail.findViewById(R.id.rc_enquiry_parts), 0)
                .findViewById(R.id.rl_showImage).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ActivitySharePhoto photos = Robolectric.buildActivity(ActivitySharePhoto.class, intent).setup().get();
        // The viewer starts on the first of this part's two pictures.
        assertEquals("1/2", ((TextView) photos.findViewById(R.id.tv_photo_index)).getText().toString());
        final android.support.v4.view.ViewPager pager = photos.findViewById(R.id.photoViewPager);
        // The picture loads asynchronously; it is in once the pager's first ImageView has a
        // drawable.
        Wait.until("the picture", () -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
    }
}
