/*
 * Drives the customer address screens under Robolectric against StandInServer. Each test opens
 * CustomerAddressAdministrationActivity for one client and takes the intent that screen starts for
 * a result. It then builds EditAddressActivity from that intent, fills and saves the form, and
 * checks the list's mAddressList or the latest toast. Robolectric records started activities
 * without running them, so the helpers build each target by hand, and child results go back
 * through receiveResult. The main test's steps (add, edit, delete, pick) must stay in that order,
 * because the list size and row positions carry over from one step to the next.
 */
package com.valvaria.landgrafpertz.modules.sellorder.address.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solderel.userregisterlibrary.modules.activity.SearchAdressMapActivity;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.AddressListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CustomerAddressTest {

    /** A client of the seed with one (default) address that no other test changes. */
    private static final long CLIENT = 5004L;

    @Before
    public void setUp() throws Exception {
        // The server is started before every test, so each test reads the seed's addresses afresh
        // from it.
        StandInServer.start();
        // Both location permissions are granted up front, so any screen that checks them, such as
        // the map picker, gets a granted answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Runs whatever the test left posted on the main looper, so it does not spill into the
        // next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Passes CLIENT as wmsCustomerId and runs setup() to reach the resumed state. The controller
     * is returned rather than the activity, because the test cycles pause and resume on it before
     * waiting for changed data.
     */
    private ActivityController<CustomerAddressAdministrationActivity> openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerAddressAdministrationActivity.class)
                .putExtra("wmsCustomerId", CLIENT);
        return Robolectric.buildActivity(CustomerAddressAdministrationActivity.class, intent).setup();
    }

    /**
     * Robolectric does not lay views out, so the RecyclerView would bind no rows. Measuring with a
     * zero spec (unspecified mode) and laying out into a 1080x1920 box makes it bind visible rows,
     * so that findViewHolderForAdapterPosition returns a holder instead of null.
     */
    private static RecyclerView rows(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recycleView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    /**
     * A negative row means the view sits on the list screen itself, such as the add button.
     * Otherwise the view is looked up inside that row's holder. The looper is idled first, so
     * pending adapter updates are bound before the click. If the click starts nothing for a
     * result, next is null and the build fails.
     */
    private static Activity edit(Activity list, int viewId, int row) {
        ShadowLooper.idleMainLooper();
        if (row < 0) {
            list.findViewById(viewId).performClick();
        } else {
            rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
        }
        ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        return Robolectric.buildActivity(EditAddressActivity.class, next.intent).setup().get();
    }

    /**
     * Only the three text fields are set; the region comes from tv_address, which the map pick or
     * the test fills. Idling before the click lets posted work settle.
     */
    private static void save(Activity edit, String name, String phone, String detail) {
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_xxaddress)).setText(detail);
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void addAnAddressFromTheMapEditItPickItAndDeleteIt() {
        ActivityController<CustomerAddressAdministrationActivity> controller = openList();
        CustomerAddressAdministrationActivity list = controller.get();
        // The seed gives this client exactly one address, the default one, so the test waits for a
        // size of one.
        Wait.until("the addresses", () -> list.mAddressList.size() == 1);

        // add: region from the map picker
        Activity edit = edit(list, R.id.btn_addAdress, -1);
        // Tapping the region field must start the map picker for a result; the assertion below
        // checks its class.
        edit.findViewById(R.id.tv_address).performClick();
        ShadowActivity.IntentForResult toMap = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(SearchAdressMapActivity.class.getName(), toMap.intent.getComponent().getClassName());
        SearchAdressMapActivity map = Robolectric.buildActivity(SearchAdressMapActivity.class, toMap.intent).setup().get();
        ((EditText) map.findViewById(com.solderel.userregisterlibrary.R.id.et_search)).setText("北京站");
        ListView pois = map.findViewById(com.solderel.userregisterlibrary.R.id.lv_poi);
        // The search has to narrow the POI list to exactly one place before item 0 can be picked.
        Wait.until("the place", () -> pois.getAdapter().getCount() == 1);
        pois.performItemClick(null, 0, 0);
        // Hands the picker's result code and intent back to the edit screen, as the system would
        // after the picker finishes.
        shadowOf(edit).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("北京站", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        save(edit, "赵师傅", "13600001111", "毛家湾胡同甲13号售票厅");
        // The edit screen finishes only after a save goes through, so this wait stands for a
        // successful save.
        Wait.until("saved", edit::isFinishing);

        // Pausing and resuming makes the list load again, which picks up the address just saved.
        controller.pause().resume();
        Wait.until("the new address", () -> list.mAddressList.size() == 2);
        // The new address is expected at index 1, after the default one at index 0.
        AddressListBean added = list.mAddressList.get(1);
        // Region and adCode were never typed into the form, so they can only have come from the
        // place picked on the map.
        assertEquals("北京市 东城区", added.getRegion());
        assertEquals(110101, added.getAdCode());

        // edit it: the form is filled from the row
        Activity change = edit(list, R.id.tv_edit, 1);
        assertEquals("赵师傅", ((EditText) change.findViewById(R.id.et_name)).getText().toString());
        save(change, "赵师傅", "13600002222", "毛家湾胡同甲13号东门");
        Wait.until("saved", change::isFinishing);
        controller.pause().resume();
        // The list size stays at two after an edit, so the wait watches the mobile number changing
        // instead.
        Wait.until("the changed address", () -> "13600002222".equals(list.mAddressList.get(1).getMobile()));
        assertEquals(2, list.mAddressList.size());

        // the default one can't be deleted; the other one can
        ShadowLooper.idleMainLooper();
        // The default row's delete shows the refusal toast and leaves the list alone.
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delece).performClick();
        assertEquals("默认地址不能删除！", ShadowToast.getTextOfLatestToast());
        rows(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delece).performClick();
        Wait.until("deleted", () -> list.mAddressList.size() == 1);
        // Reloading after the delete checks that the removal also holds on the server, not only in
        // the adapter.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        Wait.until("reloaded", () -> list.mAddressList.size() == 1);

        // pick: the row goes back to the caller
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressListBean picked = shadowOf(list).getResultIntent().getParcelableExtra("addressBean");
        // Only the seed's default address is left, so the picked one carries that address's
        // relation.
        assertEquals("赵磊", picked.getRelation());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aFormWithAnEmptyFieldOrNoRegionIsNotSaved() {
        Activity edit = edit(openList().get(), R.id.btn_addAdress, -1);
        // Region and detail are both empty here, yet the region message is the one shown, so the
        // region is checked before the detail.
        save(edit, "赵师傅", "13600001111", "");
        assertEquals("所在地区不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.tv_address)).setText("天河城");
        // With region and detail filled, an empty phone gives the phone message.
        save(edit, "赵师傅", "", "天河路208号");
        assertEquals("接收电话不能为空！", ShadowToast.getTextOfLatestToast());
    }
}
