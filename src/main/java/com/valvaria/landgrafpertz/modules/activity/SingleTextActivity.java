/*
 * Shows a pick list of either lines or bus schedules for the customer id passed in the intent, and
 * returns the chosen entry to the caller. initEventAndData reads the extras first, then sets the
 * title, builds the adapter over the shared lines and buses lists, and finally starts the Retrofit
 * request. lineCallback hands the response body to refreshAdapter, which refills only the list for
 * the current mode and notifies the adapter. A list tap puts that list's item and the mode into
 * the result intent and finishes the activity.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.SingleTextAdapter;
import com.valvaria.landgrafpertz.common.entity.Line;
import com.valvaria.landgrafpertz.common.entity.LineBean;
import com.valvaria.landgrafpertz.common.entity.LineSN;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SingleTextActivity extends BaseActivity{

    /**
     * These keys serve both directions: they are read from the starting intent and written again
     * into the result intent.
     */
    public static final String INTENT_KEY_RECEIVE_ID = "receive_id";
    /**
     * Carries the current Line into this screen, and the chosen Line or LineSN back out of it.
     */
    public static final String INTENT_KEY_TEXT_VALUE = "text_value";
    public static final String INTENT_KEY_SHOW_TYPE = "show_type";
    /**
     * currentType is compared against these two constants to pick the title, the adapter mode, the
     * list that refreshAdapter fills and the list a tap reads from.
     */
    public static final byte TYPE_SHOW_BUS = 0x62;
    public static final byte TYPE_SHOW_LINE = 0x6c;

    /**
     * Customer id that is sent as the first argument of the line-and-schedule request.
     */
    private String receiveId;
    private byte currentType;
    private int busId;
    /**
     * Used only in bus mode, where its id selects which line's schedules are listed.
     */
    private Line currentLine;

    private ListView lvSingleText;
    private SingleTextAdapter adapter;
    /**
     * The same list objects are passed to the adapter and then cleared and refilled in place,
     * followed by notifyDataSetChanged.
     */
    private List<Line> lines = new ArrayList<>();
    private List<LineSN> buses = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        // The extras must be read before initTitle and initAdapter, because both of them branch on
        // currentType.
        receiveId = getIntent().getStringExtra(INTENT_KEY_RECEIVE_ID);
        currentType = getIntent().getByteExtra(INTENT_KEY_SHOW_TYPE, (byte) 120);
        currentLine = (Line) getIntent().getSerializableExtra(INTENT_KEY_TEXT_VALUE);

        initTitle();
        initAdapter();
        // The request is started last, because its callback calls refreshAdapter, which uses the
        // adapter.
        getNetData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_text;
    }


    /**
     * Both paths call stopLoading to end the indicator that getNetData started.
     */
    private retrofit2.Callback<LineBean> lineCallback = new retrofit2.Callback<LineBean>() {
        @Override
        public void onResponse(Call<LineBean> call, Response<LineBean> response) {
            stopLoading();
            LineBean lineBean = response.body();

            // A response is rejected if the body, its line list or its top-level LineSn list is
            // null. The top-level list is required here even though refreshAdapter only reads the
            // per-line lists.
            if (lineBean == null || lineBean.getLineList() == null || lineBean.getLineSnList() == null){
                ToastUtil.show(SingleTextActivity.this, "请求数据有误");
                return ;
            }

            refreshAdapter(lineBean);
        }

        @Override
        public void onFailure(Call<LineBean> call, Throwable t) {
            stopLoading();
            ToastUtil.show(SingleTextActivity.this, "网络请求出错！");
        }
    };

    private void initTitle(){
        LinearLayout layoutBack = (LinearLayout) findViewById(R.id.common_title_back);
        layoutBack.setVisibility(View.VISIBLE);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView  textView = (TextView) findViewById(R.id.title_name);

        if(currentType == TYPE_SHOW_BUS) {
            textView.setText("选择班次");
        }else if(currentType == TYPE_SHOW_LINE) {
            textView.setText("选择线路");
        }
    }

    private void initAdapter(){
        //设置adapter
        lvSingleText = (ListView) findViewById(R.id.lv_single_text);

        if(currentType == TYPE_SHOW_BUS) {
            adapter = new SingleTextAdapter(this, lines, buses, SingleTextAdapter.SHOW_TYPE.BUS);
        }else if(currentType == TYPE_SHOW_LINE) {
            adapter = new SingleTextAdapter(this, lines, buses, SingleTextAdapter.SHOW_TYPE.LINE);
        }
        lvSingleText.setAdapter(adapter);

        lvSingleText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                Intent intent = new Intent();

                Bundle bundle = new Bundle();

                if(currentType == TYPE_SHOW_BUS) {
                    bundle.putSerializable(INTENT_KEY_TEXT_VALUE, buses.get(position));
                }else if(currentType == TYPE_SHOW_LINE) {
                    bundle.putSerializable(INTENT_KEY_TEXT_VALUE, lines.get(position));
                }

                intent.putExtras(bundle);
                intent.putExtra(INTENT_KEY_SHOW_TYPE, currentType);

                setResult(RESULT_OK, intent);

                finish();
            }
        });
    }

    private void getNetData(){
        // When offline, no request is made and no loading indicator is shown, so the list stays
        // empty.
        if(!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_unconnectable);
            return;
        }
        startLoading("");
        //请求线路和班次
        RetrofitHelper.getBaseApis().getLineAndLineSnByCustomerId(receiveId, "").enqueue(lineCallback);
    }


    private void refreshAdapter(LineBean lineBean){
        if(currentType == TYPE_SHOW_BUS) {
            List<LineBean.LineListBean> lineListBeen = lineBean.getLineList();
            buses.clear();

            for(LineBean.LineListBean lineListBean : lineListBeen) {
                if(lineListBean.getId() == currentLine.getId()){
                    List<LineBean.LineListBean.LineSnListBean> beens = lineListBean.getLineSnList();

                    for(LineBean.LineListBean.LineSnListBean lineSnListBean : beens) {
                        LineSN lineSN = new LineSN();
                        lineSN.setId(lineSnListBean.getId());
                        lineSN.setName(lineSnListBean.getName());
                        buses.add(lineSN);
                    }
                    break;
                }
            }
        }else if(currentType == TYPE_SHOW_LINE) {
            List<LineBean.LineListBean> lineListBeen = lineBean.getLineList();
            lines.clear();

            for(LineBean.LineListBean lineListBean : lineListBeen) {
                Line line = new Line();
                line.setId(lineListBean.getId());
                line.setName(lineListBean.getName());
                lines.add(line);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
