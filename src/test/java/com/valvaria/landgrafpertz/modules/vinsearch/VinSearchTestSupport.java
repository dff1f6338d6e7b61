package com.valvaria.landgrafpertz.modules.vinsearch;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solderel.epc.navigate.EPCAgent;
import com.talrelor.library.KeyboardUtil;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** What the VIN search tests share: the login's data-platform token, the VIN keyboard, lists. */
final class VinSearchTestSupport {
    static final String TOKEN = "vinsearch-test-token";

    private VinSearchTestSupport() {
    }

    /**
     * What LoginActivity2 leaves: the data platform's token (handed out to the account pj_data01)
     * in the prefs file "config". EPCAgent is a singleton on the application context and each
     * test has an application of its own, as each start of the app has.
     */
    static StandInServer signIn() throws Exception {
        StandInServer server = StandInServer.start();
        JsonObject issued = new JsonObject();
        issued.addProperty("access_token", TOKEN);
        issued.addProperty("username", "pj_data01");
        synchronized (server) {
            server.table("dataPlatformTokens").add(issued);
        }
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.access_token, TOKEN);
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.datausername, "pj_data01");
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.datapassword, "Data#2024pj");
        Field instance = EPCAgent.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return server;
    }

    /** The history records of the account pj_data01 that the server holds. */
    static int records(StandInServer server) throws IOException {
        int count = 0;
        synchronized (server) {
            for (JsonElement e : server.table("vinSearchLogs")) {
                count += "pj_data01".equals(e.getAsJsonObject().get("username").getAsString()) ? 1 : 0;
            }
        }
        return count;
    }

    /** A look-up of this account made just now (the newest of its history). */
    static void addRecord(StandInServer server, String vin, String tid) {
        synchronized (server) {
            JsonArray logs = server.table("vinSearchLogs");
            long id = 0;
            for (JsonElement e : logs) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", id + 1);
            record.addProperty("username", "pj_data01");
            record.addProperty("vin", vin);
            record.addProperty("tid", tid);
            record.addProperty("status", 1);
            record.addProperty("ctime", System.currentTimeMillis());
            logs.add(record);
        }
    }

    /** Touches a field (the VIN keyboard comes up), types the text on it and presses its search key. */
    static void typeAndSearch(Activity activity, View field, String text) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (char c : text.toCharArray()) {
            tapKey(activity, c);
        }
        tapKey(activity, KeyboardUtil.KEYCODE_SEARCH);
    }

    private static void tapKey(Activity activity, int code) {
        KeyboardView keyboardView = activity.findViewById(com.talrelor.library.R.id.vin_keyboard_view);
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                float x = keyboardView.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboardView.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /** Lays a list out, so that its rows are views. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps a view and lets the main looper run (ButterKnife takes no other tap until it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
