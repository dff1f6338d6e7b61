/*
 * Covers the full-size picture viewer and the handing of pictures to the host app. setUp starts
 * the server, stores the token and registers handedOver::add with EPCAgent, so each picture URL
 * the catalogue hands over lands in handedOver in call order. subAssembly opens
 * SubAssemblyDetialsActivity the way the pictures list does: through Navigate, with a ListBean
 * that carries the picture number, the name and the URL. The tests check the viewer's page index
 * and the URLs handed over from the sub-assembly and part screens. They also check the toast shown
 * when a sub-assembly has no picture.
 */
package com.solderel.epc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.solderel.epc.activity.ActivitySharePhoto;
import com.solderel.epc.activity.EPCPartDetialsActivity;
import com.solderel.epc.activity.SubAssemblyDetialsActivity;
import com.solderel.epc.bean.BeanChatImage;
import com.solderel.epc.bean.EpcPictureBean;
import com.solderel.epc.navigate.EPCAgent;
import com.solderel.epc.navigate.Navigate;
import com.solderel.epc.utils.ImageLoaderUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.Wait;

import static com.solderel.epc.EpcTestSupport.TOKEN;
import static com.solderel.epc.EpcTestSupport.click;
import static com.solderel.epc.EpcTestSupport.rows;
import static com.solderel.epc.EpcTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seeing a picture large, and handing one to the host app for editing. */
@RunWith(RobolectricTestRunner.class)
public class EpcPictureTest {
    /**
     * Filled by the registered handler. JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<String> handedOver = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        EpcTestSupport.signIn(TOKEN);
        // the host registers its editor, as the app's VIN history does
        EPCAgent.getInstance(RuntimeEnvironment.getApplication()).register(handedOver::add);
    }

    /** The sub-assembly screen as the pictures list opens it. */
    private SubAssemblyDetialsActivity subAssembly(String picNum, String name) {
        // Only the fields given to the sub-assembly screen here are set. The picture URL is built
        // with the token through ImageLoaderUtil, as the app builds image URLs.
        EpcPictureBean.ResultBean.ListBean epcBean = new EpcPictureBean.ResultBean.ListBean();
        epcBean.setPic_num(picNum);
        epcBean.setTimer_sub_assembly(name);
        epcBean.setPic_path(ImageLoaderUtil.getUrlByPath("epc/T30125018/" + picNum + "_1.png", TOKEN));
        // A plain Activity to start from. Its recorded intent is then used to build the
        // sub-assembly screen.
        Activity pictures = Robolectric.buildActivity(Activity.class).setup().get();
        Navigate.startSubAssemblyDetialsActivityy(pictures, "T30125018", epcBean, null);
        Intent intent = shadowOf(pictures).getNextStartedActivity();
        return Robolectric.buildActivity(SubAssemblyDetialsActivity.class, intent).setup().get();
    }

    /**
     * Either drawable type means Glide has set the loaded picture, with or without the fade-in.
     */
    private static boolean loaded(ImageView view) {
        return view.getDrawable() instanceof TransitionDrawable || view.getDrawable() instanceof GlideDrawable;
    }

    @Test
    public void seesPicturesLarge() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<BeanChatImage> photos = new ArrayList<>();
        for (String path : new String[]{"epc/T30125018/P1001_1.png", "epc/T30125018/P1001_2.png"}) {
            BeanChatImage photo = new BeanChatImage();
            photo.setNetImageUrl(ImageLoaderUtil.getUrlByPath(path, TOKEN));
            photos.add(photo);
        }
        // Opens the viewer on the second picture. Index 1 is zero-based, so the text reads 2/2.
        Navigate.startSharePhotoActivity(host, photos, 1);

        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivitySharePhoto viewer = Robolectric.buildActivity(ActivitySharePhoto.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.photoViewPager);
        TextView index = viewer.findViewById(R.id.tv_photo_index);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", index.getText().toString());
        // With item 1 current, ViewPager also keeps its neighbour page, so two children are
        // expected and both images must have loaded.
        Wait.until("both pictures", () -> pager.getChildCount() == 2
                && loaded((ImageView) pager.getChildAt(0)) && loaded((ImageView) pager.getChildAt(1)));
        // The index text follows the page change at once and is checked without a wait.
        pager.setCurrentItem(0);
        assertEquals("1/2", index.getText().toString());
    }

    @Test
    public void handsThePicturesToTheHostForEditing() {
        SubAssemblyDetialsActivity subAssembly = subAssembly("P1003", "机油滤清器");
        RecyclerView parts = subAssembly.findViewById(R.id.recycleView);
        // Once the parts list has loaded, the screen's answer is in, so the picture is known
        // before the tap.
        Wait.until("the parts", () -> rows(parts) == 2);
        click(subAssembly.findViewById(R.id.show_big_img));
        // P1003 has one picture, so exactly its _1 URL is handed over.
        assertEquals(Arrays.asList(ImageLoaderUtil.getUrlByPath("epc/T30125018/P1003_1.png", TOKEN)), handedOver);

        tapRow(parts, 0);
        Intent intent = shadowOf(subAssembly).getNextStartedActivityForResult().intent;
        EPCPartDetialsActivity part = Robolectric.buildActivity(EPCPartDetialsActivity.class, intent).setup().get();
        click(part.findViewById(R.id.show_big_img));
        // The part screen hands over the same sub-assembly picture, as the second entry.
        assertEquals(ImageLoaderUtil.getUrlByPath("epc/T30125018/P1003_1.png", TOKEN), handedOver.get(1));
    }

    @Test
    public void aSubAssemblyWithoutPicturesHasNothingToHandOver() {
        SubAssemblyDetialsActivity subAssembly = subAssembly("P1002", "油底壳");
        // the answer has come when the loading dialog is gone
        Wait.until("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // With no pictures, the photo pager never gets an adapter.
        assertEquals(null, ((ViewPager) subAssembly.findViewById(R.id.photoViewPager)).getAdapter());
        click(subAssembly.findViewById(R.id.show_big_img));
        // The tap gives the no-picture toast instead, and nothing reaches the host.
        assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());
        assertTrue(handedOver.isEmpty());
    }
}
