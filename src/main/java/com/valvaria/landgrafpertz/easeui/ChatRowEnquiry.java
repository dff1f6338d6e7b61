/*
 * Chat row that shows an enquiry summary. It inflates one layout and finds a single text view. On
 * setup it reads the message's "track" JSON attribute and writes the enquiry number, car model and
 * enquiry time into that view as one line. Updates and bubble taps do nothing.
 */
package com.valvaria.landgrafpertz.easeui;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.valvaria.landgrafpertz.R;

import org.json.JSONObject;

public class ChatRowEnquiry extends EaseChatRow {

    private TextView contentTv;

    public ChatRowEnquiry(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.em_row_receive_enquiry_detail_new, this);
    }

    @Override
    protected void onFindViewById() {
        // contentTv is only assigned here, so setup writes nothing unless this lookup has run
        // first.
        contentTv = (TextView) findViewById(R.id.contentTv);

    }

    @Override
    protected void onUpdateView() {

    }

    @Override
    protected void onSetUpView() {
        JSONObject jsonMsg=null;
        JSONObject jsonUserInfo=null;
        // If reading "track" throws, an empty object is used so every value below comes back as "".
        try {
            jsonMsg=message.getJSONObjectAttribute("track");
            jsonUserInfo=message.getJSONObjectAttribute("userinfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jsonMsg == null) {
            jsonMsg = new JSONObject();
        }
        String jsonMsgType = jsonMsg.optString("messageType");

        String jsonMsgTitle = jsonMsg.optString("title", "");

        String jsonDesc = jsonMsg.optString("description");



        String jsonMsgEnquirySn = jsonMsg.optString("enquirySn", "");
        String jsonMsgCarModel = jsonMsg.optString("carModel", "");
        String jsonEnquire = jsonMsg.optString("enquiryTime", "");


        // Missing keys fall back to "", so a track of {"enquirySn":"E1"} shows every label with
        // only E1 filled and the model and time blank.
        String content="询价单号 : "+jsonMsgEnquirySn+"   车型 : "+jsonMsgCarModel+"  询价时间 : "+jsonEnquire;

        // Covers a layout without R.id.contentTv, where findViewById returned null.
        if (contentTv != null) {
            contentTv.setText(content);
        }

    }

    @Override
    protected void onBubbleClick() {

    }
}
