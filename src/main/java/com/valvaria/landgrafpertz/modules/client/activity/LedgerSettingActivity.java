/*
 * Lets the user view and edit a customer's on-account settings: enabled status, bill limit type,
 * credit limit and opening receivable. initEventAndData reads the customer id from the launching
 * intent and starts findCustomerLimitByCustomerId. A successful load fills the views, stores the
 * record in mAppInfo and only then attaches the two text watchers. limitChange and
 * initReceivableChange recompute the available-limit and receivable labels from both fields and
 * the loaded receivable balance, and the bill type dialog changes billType and reruns both.
 * onTvAddClicked checks the fixed-limit case, posts the fields with id, status and billType, and
 * on success returns RESULT_OK and finishes.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.client.bean.FindCustomerLimitResponseBean;
import com.valvaria.landgrafpertz.modules.client.bean.UpdateCustomerLimitRequestBean;
import com.valvaria.landgrafpertz.modules.client.bean.UpdateCustomerLimitResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Four fields carry the screen state: id and customerId identify the record, while status and
 * billType hold the codes sent on save. The radio listeners and the bill type dialog write status
 * and billType, and a successful load overwrites both.
 */
public class LedgerSettingActivity extends BaseActivity {

    /**
     * Extra key for the customer id; a missing extra yields 0, and that 0 is still sent to the
     * lookup.
     */
    public static final String INTENT_KEY_ID = "id";
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    
    @BindView(R.id.openRb)
    RadioButton openRb;
    @BindView(R.id.closeRb)
    RadioButton closeRb;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.billTypeTv)
    TextView billTypeTv;
    @BindView(R.id.billTypeLl)
    LinearLayout billTypeLl;
    @BindView(R.id.limitLl)
    LinearLayout limitLl;
    @BindView(R.id.limitEt)
    EditText limitEt;
    @BindView(R.id.initReceivableEt)
    EditText initReceivableEt;
    @BindView(R.id.availableLimitTv)
    TextView availableLimitTv;
    @BindView(R.id.receivableLeftTv)
    TextView receivableLeftTv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    
    /**
     * Id of the limit record, copied from the loaded customerLimits and sent back with the update;
     * it stays 0 when the load fails.
     */
    long id;
    long customerId;
    String status = "0";//挂账状态(1:启用,0:禁用)
    /**
     * The empty default matches neither code, so until a load or a dialog pick, onTvAddClicked
     * skips its checks and initReceivableChange leaves the available label alone, but limitChange
     * still computes.
     */
    String billType = "";//客户账单额度类型(1:固定额度,2:不限额度) 
    
    @Override
    protected int getLayout() {
        return R.layout.activity_ledger_setting;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "挂账设置");
        customerId = getIntent().getLongExtra(INTENT_KEY_ID, 0);
        findCustomerLimitByCustomerId();

        // Each listener acts only when its button becomes checked, so status follows the checked
        // button; the load callback's setChecked calls fire them too and write the same value
        // again.
        openRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    status = "1";
                }
            }
        });
        closeRb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    status = "0";
                }
            }
        });
    }
    
    /**
     * Null until the load succeeds. limitChange, initReceivableChange and the fixed-limit save
     * path then take the receivable balance as 0.
     */
    FindCustomerLimitResponseBean.DataBean.AppInfoBean mAppInfo;
    /**
     * Raw balance text from the server, shown as is in receivableLeftTv; the calculations read
     * mAppInfo through loadedReceivableLeft instead.
     */
    String receivableLeft;

    /** The receivable balance of the loaded settings, 0 before they are loaded. */
    private double loadedReceivableLeft() {
        // A non-numeric receivableLeft from the server makes Double.valueOf throw
        // NumberFormatException here.
        return mAppInfo == null ? 0 : Double.valueOf(mAppInfo.getReceivableLeft());
    }

    /**
     * Recalculates after every edit of the credit limit field; added only once a load has
     * succeeded.
     */
    TextWatcher limitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String limit = s.toString();
            limitChange(limit);
        }
    };
    
    /**
     * Available limit = limit − opening receivable − loaded balance. For example, limit 1000,
     * opening 100 and balance 300 give 600.0. Empty input or the unlimited type (billType "2")
     * leaves the label unchanged.
     */
    void limitChange(String limit) {
        if (TextUtils.isEmpty(limit)){
            return;
        }
        if ("2".equals(billType)){
            return;
        }
        
        double limt = Double.valueOf(limit);//授信额度
        String initReceivable = initReceivableEt.getText().toString();
        double initReceivab = 0;
        if (!TextUtils.isEmpty(initReceivable)){
            initReceivab = Double.valueOf(initReceivable);
        }
        double receivableLeftInt = loadedReceivableLeft();//应收单余额
        double availableLimitInt = limt - initReceivab - receivableLeftInt;
        // With a positive balance, a limit below it is rejected with a toast and the label keeps
        // its old value. For example, limit 200 against balance 300 is rejected. With a zero
        // balance nothing is checked, so limit 200 with opening 500 shows -300.0.
        if (receivableLeftInt > 0){
            double limit1 = limt - receivableLeftInt;
            if (limit1 < 0){
                ToastUtil.showShort(getContext(),"授信额度不能小于消费额度");
                return;
            }
        }
        // Concatenating a double prints its decimal form, so 600 appears as 600.0; onTvAddClicked
        // later parses this label back into a number.
        availableLimitTv.setText(""+ availableLimitInt);
    }
    
    /**
     * Recalculates after every edit of the opening receivable field; added at the same time as
     * limitWatcher.
     */
    TextWatcher initReceivableWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String initReceivable = s.toString();
            initReceivableChange(initReceivable);
        }
    };

    /**
     * Unlike limitChange, this path does no balance check. For the fixed type it rewrites the
     * available label as limit − opening − balance, treating empty fields as 0. For every type it
     * sets the receivable label.
     */
    void initReceivableChange(String initReceivable){
        double initReceivab = 0;
        if (!TextUtils.isEmpty(initReceivable)){
            initReceivab = Double.valueOf(initReceivable);
        }
        
        String limit = limitEt.getText().toString();
        double limt = 0;
        if (!TextUtils.isEmpty(limit)){
            limt = Double.valueOf(limit);
        }
        
        String aveLimt = availableLimitTv.getText().toString();//可用余额
        double aveLimtInt = 0;
        if (TextUtils.isEmpty(aveLimt) || "不限额".equals(aveLimt)){ //或者不限额
            //eg后台给的数据　最大额度是1000我们已经使用９００最后可用只有100 那么可用额度就是100
        }else {
            aveLimtInt = Double.valueOf(aveLimt);
        }
        
        double receivableLeftInt = loadedReceivableLeft();//应收单余额
        
        double availableLimitInt = 0;
        if ("1".equals(billType)){
            availableLimitInt = limt - initReceivab - receivableLeftInt;
            availableLimitTv.setText(""+ availableLimitInt);
        } else if ("2".equals(billType)){
            
        }
        
        // The receivable label shows the loaded balance plus the opening receivable. For example,
        // balance 300 and opening 100 give 400.0.
        double ff = receivableLeftInt + initReceivab;
        receivableLeftTv.setText(""+ ff);
    }
    
    /**
     * The request runs on an io thread and its result arrives on the main thread, tied to the
     * activity lifecycle through bindToLifecycle. Code "000000" means success, and any other code
     * shows the server's message. A null response is passed to onError so it gets the same failure
     * toast.
     */
    private void findCustomerLimitByCustomerId() {
        startLoading("");
        RetrofitHelper.getBaseApis()
                .findCustomerLimitByCustomerId(customerId)
                .subscribeOn(Schedulers.io())
                .compose(this.<FindCustomerLimitResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCustomerLimitResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindCustomerLimitResponseBean bean) {
                        stopLoading();
                        if (bean != null) {
                            if ("000000".equals(bean.getCode())) {
                                FindCustomerLimitResponseBean.DataBean.AppInfoBean appInfo = bean.getData().getAppInfo();
                                // Stored first so that loadedReceivableLeft returns the real
                                // balance for every later recalculation.
                                mAppInfo = appInfo;
                                FindCustomerLimitResponseBean.DataBean.AppInfoBean.CustomerLimitsBean customerLimits = appInfo.getCustomerLimits();
                                id = customerLimits.getId();
                                // The server's available limit is shown as given; for the
                                // unlimited type it is replaced by the unlimited text just below.
                                availableLimitTv.setText(appInfo.getAvailableLimit());
                                billType = customerLimits.getBillType();
                                status = customerLimits.getStatus();
                                
                                // 挂账状态(1:启用,0:禁用)
                                if ("0".equals(status)){
                                    closeRb.setChecked(true);
                                } else if ("1".equals(status)){
                                    openRb.setChecked(true);
                                }
                                
                                String billTypeStr = "";// 客户账单额度类型(1:固定额度,2:不限额度)
                                if ("1".equals(billType)){
                                    billTypeStr = "固定额度";
                                    limitLl.setVisibility(View.VISIBLE);
                                } else if ("2".equals(billType)){
                                    billTypeStr = "不限额度";
                                    limitLl.setVisibility(View.GONE);
                                    availableLimitTv.setText("不限额");
                                }

                                billTypeTv.setText(billTypeStr);
                                // These setText calls run before the watchers are attached at the
                                // end, so they trigger no recalculation and the server's available
                                // limit stays on screen.
                                limitEt.setText(customerLimits.getLimit());
                                initReceivableEt.setText(customerLimits.getInitReceivable());
                                receivableLeft = appInfo.getReceivableLeft();
                                receivableLeftTv.setText(receivableLeft);

                                String selfDefine = customerLimits.getSelfDefine();//期初应收单自定义(1:否,2:是)
                                // Codes other than "1" and "2" leave the field's enabled state as
                                // the layout set it.
                                if ("1".equals(selfDefine)){
                                    initReceivableEt.setEnabled(false);
                                }else if ("2".equals(selfDefine)){
                                    initReceivableEt.setEnabled(true);
                                }
                                
                                // Attached last and only on success, so edits recalculate only
                                // when real loaded data is present.
                                limitEt.addTextChangedListener(limitWatcher);
                                initReceivableEt.addTextChangedListener(initReceivableWatcher);
                            } else {
                                ToastUtil.show(getContext(), bean.getMessage());
                            }
                        } else {
                            onError(new Throwable("响应数据有误"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Kept so the item listener can dismiss the dialog it belongs to; it is cleared after a pick,
     * but a cancel leaves the old reference.
     */
    AlertDialog alertDialog;
    /**
     * Picking an item sets billType, shows or hides the limit row and reruns both recalculations
     * with the current field text.
     */
    public void getBillTypeDialog(Context context) {
        final String[] items = {"固定额度", "不限额度"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String s = items[which];
                billTypeTv.setText(s);
                String limit = limitEt.getText().toString();
                String initReceivable = initReceivableEt.getText().toString();
                if ("固定额度".equals(s)){
                    billType = "1";
                    limitLl.setVisibility(View.VISIBLE);
                    limitChange(limit);
                    initReceivableChange(initReceivable);
                    
                } else if ("不限额度".equals(s)){
                    billType = "2";
                    limitLl.setVisibility(View.GONE);
                    // With billType "2", limitChange returns at once and initReceivableChange
                    // updates only the receivable label; the available label is then overwritten
                    // with the unlimited text.
                    limitChange(limit);
                    initReceivableChange(initReceivable);
                    availableLimitTv.setText("不限额");
                }
                // The dialog is dismissed by hand inside setItems' listener and the field reset,
                // so a later open starts with a new dialog.
                alertDialog.dismiss();
                alertDialog = null;
            }
        });

        builder.setNegativeButton("取消", null);
        alertDialog = builder.show();
    }

    @OnClick(R.id.billTypeLl)
    public void onBillTypeLlClicked() {
        getBillTypeDialog(getContext());
    }

    @OnClick(R.id.tv_add)
    public void onTvAddClicked() {
        
        // The checks apply only to the fixed type; any other billType goes straight to the
        // request.
        if ("1".equals(billType)){
            String limit = limitEt.getText().toString();
            if (TextUtils.isEmpty(limit)){
                ToastUtil.showShort(getContext(),"授信额度不能为空");
                return;
            }
            double limt = Double.valueOf(limit);
            
            String initReceivable = initReceivableEt.getText().toString();
            double initReceivab = 0;
            if (!TextUtils.isEmpty(initReceivable)){
                initReceivab = Double.valueOf(initReceivable);
            }

            double receivableLeftInt = loadedReceivableLeft();//应收单余额

            // A zero balance needs no check. A positive one requires limit ≥ balance, so limit 200
            // against balance 300 shows the toast and stops the save.
            if (receivableLeftInt == 0){
            } else if (receivableLeftInt > 0){
                double limit1 = limt - receivableLeftInt;
                if (limit1 < 0){
                    ToastUtil.showShort(getContext(),"授信额度不能小于消费额度");
                    return;
                }
            }
            
            // The label may still hold the server's value if no recalculation ran. A negative
            // number such as -300.0 blocks the save, while empty or unlimited text passes.
            String aveLimt = availableLimitTv.getText().toString();//可用余额
            if (TextUtils.isEmpty(aveLimt) || "不限额".equals(aveLimt)){ //或者不限额
                //eg后台给的数据　最大额度是1000我们已经使用９００最后可用只有１００　那么可用额度就为100
            }else {
                double aveLimtInt = Double.valueOf(aveLimt);
                if (aveLimtInt < 0){
                    ToastUtil.showShort(getContext(),"授信额度不能小于消费额度");
                    return;
                }
            }
        }
        
        // The request carries raw field text, so empty fields are sent as empty strings, and for
        // the unlimited type the hidden limit field's text is still sent.
        UpdateCustomerLimitRequestBean bean = new UpdateCustomerLimitRequestBean();
        bean.setId(id);
        bean.setCustomerId(customerId);
        bean.setBillType(billType);
        bean.setLimit(limitEt.getText().toString());
        bean.setInitReceivable(initReceivableEt.getText().toString());
        bean.setStatus(status);
        
        startLoading("");
        RetrofitHelper.getBaseApis()
                .updateCustomerLimit(bean)
                .subscribeOn(Schedulers.io())
                .compose(this.<UpdateCustomerLimitResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateCustomerLimitResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateCustomerLimitResponseBean bean) {
                        stopLoading();
                        if (bean != null) {
                            // On success the launching intent goes back as the result with
                            // RESULT_OK, so the caller can refresh before this screen finishes.
                            if ("000000".equals(bean.getCode())) {
                                bean.getData().getAppInfo();
                                ToastUtil.show(getContext(), "修改成功");
                                Intent intent = getIntent();
                                setResult(RESULT_OK,intent);
                                finish();
                            } else {
                                ToastUtil.show(getContext(), bean.getMessage());
                            }
                        } else {
                            onError(new Throwable("响应数据有误"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
