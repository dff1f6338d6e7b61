/*
 * Checks the car detail screen and its chain into the parts catalogue library. One car is read
 * from the server's epc_cars table and CarDetailActivity is started through Navigate, the way the
 * frame screen starts it. The test then follows each started intent through the catalogue, picture
 * and sub-assembly screens. Finally it expects the editor to be started from the detail screen,
 * with the catalogue picture's path in its url. Robolectric only records the starts, so next()
 * checks each target's class and builds it by hand.
 */
package com.valvaria.landgrafpertz.modules.vinsearch;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solderel.epc.activity.EPCSecondLevelActivity;
import com.solderel.epc.activity.EPCStructureChatActivity;
import com.solderel.epc.activity.SubAssemblyDetialsActivity;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.draw_view.DrawViewActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.CarDetailActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarDataBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;
import standin.Wait;

import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.click;
import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.laidOut;
import static com.valvaria.landgrafpertz.modules.vinsearch.VinSearchTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A car's details, its parts catalogue, and a catalogue picture handed to the app's editor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CarDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // signIn hands back the server, which is kept so its tables can be read.
        server = VinSearchTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** CarDetailActivity as CarFrameActivity opens it, with the decoded car of T30125018. */
    private CarDetailActivity carDetail() {
        // If no record has that tid, car stays null and null is passed on. If several match, the
        // last one wins.
        CarDataBean car = null;
        // The server object's monitor is held while the table is walked, so the walk cannot
        // interleave with other code that synchronizes on the same server.
        synchronized (server) {
            for (JsonElement e : server.table("epc_cars")) {
                if ("T30125018".equals(e.getAsJsonObject().get("tid").getAsString())) {
                    car = new Gson().fromJson(e, CarDataBean.class);
                }
            }
        }
        // A bare Activity serves as the launcher, so the intent Navigate starts is captured on its
        // shadow.
        Activity carFrame = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.startCarDetailActivity(carFrame, car, "LSVAL6BR0KN021573", "", null);
        return Robolectric.buildActivity(CarDetailActivity.class, shadowOf(carFrame).getNextStartedActivity()).setup().get();
    }

    /**
     * Each info row holds a label in title_front and a value in title_behind. They are joined as
     * label=value, for example the first assertion's brand row.
     */
    private static String row(Activity activity, int rowId) {
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.title_front)).getText() + "="
                + ((TextView) activity.findViewById(rowId).findViewById(R.id.title_behind)).getText();
    }

    /**
     * Asserts that the last started intent targets the expected class before building that
     * activity. A missing start fails with a null intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void showsTheCarAndHandsACataloguePictureToTheEditor() {
        CarDetailActivity detail = carDetail();
        assertEquals("品牌=大众", row(detail, R.id.title_brand));
        assertEquals("车辆配置=上汽大众 朗逸 2019款 1.5L 自动风尚版", row(detail, R.id.title_vehicle_configuration));
        assertEquals("发动机=EA211 DMB", row(detail, R.id.title_engine_model));
        assertEquals("新车价=11.69万", row(detail, R.id.title_new_price));

        click(detail.findViewById(R.id.btn_go_parts_purchase));
        EPCStructureChatActivity catalogue = next(detail, EPCStructureChatActivity.class);
        ViewPager groups = catalogue.findViewById(com.solderel.epc.R.id.mainVp);
        // The pager's adapter and the first group page's view both appear only after loading, so
        // the test waits for both before it looks for rows.
        Wait.until("the catalogue", () -> groups.getAdapter() != null
                && ((FragmentStatePagerAdapter) groups.getAdapter()).getItem(0).getView() != null);
        RecyclerView rows = ((FragmentStatePagerAdapter) groups.getAdapter()).getItem(0).getView()
                .findViewById(com.solderel.epc.R.id.recycleView);
        laidOut(rows).getChildAt(1).performClick(); // 机油滤清器

        EPCSecondLevelActivity pictures = next(catalogue, EPCSecondLevelActivity.class);
        RecyclerView pictureList = pictures.findViewById(com.solderel.epc.R.id.mainRv);
        // The picture list is expected to hold one picture, and the sub-assembly below two parts.
        Wait.until("the pictures", () -> rows(pictureList) == 1);
        laidOut(pictureList).getChildAt(0).performClick();

        SubAssemblyDetialsActivity subAssembly = next(pictures, SubAssemblyDetialsActivity.class);
        RecyclerView parts = subAssembly.findViewById(com.solderel.epc.R.id.recycleView);
        Wait.until("the parts", () -> rows(parts) == 2);
        click(subAssembly.findViewById(com.solderel.epc.R.id.show_big_img));

        // The editor's intent is taken from the detail screen, not the sub-assembly screen, so the
        // catalogue hands the picture back to the screen that opened it.
        DrawViewActivity draw = next(detail, DrawViewActivity.class);
        // The url has to carry the picture path built from the car's tid.
        assertTrue(draw.getIntent().getStringExtra("url").contains("pic_path=epc/T30125018/P1003_1.png"));
    }
}
