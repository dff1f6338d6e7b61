/*
 * Shows a form for entering or editing one parts quote and hands the filled ReportSourceBean back
 * to the calling screen as an activity result. The TYPE extra chooses add or update mode: update
 * pre-fills the text fields, and once the server's quality list arrives it pre-checks the matching
 * quality option. The mQuality list is the shared state for the quality choice. initData fills it,
 * item clicks move its single check flag, and setSourceData reads the checked entry on save. The
 * brand row is visible only when the checked quality's value is "2". Warranty and remark can be
 * picked from presets, and the remark can also be filled by voice dictation.
 */
package com.valvaria.landgrafpertz.modules.report.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.JsonParser;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.enquiry.bean.QualityBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportSourceBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.SourceResponseBean;
import com.valvaria.landgrafpertz.modules.report.adapter.QualitySourceAdapter;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配件报价
 */
public class RemarkActivity extends BaseActivity {


    /**
     * These fields are filled by RemarkActivity_ViewBinding, which looks each one up by the id in
     * its annotation and fails if the layout lacks that id.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc_quality_source)
    RecyclerView rcQualitySource;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iv_mic_icon)
    ImageView ivMicIcon;
    @BindView(R.id.et_reportPrice)
    EditText etReportPrice;
    @BindView(R.id.et_brand_name)
    EditText etBrandName;
    @BindView(R.id.et_zhibao)
    EditText etZhibao;
    @BindView(R.id.tv_select_zhibao)
    TextView tvSelectZhibao;
    @BindView(R.id.ll_brand)
    LinearLayout LLBrandName;

    /**
     * Keys for the intent extras. SOURCE_BEAN, POSITION and SUB_POSITION are read from the
     * launching intent and written again into the result.
     */
    public static final String SOURCE_BEAN = "reportSourceBean";
    public static final String TYPE = "type";
    public static final String ADD = "add";
    public static final String UPDATE = "update";
    public static final String POSITION = "position";
    public static final String BRAND_NAME = "brand_name";
    public static final String SUB_POSITION = "sub_position";

    private QualitySourceAdapter qualitySourceAdapter;
    /**
     * Holds ADD or UPDATE and is overwritten from the intent in initEventAndData. It decides
     * quality preselection, the quality lock and which extras go into the result.
     */
    private String type = ADD;
    /**
     * position and subPosition are not used here; they are passed back unchanged so the caller
     * knows which entry the returned bean belongs to.
     */
    private int position;
    private int subPosition;

    private ReportSourceBean reportSourceBean;
    /**
     * Request code for the brand picker; onActivityResult only handles results that carry this
     * code.
     */
    public static final int REQUEST_CODE_SELECT_BRAND = 10006;
    private static final String TAG = RemarkActivity.class.getSimpleName();
    private static final int ZHIBAO_ID = 100;


