/*
 * Walks the new-client form under Robolectric: the client list starts AddClientNewActivity for a
 * result, each picker, the map search and the cropper are built from the intents the form starts,
 * and their results are handed back with receiveResult as the system would. pick, position, click
 * and type are the shared steps, and addPhoto adds one picture through the album and the cropper.
 * The main test reads the saved record from the server's clients table and passes the form's
 * result back to the list; the others check the toasts for missing fields, a platform change that
 * drops the chosen level, and a mobile the server refuses.
 */
package com.valvaria.landgrafpertz.modules.client;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valvaria.landgrafpertz.modules.activity.CropImageActivity;
import com.valvaria.landgrafpertz.modules.client.activity.AddClientNewActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientListActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 添加新客户 from the client list, through its pickers and the map, to the new client in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddClientNewActivityTest {

    /**
     * Kept from setUp so a test can read the records the form saved in the server's tables.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The location permissions are granted before any screen opens, so the map search can look
        // up nearby places without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** Opens the picker the form started, taps its row with the text, hands its answer back to the form. */
    @SuppressWarnings("unchecked")
    private static String pick(Activity form, String row) throws Exception {
        // The form must have just started the picker for a result; reading its class from the
        // intent lets one helper serve every picker, and the returned simple name lets a test
        // check which picker opened.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, started).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycleView);
        // The picker's rows load asynchronously, so this polls until a bound row shows the text;
        // the text doubles as the wait's label.
        Wait.until(row, () -> position(rows, row) >= 0);
        // The position is looked up again after the wait; that lookup lays the list out, so the
        // row's view holder exists to be clicked.
        rows.findViewHolderForAdapterPosition(position(rows, row)).itemView.performClick();
        // The picker's result code and data go back to the form as if the picker had finished.
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return type.getSimpleName();
    }

    private static int position(RecyclerView rows, String text) {
        // Without a measure and a layout no view holders are bound and
        // findViewHolderForAdapterPosition returns null; a 1080 by 5000 px layout binds the rows
        // that fit in it.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            // An unbound row gives a null holder and is skipped, so a row lying outside the
            // laid-out area counts as missing.
            if (holder != null && text.equals(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString())) {
                return i;
            }
        }
        // -1 means no bound row shows the text yet, which keeps pick waiting.
        return -1;
    }

    /** ButterKnife takes one click per main-looper turn. */
    private static void click(Activity form, int id) {
        // The idle runs before the click, not after, so the previous click's looper turn is over
        // before this one is taken.
        ShadowLooper.idleMainLooper();
        form.findViewById(id).performClick();
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** 门店照片: the add cell, 相册, a picture, cropped in CropImageActivity, uploaded. */
    private static void addPhoto(AddClientNewActivity form) throws Exception {
        // A 48 by 32 PNG written to a temp file stands for the picture chosen from the album.
        File picture = File.createTempFile("shop", ".png");
        ImageIO.write(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "png", picture);
        RecyclerView pictures = form.findViewById(R.id.recy_upload_img);
        // The picture grid is laid out so that position 0, the add cell, has a holder whose button
        // can be clicked.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 400);
        ShadowLooper.idleMainLooper();
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAddPhoto).performClick();
        // The picture source chooser is the latest dialog; its album option is found by its
        // visible text in the dialog's decor view.
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> album = new ArrayList<>();
        sheet.findViewsWithText(album, "相册", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        // The album is opened as an ACTION_PICK for a result, and its answer carries the temp
        // file's file URI.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Receiving the picked picture makes the form start CropImageActivity for a result
        // straight away.
        Intent cropIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        CropImageView image = crop.findViewById(R.id.civ_image);
        // The cropper loads the picture asynchronously, so the test waits for a non-null crop
        // rectangle before confirming.
        Wait.until("the picture in the cropper", () -> image.getCropRect() != null);
        crop.findViewById(R.id.title_right_name).performClick();
        Wait.until("the cropped picture", crop::isFinishing);
        shadowOf(form).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The upload runs after the crop result arrives, and its success toast is what ends the
        // wait.
        Wait.until("the uploaded picture", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The list starts the form for a result, so the saved client can later be handed back to it
     * with receiveResult; the idle lets the form finish the work it queued in setup.
     */
    private static AddClientNewActivity openForm(ClientListActivity list) {
        list.findViewById(R.id.tv_add_client).performClick();
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        AddClientNewActivity form = Robolectric.buildActivity(AddClientNewActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return form;
    }

    @Test
    public void addedClientShowsInTheList() throws Exception {
        // The list is opened with the NOR page type here; the other tests open it with no extras.
        ClientListActivity list = Robolectric.buildActivity(ClientListActivity.class,
                new Intent().putExtra("mPageType", ClientListActivity.PageType.NOR)).setup().get();
        AddClientNewActivity form = openForm(list);

        // The platform is picked first because the level picker refuses to open without one, as
        // missingFieldsAreNamed checks.
        click(form, R.id.ll_platfrom);
        assertEquals("PlatFromListActivity", pick(form, "南京汽配城"));
        type(form, R.id.et_client_name, "江宁盛达汽修");

        click(form, R.id.ll_address);
        // The address row opens the map search for a result; the map comes from the user-register
        // library, hence its own R class.
        Intent mapIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity map = Robolectric.buildActivity(
                com.solderel.userregisterlibrary.modules.activity.SearchAdressMapActivity.class, mapIntent).setup().get();
        ListView pois = map.findViewById(com.solderel.userregisterlibrary.R.id.lv_poi);
        // Nearby places load asynchronously; the first one is tapped once the list has any.
        Wait.until("nearby places", () -> pois.getAdapter().getCount() > 0);
        pois.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The chosen place fills the region line, while the street is typed separately into
        // et_address.
        assertTrue(((TextView) form.findViewById(R.id.tv_address)).getText().length() > 0);
        type(form, R.id.et_address, "天元中路88号");

        click(form, R.id.ll_custom_from);
        pick(form, "展会论坛");
        click(form, R.id.ll_custom_area);
        pick(form, "江北线");
        click(form, R.id.levelLl);
        assertEquals("ClientLevleActivity", pick(form, "金牌客户"));
        click(form, R.id.taxesLl);
        // The invoice choice is a list dialog: item 1 is selected, then confirmed with the
        // positive button, after which taxesTv shows the chosen text.
        AlertDialog taxes = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = taxes.getListView();
        items.performItemClick(null, 1, 1);
        taxes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("需要发票", ((TextView) form.findViewById(R.id.taxesTv)).getText().toString());
        type(form, R.id.et_connect_name, "孙立");
        type(form, R.id.et_mobile, "13611112222");
        type(form, R.id.passWordEt, "sl246810");

        addPhoto(form);

        // Saving goes to the server; the form finishes with RESULT_OK only after the server has
        // answered.
        click(form, R.id.tv_add);
        Wait.until("the saved client", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject saved = null;
        // The record is found by the typed mobile; the last match wins, and if none matches saved
        // stays null and the next line fails with NullPointerException.
        for (int i = 0; i < server.table("clients").size(); i++) {
            JsonObject c = server.table("clients").get(i).getAsJsonObject();
            if ("13611112222".equals(c.get("mobile").getAsString())) {
                saved = c;
            }
        }
        assertEquals("江宁盛达汽修", saved.get("storeName").getAsString());
        assertEquals("金牌客户", saved.get("levelName").getAsString());
        assertEquals("展会论坛", saved.get("source").getAsString());
        // The area row picked above is expected to reach the server as company line id 3.
        assertEquals(3, saved.get("companyLineId").getAsInt());
        // Only the shape of mtPicUrl is checked, all digits, not a particular value.
        assertTrue(saved.get("mtPicUrl").getAsString().matches("\\d+"));

        // The form's result goes back to the list under the intent that started the form, and the
        // list is expected to show the new client in its first row.
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.recycleView);
        Wait.until("the new client at the top", () -> rows.getAdapter().getItemCount() > 0
                && "江宁盛达汽修".equals(ClientListActivityTest.rowText(rows, 0, R.id.tv_store_name)));
    }

    @Test
    public void missingFieldsAreNamed() throws Exception {
        ClientListActivity list = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        AddClientNewActivity form = openForm(list);
        // With nothing filled in, the platform is the first field the toast names.
        click(form, R.id.tv_add);
        assertEquals("请选择平台", ShadowToast.getTextOfLatestToast());
        click(form, R.id.levelLl);
        // The level picker does not open before a platform is chosen; it only shows a toast.
        assertEquals("请先选择平台", ShadowToast.getTextOfLatestToast());

        click(form, R.id.ll_platfrom);
        pick(form, "苏州配件网");
        // Once a platform is chosen, the store name is the next field named.
        click(form, R.id.tv_add);
        assertEquals("请输入客户店铺名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherPlatformAsksForItsLevel() throws Exception {
        ClientListActivity list = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        AddClientNewActivity form = openForm(list);
        click(form, R.id.ll_platfrom);
        pick(form, "南京汽配城");
        click(form, R.id.levelLl);
        pick(form, "普通客户");
        // Switching the platform after a level was picked drops that level, so saving with the
        // other required fields filled names the level as missing.
        click(form, R.id.ll_platfrom);
        pick(form, "苏州配件网");
        type(form, R.id.et_client_name, "换平台汽配");
        ((TextView) form.findViewById(R.id.tv_address)).setText("江苏省南京市玄武区");
        type(form, R.id.et_address, "北京东路2号");
        click(form, R.id.tv_add);
        // the first platform's level is not sent with the second
        assertEquals("请选择客户级别", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusesAKnownMobile() throws Exception {
        ClientListActivity list = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        AddClientNewActivity form = openForm(list);
        click(form, R.id.ll_platfrom);
        pick(form, "南京汽配城");
        type(form, R.id.et_client_name, "重复手机号汽配");
        ((TextView) form.findViewById(R.id.tv_address)).setText("江苏省南京市玄武区");
        type(form, R.id.et_address, "北京东路1号");
        click(form, R.id.levelLl);
        pick(form, "普通客户");
        ((TextView) form.findViewById(R.id.taxesTv)).setText("不开发票");
        type(form, R.id.et_connect_name, "钱多");
        type(form, R.id.et_mobile, "13905171234");
        type(form, R.id.passWordEt, "qd123456");
        // The form is complete, so the toast comes from the server's answer rather than from the
        // form's own checks.
        click(form, R.id.tv_add);
        Wait.until("the refusal", () -> "该手机号已是本平台客户".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the form open.
        assertTrue(!form.isFinishing());
    }
}
