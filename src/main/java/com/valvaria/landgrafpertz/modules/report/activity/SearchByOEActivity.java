/*
 * Lets the user look up a part by OE number and hand a chosen part back to the calling screen as
 * an activity result. The caller's intent supplies a "tid", a "position" and an optional OE
 * prefill. Submitting the search view sends the query and tid to the parts-by-name API, and a
 * successful reply replaces the one-row result list. Tapping that row, or the confirm button when
 * there is non-blank text, finishes with RESULT_OK, a PartNameBean under PART_BEAN and the
 * caller's position echoed back. The activity and its adapter share the result list, so it is
 * changed in place and then notifyDataSetChanged is called.
 */
package com.valvaria.landgrafpertz.modules.report.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.report.adapter.PartsNameAdapter;
import com.valvaria.landgrafpertz.modules.report.bean.PartNameBean;
import com.valvaria.landgrafpertz.modules.report.bean.PartsNameResponseBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchByOEActivity extends BaseActivity {

    private static final String TAG = SearchByOEActivity.class.getSimpleName();
    /**
     * Extra key for the returned PartNameBean; callers read the result with this key.
     */
    public static final String PART_BEAN = "partBean";
    @BindView(R.id.sv_search_by_name)
    SearchView svSearchByName;
    @BindView(R.id.rc_parts_result)
    RecyclerView rcPartsResult;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * This is the same list instance the adapter is built with, so it must be cleared and refilled
     * in place rather than reassigned, or the adapter would keep showing the old list.
     */
    List<PartNameBean> mPartNamebeans = new ArrayList<>();
    PartsNameAdapter mPartsNameAdapter;
    String tid;
    /**
     * Row index the caller passes under "position", 0 when absent; it is returned unchanged in
     * every result so the caller knows which of its entries to update.
     */
    private int mposition;
    private String partOE;
    @Override
    protected int getLayout() {
        return R.layout.search_by_oe_activity;
    }
    /**
     * Extra key for an OE number to prefill into the search box.
     */
    public static String INTENT_KEY_PART_OE = "part_oe";
    @Override
    protected void initEventAndData() {
        Intent intent = getContext().getIntent();
        mposition = intent.getIntExtra("position",0);
        tid = intent.getStringExtra("tid");
        partOE = intent.getStringExtra(INTENT_KEY_PART_OE);
        // Passing false only fills the text; no search runs until the user submits.
        if (!TextUtils.isEmpty(partOE))
            svSearchByName.setQuery(partOE,false);
        Log.d(TAG, "initEventAndData ");
        svSearchByName.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "onQueryTextSubmit  query= "+query);
                // Searches with the tid read at start-up; returning false also lets the SearchView
                // run its default submit handling.
                doSearch(query,tid);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        rcPartsResult.setLayoutManager(new LinearLayoutManager(this));
        mPartsNameAdapter = new PartsNameAdapter(this,mPartNamebeans);
        mPartsNameAdapter.setOnItemClickListener(myItemClickListener);
        rcPartsResult.setAdapter(mPartsNameAdapter);
    }

    private void doSearch(String query,String tid) {
        // Without a tid no request is sent and loading is never started; a toast is shown instead.
        if (tid == null || TextUtils.isEmpty(tid)){
            ToastUtil.showShort(getContext(),"参数不全，无法搜索");
            return;
        }

        // Both the success and failure callbacks call stopLoading, so every enqueued request ends
        // the indicator started here.
        startLoading("");
        RetrofitHelper.getBaseApis().searchPartsByName(query,tid).enqueue(new Callback<PartsNameResponseBean>() {
            @Override
            public void onResponse(Call<PartsNameResponseBean> call, Response<PartsNameResponseBean> response) {
                stopLoading();
                // A null body, such as a non-2xx HTTP reply gives, leaves the previous results on
                // screen.
                if (response.body() == null)return;
                String code = response.body().getCode();
                String message = response.body().getMessage();
                // Only the code "000000" counts as success; any other code shows the server's
                // message as a toast and keeps the old results.
                if ("000000".equals(code)){
                    //请求成功
                    PartNameBean appInfo = response.body().getData().getAppInfo();
                    // The result is stamped with the searched query as its OE, so the row shows
                    // and returns the text the user typed rather than whatever OE the server sent.
                    appInfo.setOe(query);
                    // The list holds at most one entry, because each successful search replaces it
                    // with the single app-info part.
                    mPartNamebeans.clear();
                    mPartNamebeans.add(appInfo);
                    mPartsNameAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showShort(getContext(),message);
                }

            }

            @Override
            public void onFailure(Call<PartsNameResponseBean> call, Throwable t) {
                // Network failure hides the loading indicator, clears the old results and shows a
                // message.
                stopLoading();
                mPartNamebeans.clear();
                mPartsNameAdapter.notifyDataSetChanged();
                ToastUtil.showShort(getContext(),"网络错误，请重试");
            }
        });
    }

    /**
     * A row tap returns the bean at the tapped adapter index, which is always 0 here because the
     * list holds at most one entry.
     */
    private PartsNameAdapter.MyItemClickListener myItemClickListener = new PartsNameAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent();
            //把返回数据存入Intent
            intent.putExtra(PART_BEAN, mPartNamebeans.get(position));
            intent.putExtra("position",mposition);
            setResult(RESULT_OK,intent);
            finish();
        }
    };

    /**
     * Confirm returns whatever is typed without searching: a new PartNameBean carrying only the OE
     * text.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        String query = svSearchByName.getQuery().toString();
        // Text made only of spaces fails the trim check, so "  " shows a toast and the screen
        // stays open.
        if (!TextUtils.isEmpty(query.trim()) && !"".equals(query)){
            Intent intent = new Intent();
            //把返回数据存入Intent
            PartNameBean partNameBean = new PartNameBean();
            partNameBean.setOe(query);
            intent.putExtra(PART_BEAN, partNameBean);
            intent.putExtra("position",mposition);
            //设置返回数据
            setResult(RESULT_OK,intent);
            //关闭Activity
            finish();
        }else {
            ToastUtil.showShort(getContext(),"内容不能为空！");
        }
    }
}
