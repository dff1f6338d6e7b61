/*
 * Keeps an editable list of car model entries that the screen shows and finally hands back to the
 * activity that started it. For an edit, the list is first seeded from the goods detail passed in
 * the intent. It then grows from two sources: a code search sent through TZDataBase, and
 * SelectedCarTypeMessageEvent selections received over EventBus. Both sources merge into the same
 * sortEntityList through a TreeSet, so entries end up ordered and those that compare equal
 * collapse to one. Tapping a row asks for confirmation and removes it, and the submit button
 * returns the whole list as the activity result.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.QuearyCaybyCodeAdapter;
import com.valvaria.landgrafpertz.common.entity.CarStyleEntity;
import com.valvaria.landgrafpertz.common.entity.CarThirdBean;
import com.valvaria.landgrafpertz.common.entity.GoodsDetialEntity;
import com.valvaria.landgrafpertz.common.event.SelectedCarTypeMessageEvent;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.DialogUtils;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.BaseActivity;
import com.valvaria.landgrafpertz.navigate.Navigate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车型页面
 */
public class CarActivity extends BaseActivity implements View.OnClickListener {
    private PullToRefreshListView mPullRefreshListView;
    private QuearyCaybyCodeAdapter adapter;
    private EditText et_name;
    private RequestParams Params = new RequestParams();
    private String valueId;
    /**
     * The single backing list shared by the adapter, the search callback, the event handler and
     * the submit button. It is only ever changed in place (add, remove, clear, addAll) and never
     * reassigned, so the adapter built on it keeps seeing the same object.
     */
    private ArrayList<CarStyleEntity> sortEntityList = new ArrayList<CarStyleEntity>();
    private String searchStr;
    /**
     * Read once from the launching intent. When true, the list starts with the models already
     * attached to detialsEntity.
     */
    private boolean IsUpdate;
    GoodsDetialEntity detialsEntity;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any view setup so that onSelectedCarTypeMessageEvent can receive
        // selections. The matching unregister is in onDestroy, so the subscription stays active
        // while another screen is on top of this one.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_carstyle);

        IsUpdate = getIntent().getBooleanExtra("IsUpdate", false);

        if (IsUpdate) {
            //商品编辑
            detialsEntity = (GoodsDetialEntity) getIntent().getSerializableExtra("detialsEntity");
            // A null or empty model list leaves sortEntityList empty. Each model's name and id are
            // copied into a new CarStyleEntity, so the list holds this screen's own entries rather
            // than the detail's objects.
            if (detialsEntity.getModelName() != null && detialsEntity.getModelName().size() > 0) {
                for (int i = 0; i < detialsEntity.getModelName().size(); i++) {
                    CarStyleEntity styleEntity = new CarStyleEntity();
                    styleEntity.setModel_name(detialsEntity.getModelName().get(i).getModelName());
                    styleEntity.setModel_id(detialsEntity.getModelName().get(i).getModelId());
                    sortEntityList.add(styleEntity);
                }
            }
        }

