/*
 * Walks the catalogue of car T30125018 down through its screens: a group tab, the pictures list
 * (EPCSecondLevelActivity), the sub-assembly (SubAssemblyDetialsActivity) and the part details
 * (EPCPartDetialsActivity). Robolectric launches nothing, so next takes the intent each screen
 * started, checks its target class and builds that activity from it. This keeps the extras as the
 * app passes them. Each screen loads its rows from the server, so every step waits on a row count
 * before reading texts. The first test ends with the part screen returning its OE number as a
 * result. The second checks that a row from the original-factory catalogue opens the pictures list
 * with the original data-source type.
 */
package com.solderel.epc;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solderel.epc.activity.EPCPartDetialsActivity;
import com.solderel.epc.activity.EPCSecondLevelActivity;
import com.solderel.epc.activity.EPCStructureChatActivity;
import com.solderel.epc.activity.SubAssemblyDetialsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.StandInServer;
import standin.Wait;

import static com.solderel.epc.EpcTestSupport.column;
import static com.solderel.epc.EpcTestSupport.rows;
import static com.solderel.epc.EpcTestSupport.shownPage;
import static com.solderel.epc.EpcTestSupport.tapRow;
import static com.solderel.epc.EpcTestSupport.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From a group of the catalogue down to a part and its replacements. */
@RunWith(RobolectricTestRunner.class)
public class EpcDrillDownTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        EpcTestSupport.signIn(EpcTestSupport.TOKEN);
    }

    /** The catalogue of car T30125018, loaded (car and groups). */
    private EPCStructureChatActivity catalogue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EPCStructureChatActivity.class)
                .putExtra(EPCStructureChatActivity.INTENT_KEY_TID, "T30125018");
        EPCStructureChatActivity activity = Robolectric.buildActivity(EPCStructureChatActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.mainVp);
        // Any non-empty brand name will do. The shown page must also exist, because shownPage
        // gives null until the fragment's view has been made.
        Wait.until("the car and its groups", () -> text(activity, R.id.brand_name_tv).length() > 0
                && pager.getAdapter() != null && shownPage(pager) != null);
        return activity;
    }

    /**
     * Takes the next intent started by `from`, asserts it targets `type` and builds that activity
     * with setup(). The intent is consumed, so a second call sees the one after it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each replacement tab keeps its rows in rv_save.
     */
    private static RecyclerView list(View page) {
        return page.findViewById(R.id.rv_save);
    }

    @Test
    public void drillsDownFromAGroupToAPartAndItsReplacements() {
        EPCStructureChatActivity catalogue = catalogue();
        ViewPager groups = catalogue.findViewById(R.id.mainVp);
        // Row 1 of the first tab; the trailing text is that row's name.
        tapRow(shownPage(groups).findViewById(R.id.recycleView), 1); // 机油滤清器

        EPCSecondLevelActivity pictures = next(catalogue, EPCSecondLevelActivity.class);
        RecyclerView pictureList = pictures.findViewById(R.id.mainRv);
        // The wait is on the adapter's item count, not on laid-out children; column lays the list
        // out afterwards to read its texts.
        Wait.until("the group's pictures", () -> rows(pictureList) == 1);
        assertEquals("机油滤清器", ((Toolbar) pictures.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Arrays.asList("机油滤清器及支架"), column(pictureList, R.id.nameTv));
        tapRow(pictureList, 0);

        SubAssemblyDetialsActivity subAssembly = next(pictures, SubAssemblyDetialsActivity.class);
        RecyclerView parts = subAssembly.findViewById(R.id.recycleView);
        Wait.until("the sub-assembly's parts", () -> rows(parts) == 2);
        assertEquals("机油滤清器", text(subAssembly, R.id.pic_name));
        // The sub-assembly's photo pager holds one picture.
        assertEquals(1, ((ViewPager) subAssembly.findViewById(R.id.photoViewPager)).getAdapter().getCount());
        assertEquals(Arrays.asList("机油滤清器", "密封圈"), column(parts, R.id.name_tv));
        tapRow(parts, 0);

        // The part screen opens for a result with request code 1000 and is built from that same
        // intent.
        ShadowActivity.IntentForResult forResult = shadowOf(subAssembly).getNextStartedActivityForResult();
        assertEquals(1000, forResult.requestCode);
        EPCPartDetialsActivity part = Robolectric.buildActivity(EPCPartDetialsActivity.class, forResult.intent).setup().get();
        assertEquals("机油滤清器", text(part, R.id.tv_part_name));
        assertEquals("68", text(part, R.id.tv_4s_price));
        assertEquals("04E115561H", text(part, R.id.tv_oem));
        ViewPager tabs = part.findViewById(R.id.mainVp);
        // Judged by the columns read below, tab 0 lists original-factory replacements, tab 1 brand
        // replacements and tab 2 car models that use the part.
        assertEquals(Arrays.asList("原厂替换信息", "品牌替换信息", "车款替换信息"), titles(tabs));
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) tabs.getAdapter();
        // Each tab's view is reached through getItem(i).getView(). The wait covers tab 0's rows
        // before any of the three lists is read.
        Wait.until("the replacements", () -> rows(list(pages.getItem(0).getView())) == 2);
        assertEquals(Arrays.asList("04E115561B", "04E115561Q"), column(list(pages.getItem(0).getView()), R.id.tv_oe));
        assertEquals(Arrays.asList("一汽-大众", "上汽斯柯达"), column(list(pages.getItem(0).getView()), R.id.tv_factory_name));
        assertEquals(Arrays.asList("曼牌", "马勒", "博世"), column(list(pages.getItem(1).getView()), R.id.brand_name_tv));
        assertEquals(Arrays.asList("上汽大众 朗逸 2019款 1.5L 自动风尚版", "一汽-大众 速腾 2019款 280TSI DSG舒适型"),
                column(list(pages.getItem(2).getView()), R.id.part_infor));

        // the toolbar's arrow hands the part's OE number back
        Toolbar toolbar = part.findViewById(R.id.toolbar);
        // The navigation arrow is found by scanning the toolbar's children for an ImageButton, and
        // each one found is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Going back finishes with RESULT_OK and puts the number shown in tv_oem under kps_code.
        assertTrue(part.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(part).getResultCode());
        assertEquals("04E115561H", shadowOf(part).getResultIntent().getStringExtra("kps_code"));
    }

    @Test
    public void originalFactoryGroupsOpenThePicturesOfTheirSubAssembly() {
        EPCStructureChatActivity catalogue = catalogue();
        catalogue.findViewById(R.id.rb_original).performClick();
        ViewPager groups = catalogue.findViewById(R.id.mainVp);
        // The original catalogue has different groups from the standard one, so the wait checks
        // both the titles and that the shown page exists.
        Wait.until("the original groups", () -> titles(groups).equals(Arrays.asList("发动机", "底盘"))
                && shownPage(groups) != null);
        RecyclerView rows = shownPage(groups).findViewById(R.id.recycleView);
        assertEquals(Arrays.asList("气缸盖", "机油滤清器"), column(rows, R.id.name_tv));
        tapRow(rows, 0);

        // peek leaves the intent queued, so next below still receives it.
        Intent intent = shadowOf(catalogue).peekNextStartedActivity();
        // The 0 is only getIntExtra's default for a missing extra. A row from the original
        // catalogue must pass DATA_SOURCE_TYPE_ORIGINAL.
        assertEquals(EPCSecondLevelActivity.DATA_SOURCE_TYPE_ORIGINAL,
                intent.getIntExtra(EPCSecondLevelActivity.INTENT_KEY_DATA_SOURCE_TYPE, 0));
        EPCSecondLevelActivity pictures = next(catalogue, EPCSecondLevelActivity.class);
        RecyclerView pictureList = pictures.findViewById(R.id.mainRv);
        Wait.until("the sub-assembly's pictures", () -> rows(pictureList) == 1);
        // The toolbar title is the name of the group that was tapped.
        assertEquals("气缸盖", ((Toolbar) pictures.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Arrays.asList("气缸盖及气门室罩"), column(pictureList, R.id.nameTv));
    }
}
