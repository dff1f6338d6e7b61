/*
 * Covers the client details screen and its credit settings screen against records the test adds to
 * the server's tables: newClient adds a client, limits adds its credit settings, and details opens
 * ClientDetialNewActivity by id and waits until the platform name shows that loading is done.
 * Changes are checked on screen and on the same JsonObject the test added to the table.
 * LedgerSettingActivity works out the available limit from the credit limit, the opening
 * receivable and the balance, and refuses a limit that is empty or below what has already been
 * spent.
 */
package com.valvaria.landgrafpertz.modules.client;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.client.activity.ClientDetialNewActivity;
import com.valvaria.landgrafpertz.modules.client.activity.LedgerSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A client's details: its level changed, its credit (挂账) settings saved and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ClientDetialNewActivityTest {

    /**
     * Kept from setUp so each test can add records to the server's tables and read them back.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A client of its own for each test (the server's records outlive a test class). */
    private JsonObject newClient(long id) {
        // The mobile ends with the id, so every test's client, 7301 to 7303, has its own mobile.
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("companyId", "1001");
        c.addProperty("platformId", "1");
        c.addProperty("storeName", "栖霞永安汽修");
        c.addProperty("relation", "陈军");
        c.addProperty("mobile", "1391234" + id);
        // The screen turns adCode into the province, city and district text asserted in
        // levelAndCreditAreChanged.
        c.addProperty("adCode", 320104);
        c.addProperty("address", "长乐路20号");
        c.addProperty("levelId", 11);
        c.addProperty("levelName", "普通客户");
        c.addProperty("sex", 1);
        c.addProperty("createTime", "2026-09-01 08:00:00");
        // The record added to the table is returned, so a test can see the server's edits on this
        // object.
        server.table("clients").add(c);
        return c;
    }

    private static ClientDetialNewActivity details(long id) {
        ClientDetialNewActivity details = Robolectric.buildActivity(ClientDetialNewActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The platform name only appears once the client has loaded, so it marks the end of
        // loading.
        Wait.until("the client", () -> "南京汽配城".equals(text(details, R.id.platformNameTv)));
        return details;
    }

    @Test
    public void levelAndCreditAreChanged() {
        JsonObject client = newClient(7301);
        ClientDetialNewActivity details = details(7301);
        assertEquals("江苏省南京市秦淮区", text(details, R.id.tv_address));
        assertEquals("普通客户", text(details, R.id.levelNameTv));
        // 客户区域 is the company line, which the answer does not carry: not the level again
        assertEquals("", text(details, R.id.custom_areaTv));

        // the level list comes after the client; until then the dialog is empty
        Wait.until("the level list", () -> {
            // Each try idles, opens the level dialog and keeps it only when it lists all three
            // levels; otherwise the dialog is dismissed so the next try opens a new one.
            ShadowLooper.idleMainLooper();
            details.findViewById(R.id.levelLl).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog.getListView() != null && dialog.getListView().getAdapter().getCount() == 3) {
                return true;
            }
            dialog.dismiss();
            return false;
        });
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("金牌客户", items.getAdapter().getItem(2));
        // Picking item 2 sends the change, after which both the label on screen and the stored
        // record show the new level.
        items.performItemClick(null, 2, 2);
        Wait.until("the new level", () -> "金牌客户".equals(text(details, R.id.levelNameTv)));
        assertEquals("金牌客户", client.get("levelName").getAsString());

        // Idled first so this click does not fall in the same looper turn as the level change.
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.availableLimitLl).performClick();
        Intent started = shadowOf(details).getNextStartedActivityForResult().intent;
        LedgerSettingActivity ledger = Robolectric.buildActivity(LedgerSettingActivity.class, started).setup().get();
        // The settings load asynchronously; the bill type text marks the load, and closeRb starts
        // checked for a client without settings.
        Wait.until("the credit settings", () -> "固定额度".equals(text(ledger, R.id.billTypeTv)));
        assertTrue(((RadioButton) ledger.findViewById(R.id.closeRb)).isChecked());
        ((RadioButton) ledger.findViewById(R.id.openRb)).setChecked(true);
        ((EditText) ledger.findViewById(R.id.limitEt)).setText("5000");
        ((EditText) ledger.findViewById(R.id.initReceivableEt)).setText("200");
        // 4800.0 is the limit 5000 minus the opening receivable 200, shown as a double.
        assertEquals("4800.0", text(ledger, R.id.availableLimitTv));
        ledger.findViewById(R.id.tv_add).performClick();
        Wait.until("the save", ledger::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The settings result goes back to the details screen, which then shows the same available
        // limit.
        shadowOf(details).receiveResult(started, shadowOf(ledger).getResultCode(), shadowOf(ledger).getResultIntent());
        Wait.until("the new available limit", () -> "4800.0".equals(text(details, R.id.availableLimitTv)));
        // A second settings screen built from the same intent loads from the server again, so its
        // values show what was saved.
        LedgerSettingActivity again = Robolectric.buildActivity(LedgerSettingActivity.class, started).setup().get();
        Wait.until("the saved settings", () -> "5000".equals(text(again, R.id.limitEt)));
        assertTrue(((RadioButton) again.findViewById(R.id.openRb)).isChecked());
        assertEquals("200", text(again, R.id.initReceivableEt));
    }

    /** Fixed-limit credit settings of 8000 for the client, id 2000 above its own. */
    private JsonObject limits(int customerId, String selfDefine, String receivableLeft) {
        // selfDefine and receivableLeft vary per test, while bill type 1, limit 8000, opening
        // receivable 0 and status 1 are the same for each.
        JsonObject limits = new JsonObject();
        limits.addProperty("id", customerId + 2000);
        limits.addProperty("customerId", customerId);
        limits.addProperty("billType", "1");
        limits.addProperty("limit", "8000");
        limits.addProperty("initReceivable", "0");
        limits.addProperty("selfDefine", selfDefine);
        limits.addProperty("status", "1");
        limits.addProperty("receivableLeft", receivableLeft);
        server.table("customerLimits").add(limits);
        return limits;
    }

    @Test
    public void aCreditBalanceRaisesTheAvailableLimit() {
        newClient(7303);
        // the client has paid 300 ahead
        limits(7303, "2", "-300");
        LedgerSettingActivity ledger = Robolectric.buildActivity(LedgerSettingActivity.class,
                new Intent().putExtra("id", 7303L)).setup().get();
        Wait.until("the credit settings", () -> "8000".equals(text(ledger, R.id.limitEt)));
        ((EditText) ledger.findViewById(R.id.limitEt)).setText("5000");
        // 5300.0 is the new limit 5000 minus the balance of -300, so the amount paid ahead adds to
        // what can be spent.
        assertEquals("5300.0", text(ledger, R.id.availableLimitTv));
    }

    @Test
    public void limitBelowTheBalanceOrEmptyIsRefused() {
        JsonObject client = newClient(7302);
        JsonObject limits = limits(7302, "1", "3500");
        LedgerSettingActivity ledger = Robolectric.buildActivity(LedgerSettingActivity.class,
                new Intent().putExtra("id", 7302L)).setup().get();
        Wait.until("the credit settings", () -> "8000".equals(text(ledger, R.id.limitEt)));
        // 4500.0 is the limit 8000 minus the 3500 already spent, with an opening receivable of 0.
        assertEquals("4500.0", text(ledger, R.id.availableLimitTv));
        // With these settings the opening receivable cannot be edited.
        assertTrue(!ledger.findViewById(R.id.initReceivableEt).isEnabled());

        ((EditText) ledger.findViewById(R.id.limitEt)).setText("3000");
        // Typing 3000, below the 3500 already spent, shows the warning as soon as the text
        // changes, before any save.
        assertEquals("授信额度不能小于消费额度", ShadowToast.getTextOfLatestToast());
        ledger.findViewById(R.id.tv_add).performClick();
        // Saving with that limit is refused with the same toast.
        assertEquals("授信额度不能小于消费额度", ShadowToast.getTextOfLatestToast());
        // Idled so the next click is taken in a fresh looper turn.
        ShadowLooper.idleMainLooper();
        ((EditText) ledger.findViewById(R.id.limitEt)).setText("");
        ledger.findViewById(R.id.tv_add).performClick();
        assertEquals("授信额度不能为空", ShadowToast.getTextOfLatestToast());
        // The stored record still holds 8000, so neither refused save reached the server.
        assertEquals("8000", limits.get("limit").getAsString());
        // Both refusals leave the settings screen open.
        assertTrue(!ledger.isFinishing());
    }
}
