/*
 * Checks the dashboard figures MainActivity2 shows once the server started by
 * StandInServer.start() has answered; setUp stores platform id "1" and builds the activity fresh
 * for each test. Figures arrive asynchronously, so each test waits for one value of a group and
 * then reads the others of that group without waiting. The period tests open the date sheet of the
 * enquiry section, pick an entry through withText by its visible label, and wait for that period's
 * figures. The last test also sends an order-change event and expects the refresh it causes to
 * keep the chosen period.
 */
package com.valvaria.landgrafpertz.modules.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.activity.MainActivity2;
import com.valvaria.landgrafpertz.modules.bean.CreatOrderEvent;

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

import standin.StandInServer;
import standin.Wait;

import static org.junit.Assert.assertEquals;

/** The dashboard, counted by the stand-in server from its order and enquiry records (today 2026-12-18). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeFragmentTest {

    /**
     * Built anew in setUp, so each test starts from the activity's first load.
     */
    private MainActivity2 main;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        SpUtil.putString(RuntimeEnvironment.getApplication(), Constant.PLATFORMID, "1");
        // Built after the platform id is stored, so the activity finds it while starting.
        main = Robolectric.buildActivity(MainActivity2.class).setup().get();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    private String text(MainActivity2 activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches only under root, so an id is resolved within one section of the screen.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView whose whole text matches, or null; the
     * callers click the result, so a missing label fails with NullPointerException.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsTodaysFigures() {
        // Waiting for today's order count shows the order figures have arrived; the others in that
        // group are then read directly.
        Wait.until("the order figures", () -> "3".equals(text(main, R.id.tv_ordersToDay)));
        assertEquals("2", text(main, R.id.tv_toQuote));
        assertEquals("2", text(main, R.id.tv_toSendOrder));
        assertEquals("1", text(main, R.id.tv_twaitReceivingOrder));
        assertEquals("1", text(main, R.id.tv_returnOfOrder));
        // the cancelled order of today is not a sale
        assertEquals("1636.00", text(main, R.id.tv_transactionAmount));
        Wait.until("the enquiry figures", () -> "2".equals(text(main, R.id.tv_enquirySum)));
        assertEquals("1", text(main, R.id.tv_noQuotation));
        assertEquals("1", text(main, R.id.tv_quotedPrice));
        assertEquals("2026-12-18至2026-12-18", text(main.findViewById(R.id.enquiry_statistics), R.id.tv_time));
        // Revenue reads as the amount, then the number of orders after the slash.
        Wait.until("the revenue", () -> "1636.0/2笔".equals(text(main, R.id.tv_orderAmount)));
        final RecyclerView top = main.findViewById(R.id.recycleView);
        // the header row, then the parts of the orders, most sold first
        Wait.until("the parts TOP10", () -> top.getAdapter().getItemCount() == 9);
    }

    @Test
    public void anotherPeriodAsksAgain() {
        // Waiting for today's figures first means the change to five below can only come from the
        // new period.
        Wait.until("today's enquiries", () -> "2".equals(text(main, R.id.tv_enquirySum)));
        View section = main.findViewById(R.id.enquiry_statistics);
        section.findViewById(R.id.tv_date).performClick();
        // The click on the date label opens this sheet, so it is the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "本月").performClick();
        Wait.until("this month's enquiries", () -> "5".equals(text(main, R.id.tv_enquirySum)));
        assertEquals("本月", text(section, R.id.tv_date));
        assertEquals("2026-12-01至2026-12-18", text(section, R.id.tv_time));
        // The not-quoted count also follows the period.
        assertEquals("3", text(main, R.id.tv_noQuotation));
    }

    @Test
    public void anOrderChangeKeepsTheChosenPeriod() {
        Wait.until("today's enquiries", () -> "2".equals(text(main, R.id.tv_enquirySum)));
        View section = main.findViewById(R.id.enquiry_statistics);
        section.findViewById(R.id.tv_date).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本月").performClick();
        Wait.until("this month's enquiries", () -> "5".equals(text(main, R.id.tv_enquirySum)));
        TextView sum = main.findViewById(R.id.tv_enquirySum);
        // Clearing the sum lets the wait below detect the refresh; otherwise the old value would
        // satisfy it at once.
        sum.setText("");
        main.onEvent(new CreatOrderEvent("订单变更", 2));
        Wait.until("the refreshed enquiries", () -> sum.getText().length() > 0);
        // The refresh must still show the month's figure, not today's.
        assertEquals("5", sum.getText().toString());
        assertEquals("2026-12-01至2026-12-18", text(section, R.id.tv_time));
    }
}
