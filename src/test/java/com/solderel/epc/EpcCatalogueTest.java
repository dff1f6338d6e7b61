/*
 * Opens EPCStructureChatActivity for a car id (tid) against StandInServer and checks the car's
 * header, its picture and the group tabs in its ViewPager. Before each test the server is started,
 * the sign-in token is stored and the EPCAgent singleton is cleared, so every test's agent belongs
 * to its own application. The screen fills in later, so each step waits with Wait.until on what it
 * shows before asserting. A car change goes through the picker's activity result carrying the new
 * tid. The tests check that the catalogue kind chosen with the radio buttons carries over a car
 * change. The last test covers a car with no catalogue and an unknown car, both answered by a
 * toast.
 */
package com.solderel.epc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.solderel.epc.activity.EPCStructureChatActivity;
import com.solderel.epc.navigate.EPCAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;
import standin.Wait;

import static com.solderel.epc.EpcTestSupport.click;
import static com.solderel.epc.EpcTestSupport.column;
import static com.solderel.epc.EpcTestSupport.shownPage;
import static com.solderel.epc.EpcTestSupport.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing one car's parts catalogue (EPCStructureChatActivity with its EpcFragment tabs). */
@RunWith(RobolectricTestRunner.class)
public class EpcCatalogueTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        EpcTestSupport.signIn(EpcTestSupport.TOKEN);
        // Without this, the singleton made in an earlier test would still hold that test's
        // application.
        EpcTestSupport.freshAgent();
    }

    /**
     * Builds the activity with setup() from a given intent. The String overload makes an intent
     * with the tid extra set.
     */
    private EPCStructureChatActivity open(Intent intent) {
        return Robolectric.buildActivity(EPCStructureChatActivity.class, intent).setup().get();
    }

    private EPCStructureChatActivity open(String tid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EPCStructureChatActivity.class);
        return open(intent.putExtra(EPCStructureChatActivity.INTENT_KEY_TID, tid));
    }

    /**
     * A TextView's shown text, turned into a String for equals comparisons.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesACarAndChangesToAnother() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the catalogue through the agent, as a host app would. A no-op handler is
        // registered and the tid is passed as a string extra.
        EPCAgent.getInstance(app).register(url -> { }).withString("tid", "T30125018").start();
        // The agent starts the activity from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK has to be set, as checked below.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EPCStructureChatActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The agent's own intent builds the activity, so the tid arrives exactly as the agent
        // packs it.
        EPCStructureChatActivity activity = open(started);
        ViewPager pager = activity.findViewById(R.id.mainVp);
        // The brand name and a two-page adapter are awaited together, so neither the header nor
        // the tabs is read before it has arrived.
        Wait.until("the car and its groups", () -> "大众".equals(text(activity, R.id.brand_name_tv))
                && pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("上汽大众 朗逸 2019款 1.5L 自动风尚版", text(activity, R.id.tv_series_year));
        ImageView carPicture = activity.findViewById(R.id.main_img);
        // Glide shows the car's picture served by the data platform (fading in from the placeholder)
        Wait.until("the car's picture", () -> carPicture.getDrawable() instanceof TransitionDrawable
                || carPicture.getDrawable() instanceof GlideDrawable);
        // Tab titles in order, then the first tab's rows. shownPage reads the fragment at the
        // current item.
        assertEquals(Arrays.asList("发动机", "制动系统"), titles(pager));
        RecyclerView groups = shownPage(pager).findViewById(R.id.recycleView);
        assertEquals(Arrays.asList("发动机总成", "机油滤清器"), column(groups, R.id.name_tv));

        // another car: the car-style picker (another library) answers with its tid
        click(activity.findViewById(R.id.img_replace));
        // The picker is reached by an action string with isForResult set. The test answers in its
        // place with tid T30125019.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.intent.action.SelectCayStyleActivity", picker.intent.getAction());
        assertTrue(picker.intent.getBooleanExtra("isForResult", false));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("tid", "T30125019"));

        // The same ViewPager is reused, so the wait is on its new contents: the other brand name
        // and a single tab.
        Wait.until("the other car", () -> "丰田".equals(text(activity, R.id.brand_name_tv))
                && pager.getAdapter() != null && titles(pager).equals(Arrays.asList("保养件")));
        assertEquals(Arrays.asList("机油滤清器"), column(shownPage(pager).findViewById(R.id.recycleView), R.id.name_tv));
    }

    @Test
    public void theOriginalCatalogueStaysShownForAnotherCar() {
        EPCStructureChatActivity activity = open("T30125018");
        ViewPager pager = activity.findViewById(R.id.mainVp);
        Wait.until("the groups", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // click idles the main looper after the tap, so the original catalogue's tabs can be read
        // on the next line without a wait.
        click(activity.findViewById(R.id.rb_original));
        assertEquals(Arrays.asList("发动机", "底盘"), titles(pager));

        // another car while 原厂 is checked: its original catalogue, not its standard one (保养件)
        click(activity.findViewById(R.id.img_replace));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("tid", "T30125019"));
        // A count of 1 tells the other car's original catalogue apart from the first car's, which
        // has two tabs.
        Wait.until("the other car", () -> "丰田".equals(text(activity, R.id.brand_name_tv))
                && pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        // The radio button is still checked after the new car has loaded.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_original)).isChecked());
        assertEquals(Arrays.asList("发动机"), titles(pager));
    }

    @Test
    public void showsWhatThePlatformAnswersWhenThereIsNothingToBrowse() {
        // a car the platform has no catalogue for
        EPCStructureChatActivity activity = open("T30125014");
        // The car header still loads for a car that has no catalogue.
        Wait.until("the car", () -> "一汽-大众 速腾 2019款 280TSI DSG舒适型".equals(text(activity, R.id.tv_series_year)));
        // An empty catalogue is reported only by a toast, and the pager is left with no adapter.
        Wait.until("the empty catalogue", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((ViewPager) activity.findViewById(R.id.mainVp)).getAdapter());

        // a car the platform doesn't know
        ShadowToast.reset();
        // After the reset, the wait is for the toast count to reach two; the latest toast is the
        // platform's message.
        open("9999999");
        Wait.until("the platform's message", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("未找到该车型", ShadowToast.getTextOfLatestToast());
    }
}
