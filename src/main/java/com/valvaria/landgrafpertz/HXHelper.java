/*
 * Turns messages from the IM client into system notifications and keeps the state that decides
 * when to stay quiet. init registers a listener that hands each received message to the Notifier,
 * and the Notifier posts only while the activity list is empty. Callers keep that list current
 * with pushActivity and popActivity. Sender nicknames are read from the local contact database for
 * each message. init must run before any message is handled, because getNotifier returns null
 * until then. The class also builds and detects the "track" JSON attribute that card messages
 * carry.
 */
package com.valvaria.landgrafpertz;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.valvaria.landgrafpertz.db.DemoDBManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's side of the IM (Hyphenate) client: the current IM user, the contacts' nicknames,
 * the new-message notifier and the stack of visible chat screens that keeps it quiet.
 */
public class HXHelper {

    private static final String TAG = "HXHelper";

    /**
     * Created lazily in getInstance; that method is synchronized, so two threads cannot create two
     * instances.
     */
    private static HXHelper instance;

    /**
     * Holds the application context rather than the one passed in, so the helper does not keep an
     * Activity alive.
     */
    private Context appContext;
    private Notifier notifier;
    private String currentUserName;
    /**
     * Newest entry first, and read or changed only inside synchronized methods of this object. A
     * non-empty list silences every notification.
     */
    private final List<Activity> activityList = new ArrayList<Activity>();

    private HXHelper() {
    }

    public static synchronized HXHelper getInstance() {
        if (instance == null) {
            instance = new HXHelper();
        }
        return instance;
    }

    /**
     * Called once from App.onCreate: messages that arrive while no chat screen is visible are
     * shown as a notification.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        notifier = new Notifier(appContext);
        // Only onMessageReceived does anything; command, read, delivered and changed events are
        // ignored.
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Each message gets its own onNewMsg call, but all of them share one notification
                // id. A batch of three messages therefore leaves only the third one's notification
                // showing.
                for (EMMessage message : messages) {
                    getNotifier().onNewMsg(message);
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        });
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public synchronized void pushActivity(Activity activity) {
        // A repeated push is ignored; a new activity goes to index 0, which keeps the list ordered
        // newest first.
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        // Removing an activity that is not in the list changes nothing.
        activityList.remove(activity);
    }

    private synchronized boolean hasForegroundActivies() {
        return activityList.size() != 0;
    }

    /**
     * Reads the database on every call, and Notifier calls it once for each notification to find
     * the sender's nickname.
     */
    public Map<String, EaseUser> getContactList() {
        return DemoDBManager.getInstance().getContactList();
    }

    // 保存IM用户的昵称
    public void saveContact(EaseUser user) {
        DemoDBManager.getInstance().saveContact(user);
    }

    /**
     * Goods, order, enquiry and quotation messages carry their card as the JSON attribute "track".
     */
    public boolean isPictureTxtMessage(EMMessage message) {
        try {
            // A null attribute, or any HyphenateException thrown while reading it, both mean "not
            // a card message".
            return message.getJSONObjectAttribute("track") != null;
        } catch (HyphenateException e) {
            return false;
        }
    }

    // 由消息卡片的字段组成"track"属性，失败时为null
    public static JSONObject getMessageExtFromPicture(Map<String, String> trackMap) {
        try {
            // Copies each entry as a string field. For example, the map {goods_id=12} becomes
            // {"goods_id":"12"}. An empty map gives an empty object, not null.
            JSONObject track = new JSONObject();
            for (Map.Entry<String, String> entry : trackMap.entrySet()) {
                track.put(entry.getKey(), entry.getValue());
            }
            return track;
        } catch (JSONException e) {
            Log.e(TAG, "getMessageExtFromPicture", e);
            return null;
        }
    }

    /**
     * Shows a notification for a new message unless a chat screen is on the stack.
     */
    public class Notifier {

        private static final String CHANNEL_ID = "hx_message";
        /**
         * Every notification uses this one id, so each new message replaces the previous
         * notification instead of stacking beside it.
         */
        private static final int NOTIFY_ID = 341;

        private final Context context;

        Notifier(Context context) {
            this.context = context;
        }

        public void onNewMsg(EMMessage message) {
            // Returns before touching NotificationManager while any pushed activity is still
            // listed, so an activity that is never popped keeps all notifications off.
            if (hasForegroundActivies()) {
                return;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0 (API 26). This runs on every
            // message, and re-creating a channel with an id that already exists does not create a
            // second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            EaseUser user = getContactList().get(message.getFrom());
            // Falls back to the raw IM user name when the sender has no saved contact.
            String from = user != null ? user.getNick() : message.getFrom();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(from + "发来一条新消息")
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);
            manager.notify(NOTIFY_ID, builder.build());
        }
    }
}
