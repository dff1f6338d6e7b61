/*
 * Shows the user's VIN search history list, backed by a server call that takes an optional search
 * key. On start it reads the launch extras, attaches the record adapter, fetches with an empty
 * key, and installs a custom keyboard on the search field. The keyboard's button and the search
 * icon both refetch with the trimmed input. A successful fetch replaces the contents of
 * recordBeans, which the adapter reads directly. Tapping a record opens either the car detail
 * screen or the EPC flow, chosen by mPageType. Tapping a record's delete control asks the server
 * to delete it and removes it locally once deletion succeeds.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solderel.epc.interfaces.EPCParameterCallBack;
import com.solderel.epc.navigate.EPCAgent;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.UQIDatabase;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.vinsearch.adapter.VinSearchRecordAdapter;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarDataBean;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.ResponseBean;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.VinRecordBean;
import com.valvaria.landgrafpertz.modules.vinsearch.enums.CarFramePageType;
import com.valvaria.landgrafpertz.navigate.Navigate;
import com.talrelor.library.KeyboardTouchListener;
import com.talrelor.library.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The BindView fields are assigned by VinHistoryActivity_ViewBinding. They are null until binding
 * happens and again after unbind.
 */
public class VinHistoryActivity extends BaseActivity {

    private static final String TAG = "VinHistoryActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_camera_icon)
    ImageView ivCameraIcon;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.iv_mic_icon)
    ImageView ivMicIcon;
    @BindView(R.id.iv_delete_icon)
    ImageView ivDeleteIcon;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.rc_search_record)
    RecyclerView rcSearchRecord;
    @BindView(R.id.ll_vin_record)
    LinearLayout llVinRecord;
    @BindView(R.id.sv_root_view)
    ScrollView svRootView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Never null once initEventAndData has run, because a missing extra is replaced with an empty
     * string.
     */
    private String bootType = "";
    public static final String INTENT_KEY_BOOT_TYPE = "boot_type";
    public static final String BOOT_TYPE_IM = "im";
    /**
     * Intent key for a serialized CarFramePageType. If it is absent, mPageType keeps its default.
     */
    public static final String INTENT_KEY_PAGE_TYPR = "mPageType";
    private VinSearchRecordAdapter vinSearchRecordAdapter;

    private String plate;
    /**
     * Defaults to VIN. It is overwritten only by a non-null page-type extra, so it stays non-null
     * as the annotation requires.
     */
    @NonNull
    private CarFramePageType mPageType = CarFramePageType.VIN;

    /**
     * The adapter is given this same list instance. It must be changed in place (clear, addAll,
     * remove) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<VinRecordBean.DataBean.VinSearchLogsBean> recordBeans = new ArrayList<>();

    class KeyBoardStateListener implements KeyboardUtil.KeyBoardStateChangeListener {

        /**
         * Keyboard state changes are received but cause no action on this screen.
         */
        @Override
        public void KeyBoardStateChange(int i, EditText editText) {

        }
    }

    class inputOverListener implements KeyboardUtil.InputFinishListener {

        /**
         * The input-finished event is received but causes no action.
         */
        @Override
        public void inputHasOver(int i, EditText editText) {

        }
    }

    /**
     * The custom keyboard's action button runs the same search as the search icon, using the
     * field's trimmed text.
     */
    class buttonListener implements KeyboardUtil.ButtonListener {
        @Override
        public void buttonEvent(EditText editText) {
            getVinRecordData(editText.getText().toString().trim());

        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vin_history;
    }

    @Override
    protected void initEventAndData() {

        // Sets the fixed toolbar title shown on this screen.
        setToolBar(toolbar, "历史记录");

        Intent intent = getIntent();
        bootType = intent.getStringExtra(INTENT_KEY_BOOT_TYPE);
        if (bootType == null) {
            bootType = "";
        }
        plate = getIntent().getStringExtra("plate");
        // getSerializableExtra returns null when the extra is absent, and the null check keeps the
        // default. An extra of some other type would make this cast throw ClassCastException.
        CarFramePageType pageType = (CarFramePageType) intent.getSerializableExtra(INTENT_KEY_PAGE_TYPR);
        if (pageType != null) {
            mPageType = pageType;
        }

        // The adapter has to exist before the first fetch, because the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        getVinRecordData("");
        initMoveKeyBoard();
    }

    private void initMoveKeyBoard() {
        // The keyboard helper receives the root layout and the scroll view that contain the search
        // field.
        KeyboardUtil keyboardUtil = new KeyboardUtil(this, rootLayout, svRootView);
        keyboardUtil.setKeyBoardStateChangeListener(new KeyBoardStateListener());
        keyboardUtil.setInputOverListener(new inputOverListener());
        keyboardUtil.setButtonListener(new buttonListener());
        // Touches on the search field are handed to keyboardUtil with the VIN input type. The
        // third argument, -1, is passed through unchanged.
        etSearchInput.setOnTouchListener(new KeyboardTouchListener(keyboardUtil, KeyboardUtil.INPUTTYPE_VIN, -1));
        // The watcher only records the latest text. Typing alone never starts a search.
        etSearchInput.addTextChangedListener(mTextWatcher);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the current text. Nothing else in the watcher uses it.
            temp = s;

        }

        private int editStart;   //光标开始位置
        private int editEnd;      //光标结束位置

        @Override
        public void afterTextChanged(Editable s) {

        }


    };

    private void initAdapter() {
        // Both click listeners are set before the adapter is attached, so rows are clickable from
        // their first display.
        vinSearchRecordAdapter = new VinSearchRecordAdapter(this, recordBeans);
        vinSearchRecordAdapter.setOnItemClickListener(mRecordItemClick);
        vinSearchRecordAdapter.setOnDelClickListener(mDelItemClick);
        rcSearchRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rcSearchRecord.setAdapter(vinSearchRecordAdapter);
    }


    //历史记录获取
    private void getVinRecordData(String key) {
        // Every branch of both callbacks stops this loading indicator again. The token comes from
        // shared preferences and is an empty string when none is stored.
        startLoading("");
        String token = SpUtil.getString(this, Constant.access_token, "");
        Call<VinRecordBean> call = RetrofitHelper.getUdateApis().getSearchRecond(token, key);
        //根据搜索搜索结果修改数据展示
        call.enqueue(new Callback<VinRecordBean>() {
            @Override
            public void onResponse(Call<VinRecordBean> call, Response<VinRecordBean> response) {
                stopLoading();
                // On 401 a token refresh is started (it stores the new token). The list stays as it
                // was and no message is shown.
                if (response.code() == 401) {
                    final UQIDatabase uqiDatabase = UQIDatabase.getInstance();
                    uqiDatabase.getAccess_token();
                } else {
                    VinRecordBean recordBody = response.body();
                    // The list is refreshed only when the body is non-null and its code equals the
                    // expected value. Any other status code or response code leaves the list as it
                    // was and shows no message.
                    if (recordBody != null && recordBody.getCode().equals("000000")) {
                        List<VinRecordBean.DataBean.VinSearchLogsBean> vinSearchLogs = recordBody.getData().getVinSearchLogs();
                        // Clear followed by addAll keeps the list instance the adapter shares. For
                        // example, three shown records followed by a search with one match leaves
                        // one row.
                        recordBeans.clear();
                        recordBeans.addAll(vinSearchLogs);
                        vinSearchRecordAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<VinRecordBean> call, Throwable t) {
                stopLoading();
                // A transport failure shows a toast and leaves the current list unchanged.
                ToastUtil.show(getContext(), "网络请求失败");
            }
        });
    }

    //删除事件
    private void doRecordDel(final int id, final int position) {
        // Unlike the history fetch, this call shows no loading indicator. The id identifies the
        // record on the server.
        Call<ResponseBean> call = RetrofitHelper.getUdateApis().delVinRecord(SpUtil.getString(this, Constant.access_token, ""), id);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // A 401 gets the same handling as in the history fetch: a token refresh is
                // started, nothing is removed locally, and no message is shown.
                if (response.code() == 401) {
                    final UQIDatabase uqiDatabase = UQIDatabase.getInstance();
                    uqiDatabase.getAccess_token();
                } else {
                    // The deletion counts as successful only when the body is non-null and its
                    // code equals the expected value.
                    boolean delete = response.body() != null && response.body().getCode().equals("000000");
                    if (delete) {
                        Log.d(TAG, "doRecordDel del success");
                        // The list may have been replaced by a newer search before this response
                        // arrives, so the entry is looked up by id rather than by position.
                        for (int i = 0; i < recordBeans.size(); i++) {
                            if (recordBeans.get(i).getId() == id) {
                                recordBeans.remove(i);
                                break;
                            }
                        }
                        // Runs even when the id was not found, in which case nothing was removed
                        // and the refresh changes nothing.
                        vinSearchRecordAdapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                // A transport failure leaves the local list untouched and shows a short toast.
                ToastUtil.showShort(mContext, "删除记录失败");

            }
        });
    }

    @OnClick(R.id.iv_delete_icon)
    public void onDeleteClicked() {
        // Only clears the field. The list still shows the results of the last search until another
        // search runs.
        etSearchInput.setText("");
    }

    @OnClick(R.id.iv_search_icon)
    public void onSearchClicked() {
        // Trims the input, so leading or trailing spaces never reach the server key.
        getVinRecordData(etSearchInput.getText().toString().trim());
    }

    //历史记录点击事件
    private VinSearchRecordAdapter.MyItemClickListener mRecordItemClick = new VinSearchRecordAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // postion indexes recordBeans directly, which relies on the adapter's rows being in
            // the same order as this list.
            VinRecordBean.DataBean.VinSearchLogsBean logsBean = recordBeans.get(postion);
            CarDataBean specifyCarData = logsBean.getCarData();
            String vin = logsBean.getVin();
            // The tid is turned into a String by concatenation so it can be passed as a string
            // extra to the EPC flow.
            String tid = logsBean.getTid() + "";

            // Only the VIN and EPC page types lead anywhere. Any other type makes the tap do
            // nothing.
            if (mPageType == CarFramePageType.VIN) {
                //历史记录车架等搜索事件没有获得imageUrl  改成空字符串""
                Navigate.startCarDetailActivity(mContext, specifyCarData, vin, "", plate);
            } else if (mPageType == CarFramePageType.EPC) {
                //如果是从EPC跳转过来的则调用如下
                EPCAgent.getInstance(getContext()).register(new EPCParameterCallBack() {
                    @Override
                    public void editImageCallBack(String path) {
                        //EPC图片编辑接口调用此方法返回画好的图片
                        Navigate.startDrawViewActivity(getContext(), "", path);
                    }
                }).withString("tid", tid).start();
            }
        }
    };

    //删除点击事件
    private VinSearchRecordAdapter.MyDelClickListener mDelItemClick = new VinSearchRecordAdapter.MyDelClickListener() {
        @Override
        public void onDelClick(View view, int position) {
            // Only an empty list is guarded here. A non-empty list is indexed by position
            // directly.
            if (recordBeans.size() > 0) {
                VinRecordBean.DataBean.VinSearchLogsBean logsBean = recordBeans.get(position);
                int id = logsBean.getId();
                Log.d(TAG, "mDelItemClick id= " + id);
                doRecordDel(id, position);
            }
        }
    };
}
