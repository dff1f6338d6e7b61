package com.solderel.epc;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solderel.epc.activity.BaseActivity;
import com.solderel.epc.navigate.EPCAgent;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** What the EPC tests share: the token the app's login leaves behind, and reading lists off the screen. */
final class EpcTestSupport {
    static final String TOKEN = "epc-test-token";

    private EpcTestSupport() {
    }

    /**
     * The app's login gets a token from the data platform's oauth/token (kept by the platform) and
     * writes it into the prefs file "config".
     */
    static void signIn(String token) throws IOException {
        JsonObject issued = new JsonObject();
        issued.addProperty("access_token", token);
        issued.addProperty("username", "pj_data01");
        StandInServer.start().table("dataPlatformTokens").add(issued);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString(BaseActivity.access_token, token).commit();
    }

    /**
     * EPCAgent is a singleton on the application context; each test has an application of its own,
     * as each start of the app has.
     */
    static void freshAgent() throws Exception {
        Field instance = EPCAgent.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click listeners take no other tap
     * (on any view) until the main looper has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list and taps its row at this position. */
    static void tapRow(RecyclerView list, int position) {
        column(list, View.NO_ID);
        list.getChildAt(position).performClick();
    }

    /** The texts of the TextViews with this id in a list's laid-out rows. */
    static List<String> column(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (id != View.NO_ID) {
                texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of the pager page that is shown. */
    static View shownPage(ViewPager pager) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The titles of a pager's pages. */
    static List<String> titles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }
}
