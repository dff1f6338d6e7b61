/*
 * Exercises CarFrameActivity's look-ups: a VIN typed on the keyboard, a VIN from a recogniser
 * chosen in a dialog, a model from the car style picker, and VINs that are malformed or cannot be
 * decoded. Each test starts the screen as Navigate does from a plain Activity and waits for
 * tv_result_count to show the count. It then follows btn_go_parts_purchase. With the EPC page type
 * that button starts the catalogue, recorded on the application; with the VIN type it starts
 * CarDetailActivity, recorded on the activity. The server's record count shows whether a search
 * reached it.
 */
package com.valvaria.landgrafpertz.modules.vinsearch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.minovel.EtoVinActivity;
import com.solderel.epc.activity.EPCStructureChatActivity;
import com.solderel.vin.BaiduVinActivity;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.activity.LoginActivity2;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.CarDetailActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.CarFrameActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarDataBean;
import com.valvaria.landgrafpertz.modules.vinsearch.enums.CarFramePageType;
import com.valvaria.landgrafpertz.navigate.Navigate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.click;
import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.records;
import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.typeAndSearch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Looking a car up by VIN (typed, from a photo) or by picking its model, from the home screen's cells. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CarFrameActivityTest {
    /**
     * The model title the result pager shows for VIN LSVAL6BR0KN021573, shared by two tests.
     */
    private static final String LAVIDA = "上汽大众 朗逸 2019款 1.5L 自动风尚版";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = VinSearchTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** CarFrameActivity as the home screen's cell starts it (HomeFragment -> Navigate.startCarFrameActivity). */
    private static CarFrameActivity carFrame(CarFramePageType pageType) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.startCarFrameActivity(home, "vehicle_part", "", pageType);
        return Robolectric.buildActivity(CarFrameActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks from the window's decor view, so ids anywhere in the activity's window are found.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps an item of the dialog shown (the recogniser chooser). */
    private static void choose(int item) {
        // Works on the most recent dialog, so it must follow the tap that shows the chooser. The
        // item index is passed as both position and id.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    private static void awaitResult(CarFrameActivity activity, String count) {
        // The search is only finished once the count text equals the expected one, such as the
        // one-model text.
        Wait.until("the search result", () -> count.equals(text(activity, R.id.tv_result_count)));
    }

    @Test
    public void vinTypedOnTheKeyboardOpensTheCatalogueWithTheLoginsToken() {
        // log in as the app does: the login writes the data platform's token that the libraries read
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.access_token, "");
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        ((EditText) login.findViewById(R.id.de_login_name)).setText("wangqiang");
        ((EditText) login.findViewById(R.id.de_login_password)).setText("wq123456");
        login.findViewById(R.id.de_login_sign).performClick();
        Wait.until("the data platform's token",
                () -> !SpUtil.getString(login, Constant.access_token, "").isEmpty());
        // The home screen is built only after the token exists, as it would be after a real login.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();

        GridView grid = main.findViewById(R.id.changyongGridview);
        grid.performItemClick(null, 7, 7); // Epc查询
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The home cell starts the frame screen in EPC mode, which sends the purchase button to
        // the catalogue.
        assertEquals(CarFramePageType.EPC, intent.getSerializableExtra("mPageType"));
        CarFrameActivity activity = Robolectric.buildActivity(CarFrameActivity.class, intent).setup().get();
        typeAndSearch(activity, activity.findViewById(R.id.et_search_input), "LSVAL6BR0KN021573");
        awaitResult(activity, "共找到1个车型");
        assertEquals(LAVIDA, text(activity.findViewById(R.id.vp_result_detail), R.id.tv_title_type));

        click(activity.findViewById(R.id.btn_go_parts_purchase));
        Application app = RuntimeEnvironment.getApplication();
        // The catalogue is started through the application rather than the activity, so its intent
        // is read from the application's shadow.
        Intent epc = shadowOf(app).getNextStartedActivity();
        assertEquals(EPCStructureChatActivity.class.getName(), epc.getComponent().getClassName());
        // The catalogue gets the tid of the decoded car, the same car the detail test reads from
        // epc_cars.
        assertEquals("T30125018", epc.getStringExtra("tid"));
        EPCStructureChatActivity catalogue = Robolectric.buildActivity(EPCStructureChatActivity.class, epc).setup().get();
        Wait.until("the catalogue's car", () -> "大众".equals(text(catalogue, com.solderel.epc.R.id.brand_name_tv)));
    }

    @Test
    public void vinFromAPhotoOpensTheCarDetail() {
        CarFrameActivity activity = carFrame(CarFramePageType.VIN);
        click(activity.findViewById(R.id.iv_camera_icon));
        // The second chooser item only has its started class checked; no result is fed back for
        // it.
        choose(1);
        assertEquals(EtoVinActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        click(activity.findViewById(R.id.iv_camera_icon));
        choose(0);
        ShadowActivity.IntentForResult baidu = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BaiduVinActivity.class.getName(), baidu.intent.getComponent().getClassName());
        // Answers the first recogniser with RESULT_OK and a vin_result, as that recogniser would.
        // The screen writes the VIN into the search field and searches with it.
        shadowOf(activity).receiveResult(baidu.intent, Activity.RESULT_OK,
                new Intent().putExtra("vin_result", "LFMAP86C8K0202391"));
        awaitResult(activity, "共找到1个车型");
        assertEquals("LFMAP86C8K0202391", text(activity, R.id.et_search_input));

        click(activity.findViewById(R.id.btn_go_parts_purchase));
        // In VIN mode the purchase button opens CarDetailActivity with the VIN and the decoded car
        // bean.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("LFMAP86C8K0202391", detail.getStringExtra("vin_code"));
        assertEquals("T30125019", ((CarDataBean) detail.getSerializableExtra("carInfoBean")).getTid());

        // a second look-up on the same screen shows the second car
        ((EditText) activity.findViewById(R.id.et_search_input)).setText("LSVAL6BR0KN021573");
        // A second search on the same screen must replace the first result, not keep it.
        click(activity.findViewById(R.id.iv_search_icon));
        Wait.until("the second car", () -> LAVIDA.equals(text(activity.findViewById(R.id.vp_result_detail),
                R.id.tv_title_type)));
    }

    @Test
    public void pickedCarModelIsShown() {
        CarFrameActivity activity = carFrame(CarFramePageType.VIN);
        click(activity.findViewById(R.id.tv_select_car));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Resolving through the package manager gives the activity that would handle the intent,
        // whether or not the intent names its class.
        ResolveInfo resolved = activity.getPackageManager().resolveActivity(picker.intent, 0);
        assertEquals("valvaria.library.selectcarstyle.SelectCayStyleActivity", resolved.activityInfo.name);

        // The picker answers with a tid, and the screen looks that model up directly.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("tid", "T30125014"));
        awaitResult(activity, "共找到1个车型");
        assertEquals("一汽-大众 速腾 2019款 280TSI DSG舒适型",
                text(activity.findViewById(R.id.vp_result_detail), R.id.tv_title_type));
    }

    @Test
    public void wrongVinsGiveTheirMessages() throws Exception {
        CarFrameActivity activity = carFrame(CarFramePageType.VIN);
        int before = records(server);
        // This VIN has 16 characters. The length check fires before any request, so the record
        // count stays the same.
        typeAndSearch(activity, activity.findViewById(R.id.et_search_input), "LSVAL6BR0KN02157");
        assertEquals("请输入正确的17位车架号", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing asked", before, records(server));

        // a VIN the platform cannot decode: nothing found, and the look-up goes into the history
        ((EditText) activity.findViewById(R.id.et_search_input)).setText("LGBH52E02KY612870");
        click(activity.findViewById(R.id.iv_search_icon));
        Wait.until("the answer", () -> activity.findViewById(R.id.tv_none_prompt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals(before + 1, records(server));

        // a recogniser that read nothing answers RESULT_OK with its message
        click(activity.findViewById(R.id.iv_camera_icon));
        choose(0);
        ShadowActivity.IntentForResult baidu = shadowOf(activity).getNextStartedActivityForResult();
        // The recogniser reports failure through RESULT_OK with its message as vin_result, and the
        // screen shows that message as a toast instead of searching.
        shadowOf(activity).receiveResult(baidu.intent, Activity.RESULT_OK, new Intent().putExtra("vin_result", "识别失败"));
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        // With no car found yet, the purchase button only shows a toast.
        click(activity.findViewById(R.id.btn_go_parts_purchase));
        assertEquals("请先查询车型", ShadowToast.getTextOfLatestToast());
    }
}