    /**
     * Dictation fragments keyed by the result's "sn" field. Insertion order is kept, so the joined
     * text follows the order of arrival, and a repeated sn replaces its earlier text in place.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Quality options from the server. The adapter renders them, item clicks toggle their check
     * flags, and setSourceData reads the checked one.
     */
    List<QualityBean> mQuality = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_remark;
    }

    @Override
    protected void initEventAndData() {
        //toolBar
        setToolBar(toolbar, "配件报价");
        // The extras must be read before the adapter listener and initData run, because both read
        // type and reportSourceBean.
        reportSourceBean = (ReportSourceBean) getIntent().getSerializableExtra(SOURCE_BEAN);
        type = getIntent().getStringExtra(TYPE);
        position = getIntent().getIntExtra(POSITION, 0);
        subPosition = getIntent().getIntExtra(SUB_POSITION, 0);
        //adapter

        qualitySourceAdapter = new QualitySourceAdapter(mContext, mQuality);
        qualitySourceAdapter.setOnItemClickListener(new QualitySourceAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In update mode with isAsk "1" the quality choice is locked and a toast is shown
                // instead. A null bean counts as not locked.
                String isAsk = reportSourceBean == null ? null : reportSourceBean.getIsAsk();
                if (type.equals(UPDATE) && "1".equals(isAsk)) {
                    ToastUtil.showShort(getContext(), "询价品质不可更改！");
                    return;
                }
                // Keeps a single selection: every flag is cleared, then only the tapped item is
                // checked, and the brand row follows that item's value.
                for (QualityBean qualityBean : mQuality) {
                    qualityBean.setCheck(false);
                }
                mQuality.get(position).setCheck(true);
                String value = mQuality.get(position).getValue();
                showBrandLayout(value);
                qualitySourceAdapter.notifyDataSetChanged();
            }
        });
        //layoutmanager
        rcQualitySource.setLayoutManager(new GridLayoutManager(mContext, 4));
        rcQualitySource.setAdapter(qualitySourceAdapter);
        initView();
        //initData
        initData();
        // Only update mode pre-fills the text fields here; its quality preselection happens later,
        // in initData's response.
        if (type.equals(UPDATE)) {
            showData();
        }
        //语音识别
        SpeechUtility.createUtility(RemarkActivity.this, "appid=YOUR_IFLYTEK_APP_ID");

    }

    /**
     * A null or empty value from the bean becomes "", so the field is left blank instead of
     * showing a missing value.
     */
    private void showData() {
        String amount = reportSourceBean.getAmount();
        etReportPrice.setText(TextUtils.isEmpty(amount) ? "" : amount);
        String brandName = reportSourceBean.getBrandName();
        etBrandName.setText(TextUtils.isEmpty(brandName) ? "" : brandName);
        String warranty = reportSourceBean.getWarranty();
        etZhibao.setText(TextUtils.isEmpty(warranty) ? "" : warranty);
        String remark = reportSourceBean.getRemark();
        etRemark.setText(TextUtils.isEmpty(remark) ? "" : remark);
    }

    private void initView() {
        // In onTextChanged, count is the number of characters inserted. A pure deletion, such as a
        // backspace that removes one character, gives count 0 and resets the tag stored under
        // R.id.et_zhibao to "".
        etZhibao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                if (count == 0) {
                    etZhibao.setTag(R.id.et_zhibao, "");
                    Log.e(TAG, "count==" + count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {
        // Without a network connection the request is skipped, so mQuality stays empty and saving
        // will not set any quality on the bean.
        if (!AppInfo.checkInternet(App.getInstance())) {
            ToastUtil.show(App.getInstance(), R.string.network_is_not_connected);
            return;
        }
        // The request runs on the io scheduler and delivers on the main thread, so onNext can
        // touch views. bindToLifecycle ties the subscription to this activity's lifecycle.
        RetrofitHelper.getBaseApis()
                .getSourceFrom()
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SourceResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(SourceResponseBean sourcePartSelectBean) {
                        if (sourcePartSelectBean != null) {
                            String code = sourcePartSelectBean.getCode();
                            String message = sourcePartSelectBean.getMessage();
                            // Only the code "000000" is handled as success. Any other code shows
                            // the server's message and leaves the grid unchanged.
                            if ("000000".equals(code)) {
                                List<QualityBean> quality = sourcePartSelectBean.getData().getAppInfo().getQuality();
                                // A null or empty quality list keeps the previous mQuality
                                // contents, although the adapter is still notified.
                                if (quality != null && quality.size() > 0) {
                                    mQuality.clear();
                                    mQuality.addAll(quality);
                                    // In any mode other than ADD, the first option whose
                                    // valueMeaning equals the bean's qualityFrom is checked and
                                    // the brand row is updated; with no match nothing is checked.
                                    // In ADD mode the first option is checked, but the brand row
                                    // is left as it is.
                                    if (!type.equals(ADD)) {
                                        //如果是修改的话
                                        String sourceFrom = reportSourceBean.getQualityFrom();
                                        for (int i = 0; i < mQuality.size(); i++) {
                                            if (sourceFrom != null && sourceFrom.equals(mQuality.get(i).getValueMeaning())) {
                                                mQuality.get(i).setCheck(true);
                                                String value = mQuality.get(i).getValue();
                                                showBrandLayout(value);
                                                break;
                                            }
                                        }
                                    } else {
                                        mQuality.get(0).setCheck(true);
                                    }

                                }
                                qualitySourceAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(RemarkActivity.this.getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });

    }

    //显示品牌布局
    private void showBrandLayout(String value) {
        // The row is shown only for the value "2". Null, empty or any other value hides it, and
        // GONE also removes its space from the layout.
        if (!TextUtils.isEmpty(value) && "2".equals(value)) {
            LLBrandName.setVisibility(View.VISIBLE);
        } else {
            LLBrandName.setVisibility(View.GONE);
        }
    }

    /**
     * 麦克风得到监听
     */
    @OnClick(R.id.iv_mic_icon)
    public void onMicClicked() {
        // Requests RECORD_AUDIO at runtime. The consumer receives true only when the permission is
        // granted, and only then does the dialog open.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The dialog is set up for Mandarin Chinese dictation. mIatResults is
                            // cleared before it opens, so each session builds fresh text instead
                            // of appending to the last one.
                            RecognizerDialog recognizerDialog = new RecognizerDialog(RemarkActivity.this, null);
                            recognizerDialog.setParameter("domain", "iat");
                            recognizerDialog.setParameter("language", "zh_cn");
                            recognizerDialog.setParameter("accent", "mandarin ");
                            recognizerDialog.setListener(new MyRecognizerDialogListener());
                            mIatResults.clear();
                            recognizerDialog.show();

                        } else {
                            Toast.makeText(getContext(), "被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    /**
     * Can be called several times per session. Each call parses one fragment, stores it under its
     * sn, and rewrites etRemark with every stored fragment joined. For example, sn "1" giving "ab"
     * and then sn "2" giving "cd" leaves "abcd" in the field.
     */
    class MyRecognizerDialogListener implements RecognizerDialogListener {

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = JsonParser.parseIatResult(results.getResultString());

            String sn = null;
            // 读取json结果中的sn字段
            try {
                // If the result is not valid JSON, sn stays null and the text is stored under the
                // null key, which a LinkedHashMap accepts.
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mIatResults.put(sn, text);

            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }

            // The whole remark field is replaced, so anything typed before dictation is
            // overwritten.
            etRemark.setText(resultBuffer.toString());
        }

        @Override
        public void onError(SpeechError error) {
            error.getPlainDescription(true);
        }

    }

    @OnClick(R.id.tv_select_zhibao)
    public void onViewwClicked() {
        // A preselected index of -1 means no item starts checked. Tapping an item copies its label
        // into etZhibao and closes the dialog.
        final String[] mWarrantys = {"1年/2万公里", "2年/6万公里", "无售后", "包装车"};
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mWarrantys, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String warranty = mWarrantys[which];
                        etZhibao.setText(TextUtils.isEmpty(warranty) ? "" : warranty);
                        dialog.dismiss();
                    }
                }).create().show();

    }

    @OnClick(R.id.tv_select_remark)
    public void onRemarkClicked() {
        // Picking a preset replaces the entire remark text, including any dictated text.
        final String[] mRemarks = {"现货", "1天内发货", "2天内发货", "3天以上发货", "缺货"};
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(mRemarks, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String remark = mRemarks[which];
                        etRemark.setText(TextUtils.isEmpty(remark) ? "" : remark);
                        dialog.dismiss();
                    }
                }).create().show();

    }

    /**
     * 点击品牌
     */
    @OnClick(R.id.tv_select_brand_name)
    public void onBrandNameClicked() {
        // The picker's answer comes back through onActivityResult under REQUEST_CODE_SELECT_BRAND.
        Navigate.startReportBrandSelectActivity(getContext(), REQUEST_CODE_SELECT_BRAND);

    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // A new bean is created only when none came in with the intent, as in add mode; in update
        // mode the incoming bean is edited.
        if (reportSourceBean == null) {
            reportSourceBean = new ReportSourceBean();
        }
        // The checked quality is copied first, so it is already on the bean even when an empty
        // price stops the save below.
        setSourceData();
        String price = etReportPrice.getText().toString().trim();
        // An empty price, or one made only of spaces after trim, aborts the save with a toast; the
        // screen stays open and no result is set.
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showShort(getContext(), "报价不能为空！");
            return;
        } else {
            reportSourceBean.setAmount(TextUtils.isEmpty(price) ? "0" : price);
        }
        String brandName = etBrandName.getText().toString().trim();
        reportSourceBean.setBrandName(TextUtils.isEmpty(brandName) ? "" : brandName);
        String warranty = etZhibao.getText().toString().trim();
        reportSourceBean.setWarranty(warranty);
        String remark = etRemark.getText().toString().trim();
        reportSourceBean.setRemark(remark);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SOURCE_BEAN, reportSourceBean);
        // Both modes return POSITION; only update mode also returns SUB_POSITION.
        if (type.equals(ADD)) {
            bundle.putInt(POSITION, position);
        } else {
            bundle.putInt(POSITION, position);
            bundle.putInt(SUB_POSITION, subPosition);
        }
        intent.putExtras(bundle);
        // RESULT_OK together with the bundle is what the caller reads; finish then closes the
        // screen.
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult()resultCode = " + resultCode);
        // Only a RESULT_OK from the brand picker is used. A cancelled pick leaves the brand field
        // as it was, and a missing name clears it.
        if (REQUEST_CODE_SELECT_BRAND == requestCode) {
            if (RESULT_OK == resultCode) {
                String brandName = data.getStringExtra(BRAND_NAME);
                etBrandName.setText(TextUtils.isEmpty(brandName) ? "" : brandName);
            }
        }
    }

    /**
     * Copies valueMeaning and value from the first checked option. If no option is checked, the
     * bean keeps whatever quality it already had.
     */
    private void setSourceData() {
        if (mQuality.size() > 0) {
            for (int i = 0; i < mQuality.size(); i++) {
                if (mQuality.get(i).isCheck()) {
                    String valueMeaning = mQuality.get(i).getValueMeaning();
                    String value = mQuality.get(i).getValue();
                    reportSourceBean.setQualityFrom(valueMeaning);
                    reportSourceBean.setQualityValue(value);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时释放连接
        if (null != SpeechUtility.getUtility()) {
            SpeechUtility.getUtility().destroy();
        }
    }
}
