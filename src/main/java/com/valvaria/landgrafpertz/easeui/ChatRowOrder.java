/*
 * Chat row for an order card. Setup reads the message's "track" JSON and writes the order number,
 * amount and order time into one text view. A tap parses track again and opens the order detail
 * screen with the order number. The context given to the constructor is kept for that navigation.
 */
package com.valvaria.landgrafpertz.easeui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.navigate.Navigate;

import org.json.JSONObject;

/**
 * 订单
 */
public class ChatRowOrder extends EaseChatRow {
    private TextView orderContentTv;
    /**
     * Must be an Activity, because onBubbleClick casts it; any other Context makes a tap throw
     * ClassCastException.
     */
    private Context mContext;


    public ChatRowOrder(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mContext = context;
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.em_row_receive_order_baseinform, this);
    }

    @Override
    protected void onFindViewById() {
        orderContentTv = (TextView) findViewById(R.id.orderContentTv);
    }

    @Override
    protected void onSetUpView() {
        JSONObject jsonMsg = null;
        JSONObject jsonUserInfo = null;
        // A failure here leaves jsonMsg null; it is then read as an empty object.
        try {
            jsonMsg = message.getJSONObjectAttribute("track");
            jsonUserInfo = message.getJSONObjectAttribute("userinfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonMsg == null) {
            jsonMsg = new JSONObject();
        }
        String jsonMsgType = jsonMsg.optString("messageType");
        String jsonMsgTitle = jsonMsg.optString("title", "");
        String jsonDesc = jsonMsg.optString("description");
        String jsonMsgOrderAmount = jsonMsg.optString("orderAmount", "");
        String jsonMsgOrderTime = jsonMsg.optString("orderTime", "");
        String jsonMsgOrderSn = jsonMsg.optString("orderSn", "");
        String jsonMsgOrderId = jsonMsg.optString("orderId", "");


        // Empty fields leave their label with nothing after it. For example,
        // {"orderSn":"A9","orderAmount":"30"} shows the number and amount with a blank time.
        String content="订单单号 : "+jsonMsgOrderSn+"  订单金额 : "+jsonMsgOrderAmount+" 下单时间 : "+jsonMsgOrderTime;
        //渲染界面
        if (orderContentTv != null) {
            orderContentTv.setText(content);
        }
    }

    /**
     * Does nothing; the text is only set in onSetUpView.
     */
    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onBubbleClick() {
        Log.e(TAG, "onBubbleClick: " );
        JSONObject jsonMsg = null;
        JSONObject jsonUserInfo = null;
        try {
            jsonMsg = message.getJSONObjectAttribute("track");
            jsonUserInfo = message.getJSONObjectAttribute("userinfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike setup, which substitutes an empty object, a tap with no readable track returns
        // without navigating.
        if (jsonMsg == null) {
            return;
        }
        String jsonMsgType = jsonMsg.optString("messageType");
        String jsonMsgTitle = jsonMsg.optString("title", "");
        String jsonDesc = jsonMsg.optString("description");
        String jsonMsgOrderAmount = jsonMsg.optString("orderAmount", "");
        String jsonMsgOrderTime = jsonMsg.optString("orderTime", "");
        String jsonMsgOrderSn = jsonMsg.optString("orderSn", "");
        String jsonMsgOrderId = jsonMsg.optString("orderId", "");
        // Navigation is keyed on orderSn, not the orderId read above; a missing orderSn passes "".
        Navigate.startOrderDetialsActivity((Activity) mContext,jsonMsgOrderSn);


    }
}
