/*
 * Renders a chat message as a shop-order card when its "track" JSON attribute has messageType
 * "shopOrder". onInflatView sets the shared type field and inflates the order layout.
 * onFindViewById looks up the title view only for that type. onSetUpView binds track with Gson
 * into a ShopOrderBean and writes its description and order number into one line.
 */
package com.valvaria.landgrafpertz.easeui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.valvaria.landgrafpertz.HXHelper;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.report.bean.ShopOrderBean;

import org.json.JSONObject;

public class ChatRowShopOrder extends EaseChatRow {
    ImageView mImageView;
    TextView mChatTextView;
    TextView mTextViewprice;
    View view;
    TextView mTextViewDes;//描述
    TextView mTV;
    private Context mContext;
    /**
     * Shared by the three callbacks; it stays "" if track can't be read, so nothing is inflated or
     * bound.
     */
    String type = "";

    private TextView titleTv;

    public ChatRowShopOrder(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mContext = context;
    }

    @Override
    protected void onInflatView() {
        Log.e(TAG, "onInflatView: ");
        // handle pictxt chat row type
        if (HXHelper.getInstance().isPictureTxtMessage(message)) {
            try {
                JSONObject msg = message.getJSONObjectAttribute("track");
                type = msg.optString("messageType", "");
                Log.e(TAG, "onInflatView: msg===" + msg.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // Any other messageType inflates nothing.
            if (TextUtils.equals(type, "shopOrder")) {
                inflater.inflate(R.layout.em_row_receive_shop_order, this);
            }
        }


    }

    @Override
    protected void onFindViewById() {
        Log.e(TAG, "onFindViewById: ");
        mTextViewDes = (TextView) findViewById(R.id.tv_send_desc);
        mTextViewprice = (TextView) findViewById(R.id.tv_send_price_new);
        mTV = (TextView) findViewById(R.id.tv_order);
        mImageView = (ImageView) findViewById(R.id.iv_sendPicture_add);
        mChatTextView = (TextView) findViewById(R.id.tv_chatcontent);
        view = findViewById(R.id.rl_picture_add);

        // titleTv stays null for other types, and onSetUpView uses it only under the same check.
        if (TextUtils.equals(type, "shopOrder")) {
            titleTv = findViewById(R.id.titleTv);
        }

    }

    @Override
    protected void onUpdateView() {
        Log.e(TAG, "onUpdateView: ");

    }

    @Override
    protected void onSetUpView() {
        Log.e(TAG, "onSetUpView: ");
        JSONObject ext = null;
        JSONObject msguserInfo = null;
        try {
            // If reading userinfo throws, ext is already set but type is not refreshed from it.
            ext = message.getJSONObjectAttribute("track");
            msguserInfo = message.getJSONObjectAttribute("userinfo");
            type = ext.optString("messageType", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing track leaves the row as inflated.
        if (ext == null) {
            return;
        }

        if (TextUtils.equals(type, "shopOrder")) {
            // Shop order
            if (msguserInfo != null) {
                msguserInfo.optString("nickname", "");
            }

            String pictxt = ext.toString();
            // The track object is re-serialized so Gson binds the bean from the same JSON keys.
            ShopOrderBean entity = new Gson().fromJson(pictxt, ShopOrderBean.class);
            String title = entity.getDescription();
            String orderSn = entity.getOrderSn();


            // String concatenation prints a null description or order number as "null";
            // description "Brake pads" and order number "A1" give "Brake pads   单号：A1".
            titleTv.setText(title + "   单号：" + orderSn);


        }
    }

    /**
     * Empty, so tapping the bubble does nothing.
     */
    @Override
    protected void onBubbleClick() {

    }
}