        // init runs after the seeding loop, so the adapter is built over an already filled list.
        init();
    }

    private void init() {
        LinearLayout back = (LinearLayout) findViewById(R.id.common_title_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.title_name);
        title.setText("增加车型");

        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setHint("请输入自编码查询");

        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.im_delect).setOnClickListener(this);
        findViewById(R.id.rl_select_car_style).setOnClickListener(this);
        findViewById(R.id.ll_submit).setOnClickListener(this);


        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH enables the pull-down and pull-up gestures. Their listeners below only end the
        // refresh animation, because the list is filled by search and selection rather than by
        // paging.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        // The adapter wraps sortEntityList directly, so every later change to that list must be
        // followed by notifyDataSetChanged to show up.
        adapter = new QuearyCaybyCodeAdapter(this, sortEntityList);

        if (IsUpdate) {
            if (detialsEntity != null && detialsEntity.getModelName() != null && detialsEntity.getModelName().size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }

        mPullRefreshListView.setAdapter(adapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // Deletion waits for the positive button. The negative button only closes the
                // dialog and leaves the list unchanged.
                AlertDialog.Builder alertDialog = DialogUtils.getAlertDialog(CarActivity.this, true);
                alertDialog.setTitle("提示").setMessage("确定删除所选车型吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // the list's header occupies position 0
                                sortEntityList.remove(position - 1);
                                adapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
                alertDialog.show();
            }
        });


        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullRefreshListView.onRefreshComplete();
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;

            case R.id.tv_search:
                // TextUtils.isEmpty is true for a null or zero-length Editable, so a blank field
                // shows a toast and sends nothing. A field holding only spaces is not empty and is
                // sent as is.
                if (TextUtils.isEmpty(et_name.getText())) {
                    ToastUtil.show(this, "请输入内容后查询");
                    return;
                }
                searchStr = et_name.getText().toString();
                SearchLoaddata();
                break;
            case R.id.im_delect:
                et_name.setText("");
                break;
            case R.id.rl_select_car_style:
                // Started without a request code, so no activity result comes back from it. In
                // this file, additions from other screens arrive only through
                // onSelectedCarTypeMessageEvent.
                Navigate.startCarTypesActivity(getContext());
                break;
            case R.id.ll_submit:
                // The launching intent is reused as the result, so besides backCayData it still
                // carries IsUpdate and, for edits, detialsEntity. The ArrayList goes in as a
                // Serializable extra, and RESULT_OK is set even when the list is empty.
                Intent intent = getIntent();
                intent.putExtra("backCayData", sortEntityList);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    /**
     * Sends one search for searchStr and merges the hits into sortEntityList rather than replacing
     * it, so repeated searches accumulate. Only the first page of up to 100 matches is requested.
     * The account is read from shared preferences and is empty when none is stored.
     */
    private void SearchLoaddata() {
        // SHOW_PROGRESS is sent before the request, and HIDE_PROGRESS is sent in both onSuccess and onFailure.
        // This keeps the two messages paired on every path.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("name", searchStr);
        params.addQueryStringParameter("account", SpUtil.getString(this, Constant.PHONENUMBER, ""));
        params.addQueryStringParameter("pageNo", 1 + "");
        params.addQueryStringParameter("pageSize", 100 + "");


        TZDataBase.getInstance().quarryCarstyleByCode(params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                String result = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    String msg = object.getString("message");
                    // Only the code 000000 counts as success; any other code shows the server's
                    // message. A missing code, message or result field makes getString throw
                    // JSONException, which the catch below shows as a toast.
                    if (TextUtils.equals(code, "000000")) {

                        String response = object.getString("result");
                        // A result of two characters or fewer is taken as no data. An empty JSON
                        // array, [], is exactly two characters.
                        if (response.length() <= 2) {
                            ToastUtil.show(CarActivity.this, "没有获取到数据！");
                        } else {
                            Type listType = new TypeToken<List<CarStyleEntity>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<CarStyleEntity> carStyleEntity = gson.fromJson(response, listType);
                            // Hits are appended to the entries already shown before duplicates are
                            // removed, so a search never takes anything out of the list.
                            sortEntityList.addAll(carStyleEntity);

                            // drop duplicates and sort
                            TreeSet set = new TreeSet(sortEntityList);
                            // Clearing and refilling keeps the same list object that the adapter
                            // holds.
                            sortEntityList.clear();
                            sortEntityList.addAll(set);

                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        ToastUtil.show(CarActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(CarActivity.this, e.getMessage());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Hides the progress indicator first, then shows the library's failure text s as a
                // toast.
                mHandler.sendEmptyMessage(HIDE_PROGRESS);
                ToastUtil.show(CarActivity.this, s);
            }
        });
    }

    /**
     * 从车型页面返回页面的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedCarTypeMessageEvent(SelectedCarTypeMessageEvent messageEvent) {
        // Delivered on the main thread (ThreadMode.MAIN), so the list and adapter are touched on
        // the UI thread. Each selected type's code becomes model_id and its code name becomes
        // model_name. Picked types and searched models therefore share one entry shape and are
        // de-duplicated together below.
        for (int i = 0; i < messageEvent.getSelectedCarTypeLists().size(); i ++) {
            CarStyleEntity carStyleEntity = new CarStyleEntity();
            carStyleEntity.setModel_id(messageEvent.getSelectedCarTypeLists().get(i).getUqi_checode());
            carStyleEntity.setModel_name(messageEvent.getSelectedCarTypeLists().get(i).getUqi_checode_name());
            sortEntityList.add(carStyleEntity);
        }
        TreeSet set = new TreeSet(sortEntityList);
        sortEntityList.clear();
        sortEntityList.addAll(set);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in initView, so EventBus no longer holds this finished
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }
}
