/*
 * Tests SearchAdressMapActivity under Robolectric: the place list near the current location, the
 * keyword search and the chosen place returned under "mapData" with RESULT_OK. The location comes
 * from the system property named by AMapLocationClient.PROPERTY when a test sets it, and from the
 * default otherwise, which the asserts show as a place in Beijing.
 */
package com.solderel.userregisterlibrary.modules.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.solderel.userregisterlibrary.R;
import com.solderel.userregisterlibrary.model.bean.MyPoiTemBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchAdressMapTest {

    @After
    public void tearDown() {
        // The property is cleared after each test so a location set in one test cannot reach the
        // next, and the second test relies on the default location.
        System.clearProperty(AMapLocationClient.PROPERTY);
    }

    @Test
    public void pickAPlaceFoundByKeyword() {
        // located in Shanghai
        System.setProperty(AMapLocationClient.PROPERTY, "121.4737,31.2304");
        // The property is set before the activity is built, so the activity starts out at the
        // chosen location.
        SearchAdressMapActivity map = Robolectric.buildActivity(SearchAdressMapActivity.class).setup().get();
        ListView pois = map.findViewById(R.id.lv_poi);
        Wait.until("nearby places", () -> pois.getAdapter().getCount() > 0);
        assertEquals("人民广场", ((MyPoiTemBean) pois.getAdapter().getItem(0)).getTitle());

        ((EditText) map.findViewById(R.id.et_search)).setText("外滩");
        // The keyword search narrows the list to a single place, which row 0 then selects.
        Wait.until("the place", () -> pois.getAdapter().getCount() == 1);
        pois.performItemClick(null, 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        MyPoiTemBean bean = shadowOf(map).getResultIntent().getParcelableExtra("mapData");
        assertEquals("外滩", bean.getTitle());
        assertEquals("上海市", bean.getCity());
        // The area code comes back as a string, so it is parsed to compare it with the number.
        assertEquals(310101, Integer.parseInt(bean.getAdCode()));
        // The longitude is compared within 1e-6 degrees.
        assertEquals(121.490317, bean.getLatLonPoint().getLongitude(), 1e-6);
    }

    @Test
    public void theCurrentPlaceCanBePickedAndOtherCitiesAreNotSearched() {
        SearchAdressMapActivity map = Robolectric.buildActivity(SearchAdressMapActivity.class).setup().get();
        TextView current = map.findViewById(R.id.tv_current_adress);
        ListView pois = map.findViewById(R.id.lv_poi);
        Wait.until("the location", () -> current.getText().toString().startsWith("当前位置"));

        ((EditText) map.findViewById(R.id.et_search)).setText("外滩");
        // Searching for a place in another city must empty the list and show its empty view, not
        // just clear the rows.
        Wait.until("no place", () -> pois.getAdapter().getCount() == 0 && pois.getEmptyView().isShown());

        // A click on the current location returns it directly, flagged with isCurrentAdress.
        current.performClick();
        MyPoiTemBean bean = shadowOf(map).getResultIntent().getParcelableExtra("mapData");
        assertTrue(bean.isCurrentAdress());
        assertEquals("北京市", bean.getProvince());
        assertEquals(110101, Integer.parseInt(bean.getAdCode()));
    }
}
