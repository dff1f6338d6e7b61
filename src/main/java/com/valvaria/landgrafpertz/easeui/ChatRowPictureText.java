/*
 * Chat row for picture-text messages. It picks one of three layouts from "messageType" inside the
 * message's "track" JSON: newEnquiry, newQuotation, or a picture layout chosen by send/receive
 * direction. The type field carries that choice from onInflatView to onFindViewById, which finds
 * the type-specific views. onSetUpView reads track again and refreshes type. It then fills either
 * an enquiry card (brand, model, first part name with total quantity) or a quotation card (sender
 * nickname, brand, model, total of quoted prices). Other types get no content here, and taps do
 * nothing.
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
import com.valvaria.landgrafpertz.easeui.bean.IMEnquiryBean;
import com.valvaria.landgrafpertz.easeui.bean.IMReportBean;

import java.util.List;

import org.json.JSONObject;

public class ChatRowPictureText extends EaseChatRow {
    ImageView mImageView;
    TextView mTextViewDes;
    TextView mTextViewprice;
    public static final String MESSAGE_TYPE_SEND_ORDER = "sendOrder";
    TextView mTV, mChatTextView;
    View view;


    private ImageView goodsImageIV;
    private TextView goodNameTV, goodPriceTV;
    private TextView titleTv, carModelTv, partInforTv, reportAcountTv;
    private TextView orderContentTv;
    private TextView nickTv, contentTv;
    /**
     * Starts as "" and is written in onInflatView and again in onSetUpView. onFindViewById reads
     * it, so if it is unset at that point the type-specific views stay null.
     */
    String type = "";
    Context aCtx;
    BaseAdapter mAdapter;

    public ChatRowPictureText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        aCtx = context;
        mAdapter = adapter;
    }


    @Override
    protected void onInflatView() {
        Log.e(TAG, "onInflatView: " );
        // When HXHelper does not count the message as picture-text, nothing is inflated here and
        // type keeps its value.
        if(HXHelper.getInstance().isPictureTxtMessage(message)) {
            try {
                JSONObject jsonMsg = message.getJSONObjectAttribute("track");
                // A missing messageType gives "", which falls through to the direction-based
                // picture layout.
                type = jsonMsg.optString("messageType", "");
                Log.e(TAG, "onInflatView: msg===" + jsonMsg.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            if (TextUtils.equals(type, "newEnquiry")) {
                inflater.inflate(R.layout.em_row_receive_new_enquiry, this);
            } else if (TextUtils.equals(type, "newQuotation")) {
                inflater.inflate(R.layout.em_row_send_new_quotation, this);
            } else {
                // RECEIVE picks the received layout; any other direction picks the sent one.
                inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.em_row_recieved_picture_new : R.layout.em_row_sent_picture_new, this);
            }
        }


    }

    @Override
    protected void onFindViewById() {
        Log.e(TAG, "onFindViewById: " );
        // These generic views are looked up for every type and are null in a layout that lacks
        // them.
        mTextViewDes = (TextView) findViewById(R.id.tv_send_desc);
        mTextViewprice = (TextView) findViewById(R.id.tv_send_price_new);
        mTV = (TextView) findViewById(R.id.tv_order);
        mImageView = (ImageView) findViewById(R.id.iv_sendPicture_add);
        mChatTextView = (TextView) findViewById(R.id.tv_chatcontent);
        view = findViewById(R.id.rl_picture_add);

        if (TextUtils.equals(type, "newEnquiry")) {
            titleTv = (TextView) findViewById(R.id.titleTv);
            carModelTv = (TextView) findViewById(R.id.carModelTv);
            partInforTv = (TextView) findViewById(R.id.partInforTv);
        } else if (TextUtils.equals(type, "newQuotation")) {
            nickTv = (TextView) findViewById(R.id.tv_nick);
            titleTv = (TextView) findViewById(R.id.titleTv);
            carModelTv = (TextView) findViewById(R.id.carModelTv);
            reportAcountTv = (TextView) findViewById(R.id.reportAcountTv);
        }
    }

    @Override
    protected void onUpdateView() {
        Log.e(TAG, "onUpdateView: " );
    }

    @Override
    protected void onSetUpView() {
        Log.e(TAG, "onSetUpView: " );


        JSONObject jsonMsg = null;
        JSONObject jsonUserInfo = null;
        try {
            jsonMsg = message.getJSONObjectAttribute("track");
            jsonUserInfo = message.getJSONObjectAttribute("userinfo");
            // Re-read here, and it decides which card is filled below.
            type=jsonMsg.optString("messageType","");
            Log.e(TAG, "onSetUpView: type"+type+"     jsonMsgType===="+jsonMsg.toString() );
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a readable track, the row keeps whatever text the inflated layout holds.
        if (jsonMsg == null) {
            return;
        }


            boolean isNewEnquiry = TextUtils.equals(type, "newEnquiry");

            if (isNewEnquiry) {
                // Brand, model and parts all come from IMEnquiryBean's parse of track.
                IMEnquiryBean imEnquiryBean = IMEnquiryBean.getEntityFromJSONObject(jsonMsg);
                String title = imEnquiryBean.getBrand_name();
                String carModel = imEnquiryBean.getModel_info();
                List<IMEnquiryBean.PartsInfoBean> partsInfo = imEnquiryBean.getParts_info();

                //渲染界面
                if (titleTv != null) {
                    title = TextUtils.isEmpty(title) ? "" : title;
                    titleTv.setText(title);
                }
                carModel = TextUtils.isEmpty(carModel) ? "" : carModel;
                carModelTv.setText(carModel);
                // Only the first part's name is shown, and an empty first name hides the whole
                // line even if later parts have names. With no parts, visibility is left as the
                // layout sets it.
                if (partsInfo != null && partsInfo.size() >= 1) {
                    String partName = partsInfo.get(0).getPart_name();
                    if (TextUtils.isEmpty(partName)) {
                        partInforTv.setVisibility(View.GONE);
                    } else {
                        partInforTv.setVisibility(View.VISIBLE);

                        // A part with a null num counts as one item; otherwise its num is added as
                        // an integer. For example, the first part "Pads" with num "2" and a second
                        // part with num null give "Pads等3件商品".
                        int jsonMsgItemCount = 0;
                        for (int i = 0; i < partsInfo.size(); i++) {
                            String partNum = partsInfo.get(i).getNum();
                            if (partNum == null) {
                                jsonMsgItemCount++;
                            } else {
                                jsonMsgItemCount += Integer.valueOf(partNum);
                            }
                        }
                        String content = partName + "等" + jsonMsgItemCount + "件商品";
                        partInforTv.setText(content);
                    }
                }

            } else if (TextUtils.equals(type, "newQuotation")) {
                // Nickname comes from the separate userinfo attribute; without it the nickname
                // view keeps its layout text.
                if (jsonUserInfo != null) {
                    String nickname = jsonUserInfo.optString("nickname", "");
                    if (nickTv != null) {
                        nickname = TextUtils.isEmpty(nickname) ? "" : nickname;
                        nickTv.setText(nickname);
                    }
                }
                String jsonMsgString = jsonMsg.toString();
                // Gson binds track's keys to IMReportBean's fields by name, unlike the enquiry
                // branch's static factory.
                IMReportBean iMReportBean = new Gson().fromJson(jsonMsgString, IMReportBean.class);
                String title = iMReportBean.getBrand_name();
                String carModel = iMReportBean.getModel_info();
                List<IMReportBean.AutopartsBean> autoparts = iMReportBean.getAutoparts();

                //渲染界面
                title = TextUtils.isEmpty(title) ? "" : title;
                titleTv.setText(title);
                carModel = TextUtils.isEmpty(carModel) ? "" : carModel;
                carModelTv.setText(carModel);

                // The total runs over every part, but whether it is shown depends only on the
                // first part's name.
                if (autoparts != null && autoparts.size() >= 1) {
                    String partName = autoparts.get(0).getPart_name();
                    if (TextUtils.isEmpty(partName)) {
                        reportAcountTv.setVisibility(View.GONE);
                    } else {
                        reportAcountTv.setVisibility(View.VISIBLE);
                        // As in ChatRowReport (the sender's row of the same card), an empty or
                        // missing part_num counts as 0 and a non-numeric one is skipped.
                        // For example "1" and "4" give "共报5个价格".
                        int jsonMsgItemCount = 0;
                        for (int i = 0; i < autoparts.size(); i++) {
                            String partNum = autoparts.get(i).getPart_num();
                            partNum = TextUtils.isEmpty(partNum) ? "0" : partNum;
                            try {
                                jsonMsgItemCount += Integer.valueOf(partNum);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String content = "共报" + jsonMsgItemCount + "个价格";
                        reportAcountTv.setText(content);
                    }
                }
            }
        }




    /**
     * Taps are ignored for every layout this row can show.
     */
    @Override
    protected void onBubbleClick() {

    }


}
