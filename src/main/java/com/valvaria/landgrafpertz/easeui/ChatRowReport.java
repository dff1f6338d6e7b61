/*
 * Renders a chat message as a quotation card when its "track" JSON attribute carries messageType
 * "newQuotation". onInflatView reads that type and inflates the quotation layout. onFindViewById
 * then looks up the card's text views only for that same type, and onSetUpView fills them from the
 * message. The type field is the state shared by these three callbacks, so the card views are
 * looked up only if onInflatView has already set it to newQuotation. The track JSON is bound by
 * Gson into an IMReportBean for brand, model and part list, and the sender nickname comes from a
 * separate "userinfo" attribute.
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
import com.valvaria.landgrafpertz.easeui.bean.IMReportBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 发送方
 * Description:报价单样式的聊天
 */
public class ChatRowReport extends EaseChatRow {
    ImageView mImageView;
    TextView mChatTextView;
    TextView mTextViewprice;
    View view;
    TextView mTextViewDes;//描述
    TextView mTV;
    private Context mContext;
    /**
     * Starts empty and stays empty if track can't be read; then no layout is inflated and none of
     * the card views are looked up.
     */
    String type = "";

    private TextView titleTv;
    private TextView carModelTv;
    private TextView reportAcountTv;
    private TextView nickTv;


    public ChatRowReport(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mContext = context;
    }

    @Override
    protected void onInflatView() {
        Log.e(TAG, "onInflatView: ");
        // handle pictxt chat row type

        if (HXHelper.getInstance().isPictureTxtMessage(message)) {
            // A failure to read track is only printed, and type keeps its earlier value, which is
            // "" on a fresh row.
            try {
                JSONObject msg = message.getJSONObjectAttribute("track");
                type = msg.optString("messageType", "");
                Log.e(TAG, "onInflatView: msg===" + msg.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // Any other messageType, or a message that isn't a picture-text message, inflates
            // nothing here.
            if (TextUtils.equals(type, "newQuotation")) {
                inflater.inflate(R.layout.em_row_send_new_quotation, this);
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

        // These four views stay null for any other type, and onSetUpView reaches them only inside
        // the same newQuotation check.
        if (TextUtils.equals(type, "newQuotation")) {
            nickTv = findViewById(R.id.tv_nick);
            titleTv = findViewById(R.id.titleTv);
            carModelTv = findViewById(R.id.carModelTv);
            reportAcountTv = findViewById(R.id.reportAcountTv);
        }

    }

    /**
     * Only logs; all binding happens in onSetUpView.
     */
    @Override
    protected void onUpdateView() {
        Log.e(TAG, "onUpdateView: ");

    }

    @Override
    protected void onSetUpView() {
        Log.e(TAG, "onSetUpView: ");
        JSONObject ext = null;
        JSONObject msguserInfo = null;
        // track is read before userinfo, so if reading userinfo throws, ext is already set but
        // type is not refreshed and keeps the value from onInflatView.
        try {
            ext = message.getJSONObjectAttribute("track");
            msguserInfo = message.getJSONObjectAttribute("userinfo");
            type = ext.optString("messageType", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a track object there is nothing to show, so the row is left as inflated.
        if (ext == null) {
            return;
        }

        if (TextUtils.equals(type, "newQuotation")) {
            // New quotation
            if (msguserInfo != null) {
                // A missing or empty nickname is shown as an empty string.
                String nick = msguserInfo.optString("nickname", "");
                if (nickTv != null) {
                    nickTv.setText(TextUtils.isEmpty(nick) ? "" : nick);
                }
            }

            // The whole track object is re-serialized and bound by Gson, so the bean's values come
            // from the same JSON that supplied messageType.
            String pictxt = ext.toString();
            IMReportBean entity = new Gson().fromJson(pictxt, IMReportBean.class);
            String title = entity.getBrand_name();
            String carModel = entity.getModel_info();
            List<IMReportBean.AutopartsBean> listPartModelBean = entity.getAutoparts();

            titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
            carModelTv.setText(TextUtils.isEmpty(carModel) ? "" : carModel);

            // With no parts the method returns before reportAcountTv is touched, so its visibility
            // and text stay as the layout or an earlier bind left them.
            if (listPartModelBean == null || listPartModelBean.size() < 1) {
                return;
            }

            String partname = listPartModelBean.get(0).getPart_name();

            // Only the first part's name decides whether the count line is shown; when it is
            // shown, every part is summed.
            if (TextUtils.isEmpty(partname)) {
                reportAcountTv.setVisibility(View.GONE);
            } else {
                reportAcountTv.setVisibility(View.VISIBLE);
                // Adds up every part's part_num, with an empty value counted as 0. Parts of "2",
                // "", "3" give 5, shown as 共报5个价格. Any text that is not a whole number is
                // skipped.
                int jiage = 0;

                int size = listPartModelBean.size();
                for (int i = 0; i < size; i++) {
                    String partNum = listPartModelBean.get(i).getPart_num();
                    partNum = TextUtils.isEmpty(partNum) ? "0" : partNum;
                    try {
                        jiage += Integer.valueOf(partNum);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                reportAcountTv.setText("共报" + jiage + "个价格");
            }
        }

    }

    /**
     * Left empty, so tapping the bubble does nothing in this row.
     */
    @Override
    protected void onBubbleClick() {

    }
}
