/*
 * Drives ChatActivity under Robolectric against StandInServer and the Hyphenate chat client. setUp
 * stores the seller's display name in SpUtil and logs the client in without waiting for the
 * outcome. An incoming message is made by building a receive message, handing it to the chat
 * manager's sendMessage and idling the main looper so the open chat can refresh its list. An
 * optional "track" JSON on that message selects the card row the adapter uses. The tests bind rows
 * straight from the adapter and follow clicks through the intents the activity starts.
 */
package com.valvaria.landgrafpertz.easeui;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.easeui.activity.ChatActivity;
import com.valvaria.landgrafpertz.easeui.activity.ForwardMessageActivity;
import com.valvaria.landgrafpertz.modules.activity.GoodsDetialsActivity2;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;
import com.valvaria.landgrafpertz.modules.order.activity.OrderDetialsActivity;
import com.valvaria.landgrafpertz.modules.report.bean.EnquiryDataBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatActivityTest {
    /** An answered enquiry as MineEnquiryDetailActivity hands it over: two parts, 2 + 1 pieces. */
    private static final String ENQUIRY = "{\"appInfo\":{\"askForPrice\":{\"id\":\"17\",\"answerSn\":\"BJ20261218001\","
            + "\"keyId\":\"XJ20261217003\",\"carModel\":\"朗逸 2018款 1.5L 自动\",\"vinCode\":\"LSVAM4187J2000123\","
            + "\"brandSeries\":\"大众朗逸\",\"brandId\":\"3\",\"tid\":\"5\",\"carNum\":\"沪A12345\"},\"askForPriceGood\":["
            + "{\"partsName\":\"前刹车片\",\"partsNum\":2,\"askPics\":[],\"answerPics\":[],\"wmsPriceGoodsDetails\":[]},"
            + "{\"partsName\":\"机油滤清器\",\"partsNum\":1,\"askPics\":[],\"answerPics\":[],\"wmsPriceGoodsDetails\":[]}]}}";

    /**
     * Set again before every test; it serves intents and SpUtil.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started first so requests from the activities under test have a server to answer; its
        // return value is not needed here.
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Outgoing card rows show this name in tv_nick, as the first test checks.
        SpUtil.putString(app, Constant.USERNAME, "李经理");
        // Both callbacks are empty, so setUp neither waits for nor checks the login.
        EMClient.getInstance().login("seller01", "123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Extras are name/value pairs read two at a time; an odd count throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    private ChatActivity startChat(String userId, String... extras) {
        Intent intent = new Intent(app, ChatActivity.class);
        intent.putExtra("userId", userId);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, so the message list exists
        // before the caller reads it.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Passing a null convertView makes the adapter bind a new row, so the view reflects the item
     * at position now even when the list was never laid out.
     */
    private static View row(ListView listView, int position) {
        return listView.getAdapter().getView(position, null, listView);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * With a track the message also carries a userinfo nickname; idling after the send lets posted
     * list refreshes run before the caller counts rows.
     */
    private void receive(String from, String text, String track) throws Exception {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        if (track != null) {
            message.setAttribute("track", new JSONObject(track));
            message.setAttribute("userinfo", new JSONObject("{\"nickname\":\"张三\"}"));
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opening with im_type report_price and an EnquiryDataBean extra makes the chat send a
     * quotation card at once, so one row exists before anything is typed; the card's count is the
     * sum of partsNum, 2 + 1 = 3.
     */
    @Test
    public void quotationFromEnquiryIsSentAsCardThenTextIsSent() {
        Intent intent = new Intent(app, ChatActivity.class);
        intent.putExtra("userId", "buyer01");
        intent.putExtra("userNick", "张三");
        // 1 is the same chatType the message tab passes when it opens a conversation, as
        // ConversationListFragmentTest checks.
        intent.putExtra("chatType", 1);
        intent.putExtra("im_type", "report_price");
        intent.putExtra("extData", new Gson().fromJson(ENQUIRY, EnquiryDataBean.class));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();

        assertEquals("张三", text(chat.getWindow().getDecorView(), R.id.title_name));
        ListView list = chat.findViewById(R.id.lv_chat_messages);
        assertEquals(1, list.getAdapter().getCount());
        View card = row(list, 0);
        assertTrue(card instanceof ChatRowReport);
        assertEquals("李经理", text(card, R.id.tv_nick));
        assertEquals("大众朗逸", text(card, R.id.titleTv));
        assertEquals("共报3个价格", text(card, R.id.reportAcountTv));

        EditText input = chat.findViewById(R.id.et_sendmessage);
        // Input of only spaces counts as empty: pressing send adds no row, so the count stays at
        // 1.
        input.setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(1, list.getAdapter().getCount());
        input.setText("报价已发，请查看");
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("报价已发，请查看", text(row(list, 1), R.id.tv_chatcontent));
        // A send that adds a row also clears the input.
        assertEquals("", input.getText().toString());
    }

    /**
     * Each track messageType gets its own row: goods, order, shopOrder, enquiry and newEnquiry
     * arrive in that order, with one plain text between them. The goods price is shown with a ￥
     * prefix.
     */
    @Test
    public void receivedCardsGetTheRowOfTheirTrackType() throws Exception {
        ChatActivity chat = startChat("buyer02");
        receive("buyer02", "[商品]", "{\"messageType\":\"goods\",\"goodsName\":\"博世机油滤清器\",\"goodsPrice\":\"35.00\",\"id\":\"g1009\",\"imgUrl\":\"\"}");
        receive("buyer02", "[订单]", "{\"messageType\":\"order\",\"orderSn\":\"DD20261201008\",\"orderAmount\":\"120.00\",\"orderTime\":\"2026-12-01 10:20\"}");
        receive("buyer02", "[店铺订单]", "{\"messageType\":\"shopOrder\",\"description\":\"前刹车片 2件\",\"orderSn\":\"SO1205\"}");
        receive("buyer02", "在吗", null);
        receive("buyer02", "[询价单]", "{\"messageType\":\"enquiry\",\"enquirySn\":\"XJ1201\",\"carModel\":\"大众朗逸\",\"enquiryTime\":\"2026-12-01 09:00\"}");
        receive("buyer02", "[新询价]", "{\"messageType\":\"newEnquiry\",\"brand_name\":\"丰田\",\"model_info\":\"卡罗拉 2019\","
                + "\"autoparts\":[{\"part_name\":\"刹车片\",\"num\":\"2\"},{\"part_name\":\"机滤\",\"num\":\"3\"}]}");

        ListView list = chat.findViewById(R.id.lv_chat_messages);
        // Six receives give six rows, in the order they arrived.
        assertEquals(6, list.getAdapter().getCount());
        View goods = row(list, 0);
        assertTrue(goods instanceof ChatRowGoods);
        assertEquals("博世机油滤清器", text(goods, R.id.tv_good_name));
        assertEquals("￥35.00", text(goods, R.id.tv_good_price));
        View order = row(list, 1);
        assertEquals("订单单号 : DD20261201008  订单金额 : 120.00 下单时间 : 2026-12-01 10:20", text(order, R.id.orderContentTv));
        assertEquals("前刹车片 2件   单号：SO1205", text(row(list, 2), R.id.titleTv));
        assertEquals("在吗", text(row(list, 3), R.id.tv_chatcontent));
        assertEquals("询价单号 : XJ1201   车型 : 大众朗逸  询价时间 : 2026-12-01 09:00", text(row(list, 4), R.id.contentTv));
        View newEnquiry = row(list, 5);
        assertEquals("丰田", text(newEnquiry, R.id.titleTv));
        assertEquals("卡罗拉 2019", text(newEnquiry, R.id.carModelTv));
        // The num strings "2" and "3" add up to 5, and the label names only the first part.
        assertEquals("刹车片等5件商品", text(newEnquiry, R.id.partInforTv));
        // read while the chat is open
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("buyer02").getUnreadMsgCount());

        // A goods card starts GoodsDetialsActivity2 with the track id as goodId; an order card
        // starts OrderDetialsActivity with its orderSn.
        goods.performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(GoodsDetialsActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("g1009", next.getStringExtra("goodId"));
        order.performClick();
        next = shadowOf(chat).getNextStartedActivity();
        assertEquals(OrderDetialsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DD20261201008", next.getStringExtra("orderSn"));
    }

    @Test
    public void longPressForwardsTheMessageToAPickedContact() throws Exception {
        // two customers have written; the message tab's list saves them as contacts from the server
        receive("kh_kuaixiu", "在吗", null);
        receive("kh_shunda", "你好", null);
        // Set before MainActivity2 is built so the message tab can read the platform and company
        // when it loads.
        SpUtil.putString(app, Constant.PLATFORMID, "1");
        SpUtil.putString(app, Constant.COMPANYID, "1");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        main.findViewById(R.id.rb_main_message).performClick();
        // Wait.until polls until both senders are saved, because the contact list is filled from a
        // server answer and not at once.
        Wait.until("the contacts", () -> HXHelper.getInstance().getContactList().size() == 2);
        ChatActivity chat = startChat("buyer03");
        receive("buyer03", "[商品]", "{\"messageType\":\"goods\",\"goodsName\":\"曼牌空气滤\",\"goodsPrice\":\"48.00\",\"id\":\"g2001\",\"imgUrl\":\"\"}");
        ListView list = chat.findViewById(R.id.lv_chat_messages);
        // The long press shows the message menu, a support-library AlertDialog, and its item 0
        // starts the contact picker read next.
        row(list, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(chat).getNextStartedActivity();

        // The picker is built from the very intent the chat started.
        ForwardMessageActivity forward = Robolectric.buildActivity(ForwardMessageActivity.class, pick).setup().get();
        ListView contacts = forward.findViewById(R.id.list);
        // Item 0 is the contact whose nickname came from the server; item 1 keeps its user name
        // and is the one picked below.
        assertEquals("[南京顺达汽修厂]张师傅", ((EaseUser) contacts.getAdapter().getItem(0)).getNick());
        assertEquals("kh_kuaixiu", ((EaseUser) contacts.getAdapter().getItem(1)).getUsername());
        // Confirming uses a framework AlertDialog, unlike the support-library menu above, so the
        // cast differs; its positive button forwards the message.
        contacts.performItemClick(null, 1, 1);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, both the source chat and the picker finish, and the picker starts a
        // chat with the chosen contact.
        ShadowLooper.idleMainLooper();
        assertTrue(chat.isFinishing());
        assertTrue(forward.isFinishing());
        Intent open = shadowOf(forward).getNextStartedActivity();
        assertEquals("kh_kuaixiu", open.getStringExtra("userId"));

        // activityInstance is a static that points to the newest chat; assertSame shows the new
        // chat took it over from the one that finished.
        ChatActivity other = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertSame(other, ChatActivity.activityInstance);
        ListView otherList = other.findViewById(R.id.lv_chat_messages);
        // The contact's received text is row 0 and the forwarded goods card is row 1, addressed to
        // the contact through getTo.
        assertEquals(2, otherList.getAdapter().getCount());
        assertEquals("曼牌空气滤", text(row(otherList, 1), R.id.tv_good_name));
        assertEquals("kh_kuaixiu", ((EMMessage) otherList.getAdapter().getItem(1)).getTo());
    }

    /**
     * A newQuotation card counts prices by part_num; the second part has none and adds 0, so 2 + 0
     * = 2 prices, shown in a ChatRowPictureText.
     */
    @Test
    public void receivedQuotationWithoutAPartNumberCountsItAsNone() throws Exception {
        ChatActivity chat = startChat("buyer04");
        receive("buyer04", "[报价]", "{\"messageType\":\"newQuotation\",\"brand_name\":\"大众朗逸\",\"model_info\":\"朗逸 2018\","
                + "\"autoparts\":[{\"part_name\":\"前刹车片\",\"part_num\":\"2\"},{\"part_name\":\"机油滤清器\"}]}");
        View card = row((ListView) chat.findViewById(R.id.lv_chat_messages), 0);
        assertTrue(card instanceof ChatRowPictureText);
        assertEquals("共报2个价格", text(card, R.id.reportAcountTv));
    }
}
