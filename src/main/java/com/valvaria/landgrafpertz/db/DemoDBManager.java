/*
 * Stores IM contacts in a per-user SQLite database through one shared instance. Every read and
 * write goes through getDatabase, which names the file after the current IM user. It reopens the
 * helper when that user or the application instance has changed. closeDB drops the helper so the
 * next call opens afresh. All public methods are synchronized on the instance, so calls from
 * several threads take turns.
 */
package com.valvaria.landgrafpertz.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.valvaria.landgrafpertz.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM contacts (user name and nickname) of the logged-in IM user, in a database of that
 * user's own. closeDB closes it before another user logs in.
 */
public class DemoDBManager {

    private static final String TAG = "DemoDBManager";

    private static final String TABLE_USERS = "users";
    private static final String COLUMN_NAME_ID = "username";
    private static final String COLUMN_NAME_NICK = "nick";
    private static final int DATABASE_VERSION = 1;

    /**
     * Created together with the class, so getInstance always returns this same object.
     */
    private static DemoDBManager dbMgr = new DemoDBManager();

    private DbOpenHelper dbHelper;
    private Context dbContext;
    private String dbName;

    private DemoDBManager() {
    }

    public static synchronized DemoDBManager getInstance() {
        return dbMgr;
    }

    /**
     * The database of the logged-in IM user in the running application; it is opened again when
     * either has changed since it was opened.
     */
    private synchronized SQLiteDatabase getDatabase() {
        String user = EMClient.getInstance().getCurrentUser();
        // User u1 maps to u1_demo.db; a null user maps to a name with no user prefix.
        String name = (user == null ? "" : user) + "_demo.db";
        // The context is compared by identity, so either a new App instance or a different user
        // name closes the old helper.
        if (dbHelper != null && (dbContext != App.getInstance() || !name.equals(dbName))) {
            closeDB();
        }
        if (dbHelper == null) {
            dbContext = App.getInstance();
            dbName = name;
            dbHelper = new DbOpenHelper(dbContext, dbName);
        }
        // SQLiteOpenHelper creates the file and calls onCreate the first time it is opened.
        return dbHelper.getWritableDatabase();
    }

    public synchronized void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_ID, user.getUsername());
        values.put(COLUMN_NAME_NICK, user.getNick());
        // replace is SQLite's insert-or-replace keyed on the username primary key, so saving a
        // user again overwrites the stored nickname instead of adding a row.
        getDatabase().replace(TABLE_USERS, null, values);
    }

    public synchronized Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<String, EaseUser>();
        Cursor cursor = getDatabase().query(TABLE_USERS, new String[]{COLUMN_NAME_ID, COLUMN_NAME_NICK},
                null, null, null, null, null);
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                EaseUser user = new EaseUser(cursor.getString(0));
                user.setNickname(cursor.getString(1));
                // Keyed by username, matching the table's primary key, so each user appears once.
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            // Clearing the reference makes the next getDatabase build a new helper.
            dbHelper = null;
        }
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context, String name) {
            super(context, name, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_USERS + " (" + COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_NAME_NICK + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
