/*
 * Stands in for the iFlytek speech SDK's recognizer dialog (no registry serves the SDK). There is
 * no speech service: the dialog, built in code, asks the user to speak and hears nothing, so it
 * reports nothing until the user closes it. When the system property
 * "landgrafpertz.speech.text" is set, that text is what was "said": show() hands it to the
 * listener as one final result in the SDK's JSON form, on the main thread, and closes the dialog.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    private static final String TAG = "RecognizerDialog";
    /** The setting that gives the recognised text. */
    public static final String PROPERTY_TEXT = "landgrafpertz.speech.text";

    private final Map<String, String> parameters = new HashMap<String, String>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        setTitle("语音输入");
        TextView hint = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        hint.setGravity(Gravity.CENTER);
        hint.setText("请开始说话…");
        setContentView(hint);
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        Log.d(TAG, "show: " + parameters);
        final String text = System.getProperty(PROPERTY_TEXT);
        if (text == null || text.length() == 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(new RecognizerResult(resultJson(text)), true);
                }
                dismiss();
            }
        });
    }

    /** {"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]}: the whole text as one word. */
    private static String resultJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject()
                    .put("sn", 1)
                    .put("ls", true)
                    .put("ws", new JSONArray().put(segment))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
