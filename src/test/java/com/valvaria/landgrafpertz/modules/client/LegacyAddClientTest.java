/*
 * Walks the add-client path from the legacy main screen. The test logs in, builds MainActivity2
 * from the intent the login starts and clicks the fourth menu cell. It then fills and submits
 * AddClientActivity's form and finds the new row in StandInServer's clients table by its mobile
 * number. The form loads areas, grades and a location in the background. The test first submits
 * too early, to see the area check, then waits on those values (read by reflection) before using
 * the area, type and grade dialogs. A second test switches to a company id without grades and
 * checks that the grade row stays empty.
 */
package com.valvaria.landgrafpertz.modules.client;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.dialog.BaseDialog;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.activity.LoginActivity;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;
import com.valvaria.landgrafpertz.modules.client.activity.AddClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy main screen's 新增客户 cell: AddClientActivity's form saves the customer on the legacy host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LegacyAddClientTest {

    @Before
    public void setUp() throws Exception {
        // The returned server isn't kept; the saved row is later reached through another start()
        // call.
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMenuCellOpensTheFormWhichSavesTheClient() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_edit)).setText("wangqiang");
        ((EditText) login.findViewById(R.id.password_edit)).setText("wq123456");
        login.findViewById(R.id.login_btn).performClick();
        // The login answers asynchronously; peekNextStartedActivity only looks, so the same intent
        // is still there for getNextStartedActivity to take below.
        Wait.until("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        GridView menu = main.findViewById(R.id.gv_main_menu);
        // Cells appear once the menu adapter fills the grid; more than three children means index
        // 3, the fourth cell, exists.
        Wait.until("the menu", () -> menu.getChildCount() > 3);
        View cell = menu.getChildAt(3);
        assertEquals("新增客户", ((TextView) cell.findViewById(R.id.tv_item)).getText().toString());
        cell.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddClientActivity.class.getName(), started.getComponent().getClassName());

        AddClientActivity form = Robolectric.buildActivity(AddClientActivity.class, started).setup().get();
        // An eleven-digit mobile that differs between runs: if nanoTime % 100000000 is 4567,
        // adding 100000000 gives 100004567, substring(1) keeps 00004567, and the mobile is
        // 13900004567.
        String mobile = "139" + String.valueOf(System.nanoTime() % 100000000L + 100000000L).substring(1);
        ((TextView) form.findViewById(R.id.tv_companyname)).setText("栖霞宏远汽修");
        ((TextView) form.findViewById(R.id.tv_Person)).setText("赵宏远");
        ((TextView) form.findViewById(R.id.tv_moblile)).setText(mobile);
        ((TextView) form.findViewById(R.id.tv_receiveAddress)).setText("仙林大道66号");
        form.findViewById(R.id.tv_stumit).performClick();
        // With no area chosen, the submit must stop at the area check and show its toast.
        assertEquals("区域不能为空！", ShadowToast.getTextOfLatestToast());

        TextView located = form.findViewById(R.id.tv_Result);
        // Three things load in the background: the location text, the form's private grade list
        // gradlelst and BaseDialog's static province list; the dialogs below need all of them.
        Wait.until("the areas, grades and location", () -> located.getText().length() > 0
                && field(form, AddClientActivity.class, "gradlelst") != null
                && !((java.util.List<?>) field(null, BaseDialog.class, "provinceDatas")).isEmpty());
        form.findViewById(R.id.rl_area).performClick();
        // Confirms the area dialog as it opens, keeping its initial choice.
        click(ShadowDialog.getLatestDialog(), R.id.btn_sure);
        form.findViewById(R.id.rl_customerstyle).performClick();
        // The customer-type option is found by its text in the dialog's view tree; the saved type
        // is expected to be 2.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "汽修店");
        form.findViewById(R.id.rl_customerGrade).performClick();
        // Picks the second grade in the alert's list; the saved levelName is checked below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        form.findViewById(R.id.tv_stumit).performClick();

        // A successful save finishes the form, and the success toast confirms it.
        Wait.until("the answer", () -> form.isFinishing());
        assertEquals("添加客户成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = null;
        // Every client row is scanned; a later row with the same mobile would replace an earlier
        // match.
        for (JsonElement c : StandInServer.start().table("clients")) {
            if (mobile.equals(c.getAsJsonObject().get("mobile").getAsString())) {
                saved = c.getAsJsonObject();
            }
        }
        assertNotNull(saved);
        assertEquals("栖霞宏远汽修", saved.get("storeName").getAsString());
        assertEquals("金牌会员", saved.get("levelName").getAsString());
        assertEquals("2", saved.get("type").getAsString());
        // The area code's value depends on the area data, so the test checks only that it is
        // there.
        assertTrue(saved.get("adCode").getAsString().length() > 0);
    }

    @Test
    public void aCompanyWithoutGradesKeepsTheForm() {
        // Company 1099 is expected to have no grades, so the empty grade answer shows the no-data
        // toast.
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.COMPANYID, "1099");
        AddClientActivity form = Robolectric.buildActivity(AddClientActivity.class).setup().get();
        Wait.until("the empty grade list", () -> ShadowToast.showedToast("没查到数据哦，亲"));
        form.findViewById(R.id.rl_customerGrade).performClick();
        // With no grades to choose from, clicking the grade row must leave the grade name blank.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_GradeName)).getText().toString());
    }

    /**
     * Reads a declared field, private ones included; owner is null for a static field such as
     * provinceDatas. Reflection failures are rethrown unchecked, so callers need no throws clause.
     */
    private static Object field(Object owner, Class<?> type, String name) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void click(Dialog dialog, int id) {
        // Looks the id up in the dialog's decor view, so the dialog must already have a window.
        dialog.getWindow().getDecorView().findViewById(id).performClick();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text. A match returns
     * performClick's result, which is true only when a click listener ran; on false the search
     * moves on to the next sibling. Returns false when nothing matched and was clicked.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
