/*
 * Chat row for a goods card. Setup reads the message's "track" JSON into a product name, price and
 * image URL and writes them into three views from one layout. A tap parses track again and opens
 * the goods detail screen for track's "id". The two methods share no parsed state, only the
 * message itself.
 */
package com.valvaria.landgrafpertz.easeui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.navigate.Navigate;

import org.json.JSONObject;

public class ChatRowGoods extends EaseChatRow {
    private TextView goodNameTV, goodPriceTV;
    private ImageView goodsImageIV;

    /**
     * Kept for the image loader call in setup.
     */
    private Context mContext;

    public ChatRowGoods(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mContext = context;
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.em_row_receive_goods_inform, this);
    }

    @Override
    protected void onFindViewById() {
        // All three views come from the same inflated layout; setup checks only goodNameTV before
        // using them together.
        goodsImageIV = (ImageView) findViewById(R.id.iv_goods_image);
        goodNameTV = (TextView) findViewById(R.id.tv_good_name);
        goodPriceTV = (TextView) findViewById(R.id.tv_good_price);
    }

    @Override
    protected void onSetUpView() {
        JSONObject jsonMsg = null;
        JSONObject jsonUserInfo = null;
        // A failure here leaves jsonMsg null, and an empty object then stands in for it.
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
        // Read first because it is the fallback when goodsName is absent: {"description":"Pads"}
        // with no goodsName shows Pads as the name.
        String jsonDesc = jsonMsg.optString("description");
        // The goods cards built in the app (goods list, PictureText) carry the name as "description".
        String jsonMsgGoodName = jsonMsg.optString("goodsName", jsonDesc);
        String jsonMsgGoodPrice = jsonMsg.optString("goodsPrice", "");
        String jsonMsgGoodId = jsonMsg.optString("id", "");
        String jsonMsgImgUrl = jsonMsg.optString("imgUrl", "");

        String jsonMsgItemName = "";//商品名称
        String jsonMsgItemPrice = "";//商品价格
        //渲染界面
        if (goodNameTV != null) {
            // optString never returns null, so an empty name simply stays "".
            jsonMsgItemName = TextUtils.isEmpty(jsonMsgGoodName) ? "" : jsonMsgGoodName;
            goodNameTV.setText(jsonMsgItemName);

            // The currency sign is added only when a price exists, so "5.00" shows "￥5.00" and a
            // missing price shows nothing rather than a lone sign.
            jsonMsgItemPrice = TextUtils.isEmpty(jsonMsgGoodPrice) ? "" : ("￥" + jsonMsgGoodPrice);
            goodPriceTV.setText(jsonMsgItemPrice);
            // An empty imgUrl is still passed through; what is shown then is up to
            // ImageLoaderUtil, which also gets R.drawable.smaller2x.
            ImageLoaderUtil.load(mContext, goodsImageIV, jsonMsgImgUrl, R.drawable.smaller2x);
        }
    }

    @Override
    protected void onBubbleClick() {
        // The message is parsed again on tap rather than reusing what setup read; without a
        // readable "track" attribute the tap does nothing.
        JSONObject jsonMsg = null;
        JSONObject jsonUserInfo = null;
        try {
            jsonMsg = message.getJSONObjectAttribute("track");
            jsonUserInfo = message.getJSONObjectAttribute("userinfo");

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonMsg == null) {
            return;
        }
        // Of everything read here, only the id is used.
        String jsonMsgType = jsonMsg.optString("messageType");
        String jsonMsgTitle = jsonMsg.optString("title", "");
        String jsonDesc = jsonMsg.optString("description");

        String jsonMsgGoodName = jsonMsg.optString("goodsName", "");
        String jsonMsgGoodPrice = jsonMsg.optString("goodsPrice", "");
        String jsonMsgGoodId = jsonMsg.optString("id", "");
        String jsonMsgImgUrl = jsonMsg.optString("imgUrl", "");

        // When track lacks "id", an empty string is passed. activity is not declared in this
        // class, so it comes from EaseChatRow.
        Navigate.startGoodsDetialsActivity2(activity, jsonMsgGoodId);

    }
}
