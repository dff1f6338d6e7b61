/*
 * Keeps its own list, mModelList, filled from the extra, and the adapter draws from it directly.
 * Every change to that list is followed by refresh, which redraws the rows and shows or hides the
 * empty prompt. The picker round trip replaces the whole list and converts between the two bean
 * types through JSON. Only the save button sends the list back.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.modules.goods.adapter.AdaptationCarTypeAdapter;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ModelListBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valvaria.library.selectcarstyle1.event.CarTypeModelListBean;

/**
 * 适配车型。Extras "isEdit" and "modelList" (List<ModelListBean>). While editing, a tap on a model
 * removes it, "添加车型" opens the car-style picker with the current models, and "保存" returns the
 * list under "modelList"; otherwise the list is only shown.
 */
public class AdaptationCarTypeActivity extends BaseActivity {
    private static final String TAG = "AdaptationCarTypeActivity";
    public static final String INTENT_KEY_IS_EDIT = "isEdit";
    public static final String INTENT_KEY_MODEL_LIST = "modelList";
    /**
     * Request code that onActivityResult matches to tell the picker's reply apart from any other
     * result.
     */
    private static final int REQUEST_CODE_SELECT_CAR_STYLE = 1000;

    Toolbar toolbar;
    RecyclerView mRecycleView;
    TextView tvNonePrompt;
    LinearLayout llSubmit;

    private boolean isEdit;
    /**
     * The adapter is given this same instance, so the list is changed in place with clear, addAll
     * and remove and never reassigned; a new list would leave the adapter drawing the old one.
     */
    private List<ModelListBean> mModelList = new ArrayList<>();
    private AdaptationCarTypeAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_adaptation_car_type;
    }

    @Override
    protected void initEventAndData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecycleView = (RecyclerView) findViewById(R.id.recycleView);
        tvNonePrompt = (TextView) findViewById(R.id.tv_none_prompt);
        llSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        setToolBar(toolbar, "适配车型");
        isEdit = getIntent().getBooleanExtra(INTENT_KEY_IS_EDIT, false);
        // Unchecked cast. A missing extra yields null and leaves the list empty, so the empty
        // prompt shows.
        List<ModelListBean> modelList = (List<ModelListBean>) getIntent().getSerializableExtra(INTENT_KEY_MODEL_LIST);
        if (modelList != null) {
            mModelList.addAll(modelList);
        }
        llSubmit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        adapter = new AdaptationCarTypeAdapter(getContext(), mModelList, isEdit);
        adapter.setOnItemClickListener(new AdaptationCarTypeAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the adapter position at tap time. Removing shifts later items up by
                // one, and refresh then redraws every row.
                mModelList.remove(position);
                refresh();
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecycleView.setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current models are converted to the picker's bean type so the picker
                // receives them in its own type.
                Navigate.startEasyDamagePartSelectCayStyleActivityForResult(getContext(),
                        convert(mModelList, new TypeToken<List<CarTypeModelListBean>>() {
                        }), REQUEST_CODE_SELECT_CAR_STYLE);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The cast to Serializable holds because mModelList is an ArrayList from its
                // declaration.
                intent.putExtra(INTENT_KEY_MODEL_LIST, (Serializable) mModelList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first refresh sets the empty prompt for the list as it was passed in.
        refresh();
    }

    /**
     * Runs after every change to mModelList. notifyDataSetChanged redraws all rows, and the prompt
     * shows only when no model is left, for example after the only model is removed.
     */
    private void refresh() {
        adapter.notifyDataSetChanged();
        tvNonePrompt.setVisibility(mModelList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The picker's CarTypeModelListBean and ModelListBean carry the same fields; Gson copies one
     * list into the other.
     */
    private static <T> List<T> convert(List<?> list, TypeToken<List<T>> typeToken) {
        Gson gson = new Gson();
        // Fields are matched by name through JSON, so a field present on only one side is dropped.
        // The result is a new list built from the JSON, not the objects that were passed in.
        return gson.fromJson(gson.toJson(list), typeToken.getType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass; a cancelled picker or a reply to another request leaves the
        // list untouched.
        if (REQUEST_CODE_SELECT_CAR_STYLE == requestCode && RESULT_OK == resultCode && data != null) {
            // The picker replies under its own key "modelListBeanList", not under "modelList".
            List<CarTypeModelListBean> picked = (List<CarTypeModelListBean>) data.getSerializableExtra("modelListBeanList");
            if (picked != null) {
                // The picked list replaces the current one entirely rather than merging with it,
                // so any model missing from the picker's reply is dropped here.
                mModelList.clear();
                mModelList.addAll(convert(picked, new TypeToken<List<ModelListBean>>() {
                }));
                refresh();
            }
        }
    }
}
