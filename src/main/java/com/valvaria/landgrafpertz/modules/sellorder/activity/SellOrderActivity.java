/*
 * Builds a sales order on one screen and submits it as JSON. The user picks a client, adds goods
 * from a picker or a barcode scan, and sets the invoice mode, payment method, delivery date,
 * carriage and discount. At startup the screen fetches the tax rate, and picking a client fetches
 * that client's credit balance and first address. Every change to goods, carriage, discount or
 * invoice mode reruns getGoodTotalPrice and then getOrderTotalPrice; the second method reads the
 * first one's displayed text, so this order must hold. The invoice flag iftaxes decides whether
 * goods are priced at list price or at a tax-reduced sell price, both in the totals and in the
 * submitted order.
 */
package com.valvaria.landgrafpertz.modules.sellorder.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.skinnight.dust.scanlibrary.ScanAgent;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.DateUtilByGushi;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.bean.CreatOrderEvent;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerListBean;
import com.valvaria.landgrafpertz.modules.sellorder.adapter.SellOrderAdapter;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.AddressListBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.ClientInforReponseBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.CreatOrderResponseBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.CreatOrderSubmitBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectedGoodsListBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.TaxrateResposeBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Order state is split between fields (client, address, invoice flag, tax rate, payment code) and
 * bound views; onSubmitClicked reads the carriage, tax, discount, remark, total and date back from
 * the views' text.
 */
public class SellOrderActivity extends BaseActivity {

    private static final String TAG = SellOrderActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_client)
    RelativeLayout rlClient;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_mobile)
    TextView tvClientMobile;
    @BindView(R.id.tv_client_adress)
    TextView tvClientAdress;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.et_carriage)
    EditText etCarriage;
    @BindView(R.id.et_sui_money)
    TextView etSuiMoney;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * The adapter is given this same list instance, so the code below changes it in place (clear,
     * addAll, remove, setSellPrice) and then calls notifyDataSetChanged instead of handing the
     * adapter a new list.
     */
    private ArrayList<SelectedGoodsListBean> mGoodList = new ArrayList<>();  // 集合
    private SellOrderAdapter sellOrderAdapter;
    public static final String INTENT_KEY_GOODS_LIST_DATA = "goodListData";  //已选中的货品

    /**
     * A client picked on the client screen comes back under this code and is handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECTED_CLIENT = 100;
    private static final int REQUEST_CODE_SELECTED_CLIENT_ADDRESS = 2001;     // 顾客地址 界面
    /**
     * Both the add-goods button and the scan callback use this code, so both kinds of result share
     * one branch in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN_ADD = 200;

    @BindView(R.id.et_good_total_money)
    TextView etGoodTotalMoney;
    @BindView(R.id.receiveTimeTv)
    TextView receiveTimeTv;
    @BindView(R.id.tv_order_total_money)
    TextView orderTotalMoneyTv;
    @BindView(R.id.et_youhui)
    EditText etYouhui;

    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    /**
     * Takes one of "alipay", "wxpay" or "blanknote" from the payment dialog; only "blanknote"
     * shows the credit balance line.
     */
    private String payment_code;
    /**
     * Caches the balance label from the last client-info response, so switching the payment method
     * can show it again without a new request; it is set to null when that request fails.
     */
    private String availablebalStr;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_availablebal)
    TextView tvAvailablebal;
    @BindView(R.id.rl_payment)
    RelativeLayout rlPayment;
    @BindView(R.id.ll_ragular_bus)
    LinearLayout llRagularBus;
    @BindView(R.id.ll_shuifei)
    LinearLayout LLshuifei;

    /**
     * Holds "1" when an invoice is issued and "2" when it is not; the totals and the submitted
     * goods prices branch on this exact string, and any other value adds nothing to the goods
     * total.
     */
    private String iftaxes;
    public static final String INTENT_KEY_CLIENT = "client";
    /**
     * Stays 0 until a client is picked, and onSubmitClicked refuses to submit while it is 0.
     */
    private long clientId;
    /**
     * 0 means no address; it is filled either by the client-info request (first address) or by the
     * address screen, whichever ran last.
     */
    private long addressId;
    public Integer customerAddressId;
    /**
     * Tax rate as a percentage, so 13 means 13%; every use divides it by 100. It stays 0 until
     * getTaxrateData succeeds, so goods returned before then are priced with no tax reduction.
     */
    private double taxrateLv = 0.00;

    @BindView(R.id.tv_add_good)
    TextView tvAddGood;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.ll_select_client_defult)
    LinearLayout llSelectClientDefult;

    @Override
    protected int getLayout() {
        return R.layout.activity_sell_order;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "销售开单");

        tvInvoice.setText("不开发票");
        iftaxes = "2";   // 默认为2 不开发票
        LLshuifei.setVisibility(View.VISIBLE);

        payment_code = "blanknote";   // 默认为blanknote 挂账
        tvPayment.setText("挂账");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);

        //添加分割线
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The adapter's value callback reruns both totals in order, goods total first, because the
        // order total is read from the goods total text.
        sellOrderAdapter = new SellOrderAdapter(mContext, mGoodList);
        mRecycleView.setAdapter(sellOrderAdapter);
        sellOrderAdapter.setOnItemClickListener(sellOrderItemClickListener);
        sellOrderAdapter.setOnValueListener(new SellOrderAdapter.ValueListener() {
            @Override
            public void onValueChange(View view, int position) {
                getGoodTotalPrice();
                getOrderTotalPrice();
            }
        });

        //设置开单日期,默认为当天日期
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        // Fills the date field with today's date as yyyy-MM-dd; pickDate later overwrites it in
        // its own format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  //设置日期格式
        String dateStr = sdf.format(currentDate);
        receiveTimeTv.setText(dateStr);

        // One watcher serves both fields, so each keystroke in carriage or discount recomputes
        // only the order total, since the goods total does not depend on them.
        etCarriage.addTextChangedListener(watcher);
        etYouhui.addTextChangedListener(watcher);

        getTaxrateData();
    }

    //点击事件
    @OnClick({R.id.tv_add_good,R.id.tv_scan})
    public void onViewClicked(View  view){
        // Both branches open the goods picker with the current list so the picker can start from
        // what is already selected; the scan branch passes the scanned text, and the add branch
        // passes null.
        switch (view.getId()){
            case R.id.tv_add_good:
                Navigate.startSelectedGoodsActivityForResult(getContext(), mGoodList, null, 55,REQUEST_CODE_SCAN_ADD);
                break;
            case R.id.tv_scan:
                // The scanner is built fluently: the hint is set, the success callback is
                // registered, and start() is called last; a successful scan forwards the scanned
                // data to the goods picker.
                ScanAgent.getInstance(this)
                        .withTips("将取景框对准条形码/自编码即可自动扫描")
                        .register(new ScanAgent.ScanCallBack() {
                            @Override
                            public void onSuccess(String data) {
                                //将扫描结果带到选货页面
                                Navigate.startSelectedGoodsActivityForResult(getContext(), mGoodList, data, 55,REQUEST_CODE_SCAN_ADD);

                            }
                        })
                        .start();
                break;
        }
    }

    /**
     * 接收选择的客户、地址或已选的货品
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never checked, so any return that carries an Intent is applied; a null
        // Intent leaves the state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECTED_CLIENT_ADDRESS:
                if (data != null) {
                    AddressListBean addressBean = data.getParcelableExtra("addressBean");
                    if (addressBean != null) {
                        String name = addressBean.getRelation();
                        String phone = addressBean.getMobile();
                        String address = addressBean.getAddress();
                        // An address picked here replaces the one loaded by getAdressByIdForNet,
                        // and becomes the customer_address_id sent on submit.
                        customerAddressId = addressBean.getId();
                        addressId = customerAddressId;
                        tvClientName.setText(name);
                        tvClientMobile.setText(phone);
                        tvClientAdress.setText(address);
                    }
                }
                break;
            case REQUEST_CODE_SCAN_ADD:         // 添加货品
                if (data != null) {
                    // The returned list replaces the current goods entirely, so a returned empty
                    // or missing list clears the order's goods.
                    ArrayList<SelectedGoodsListBean> goodsList = (ArrayList<SelectedGoodsListBean>) data.getSerializableExtra(INTENT_KEY_GOODS_LIST_DATA);

                    mGoodList.clear();
                    if (goodsList != null && goodsList.size() > 0) {
                        mGoodList.addAll(goodsList);
                    }

                    //不开发票时按税率折算单价
                    if (!"1".equals(iftaxes)) {
                        if ("2".equals(iftaxes)) {
                            for (int i = 0; i < mGoodList.size(); i++) {
                                SelectedGoodsListBean selectedGoodsListBean = mGoodList.get(i);
                                String guideprice = selectedGoodsListBean.getPrice();
                                double guidePrice = TextUtils.isEmpty(guideprice)?0.00D:Double.valueOf(guideprice);
                                double taxrateCount=taxrateLv/100;
                                selectedGoodsListBean.setSellPrice(guidePrice*(1-taxrateCount)+"");    // 使用税率
                            }
                        }
                    }
                    // The adapter receives the rate as a fraction (13% becomes 0.13), not as a
                    // percentage.
                    sellOrderAdapter.setIftaxes(iftaxes, taxrateLv / 100);
                    sellOrderAdapter.notifyDataSetChanged();
                    getGoodTotalPrice();       //计算 货品总额
                    getOrderTotalPrice();       //计算 订单总额
                }
                break;
            case REQUEST_CODE_SELECTED_CLIENT:
                if (data != null) {
                    // Picking a client makes the client block visible, stores its id, and shows
                    // the store, contact and phone (an empty value becomes ""); the balance and
                    // address then come from the network.
                    CustomerListBean clientBean = (CustomerListBean) data.getSerializableExtra(INTENT_KEY_CLIENT);
                    if (clientBean != null) {

                        rlClient.setVisibility(View.VISIBLE);

                        clientId = clientBean.getId();   // 顾客id
                        String shop_name = clientBean.getStoreName();       // 常用客户  销售主体名称
                        String name = clientBean.getRelation();             //常用客户     联系人名称
                        String phone = clientBean.getMobile();              // 手机号

                        tvShopName.setText(TextUtils.isEmpty(shop_name) ? "" : shop_name);
                        tvClientName.setText(TextUtils.isEmpty(name) ? "" : name);
                        tvClientMobile.setText(TextUtils.isEmpty(phone) ? "" : phone);
                        getAdressByIdForNet(clientId);          //请求客户可用额度与地址
                    }
                }
                break;

            default:
        }
    }

    SellOrderAdapter.MyItemClickListener sellOrderItemClickListener = new SellOrderAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

        }

        @Override
        public void onAmountChange(View view, int position, int amount) {
            // Only the totals are recomputed here; the amount itself is already held in the list
            // item the adapter edits.
            if (mGoodList != null) {
                SelectedGoodsListBean bean = mGoodList.get(position);
            }
            getGoodTotalPrice();       //计算 货品总额
            getOrderTotalPrice();           //计算 订单总额
        }

        @Override
        public void onItemDel(View view, int position) {
            if (mGoodList != null) {
                // Removing by position from the shared list, then notifying the adapter, keeps the
                // list and the rows in step before the totals are recomputed.
                mGoodList.remove(position);
                sellOrderAdapter.notifyDataSetChanged();
            }
            getGoodTotalPrice();       //计算 货品总额
            getOrderTotalPrice();           //计算 订单总额
        }
    };


    /**
     * 获取商品总额
     */
    private double getGoodTotalPrice() {
        // Sums count × unit price, using the list price with an invoice and the sell price without
        // one. For example, 2 × 87.0 + 1 × 50 = 224.0 is shown as "￥224.0". The sum is not
        // rounded, so floating-point sums can show long decimals.
        double totalPrice = 0.00;
        for (int i = 0; i < mGoodList.size(); i++) {
            SelectedGoodsListBean bean = mGoodList.get(i);
            int count = bean.getGoods_num();
            //获取两种清单的商品价格
            if ("1".equals(iftaxes)) {
                String guidePrice = bean.getPrice();
                // In invoice mode the price text is parsed directly, while the no-invoice branch
                // uses parseMoney, which maps text it cannot parse to 0.
                totalPrice += count * Double.valueOf(TextUtils.isEmpty(guidePrice)? 0.00:Double.valueOf(guidePrice));       //计算总额
            } else if("2".equals(iftaxes)) {
                String sellPriceStr = bean.getSellPrice();
                totalPrice += count * parseMoney(sellPriceStr);       //计算总额
            }
        }
        // The "￥" prefix written here is stripped again by getOrderTotalPrice, which parses this
        // text as its goods total.
        etGoodTotalMoney.setText("￥" + totalPrice);
        return totalPrice;
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Carriage and discount do not affect the goods total, so only the order total is
            // recomputed.
            getOrderTotalPrice();

        }
    };

    //选择客户点击事件
    @OnClick(R.id.ll_select_client_defult)
    public void onclientDefultlicked() {

        Navigate.startClientActivityForResult(getContext(), REQUEST_CODE_SELECTED_CLIENT);

    }

    // 编辑 地址
    @OnClick(R.id.tv_client_adress)
    public void onViewClicked() {

        // Opens the address screen for the current clientId, which is still 0 if no client has
        // been picked yet.
        Navigate.startCustomerAddressAdministrationActivityForResult(getContext(), clientId, REQUEST_CODE_SELECTED_CLIENT_ADDRESS);

    }

    /**
     * 获取客户信息：可用额度与地址
     * @param id
     */
    private void getAdressByIdForNet(long id) {
        // The loading indicator is stopped in onNext, onError and onComplete, so any ending of the
        // request clears it.
        startLoading("");
        RetrofitHelper.getBaseApis().getClientInform(id)
                .subscribeOn(Schedulers.io())
                .compose(this.<ClientInforReponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClientInforReponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClientInforReponseBean bean) {
                        stopLoading();

                        if (bean != null) {
                            String resultCode = bean.getCode();
                            String message = bean.getMessage();

                            // Only code "000000" counts as success; any other code clears the
                            // address and shows the server message, and a null response body
                            // changes nothing.
                            if (TextUtils.equals(resultCode, "000000")) {    //000000
                                ClientInforReponseBean.DataBean.AppInfoBean appInfoBean = bean.getData().getAppInfo();

                                double availableBal = appInfoBean.getAvailablebal();         // 可用额度

                                // An available balance of -1 is shown as the no-limit label in
                                // black; any other value is shown as the amount in red.
                                if (availableBal != -1) {
                                    availablebalStr = "可用额度：" + availableBal;
                                    tvAvailablebal.setTextColor(Color.RED);
                                } else {
                                    availablebalStr = "不限额";
                                    tvAvailablebal.setTextColor(Color.BLACK);
                                }

                                // The balance line is shown only under "blanknote" payment; for
                                // other methods it is hidden and its text emptied.
                                if ("blanknote".equals(payment_code)) {
                                    tvAvailablebal.setText(availablebalStr);
                                    tvAvailablebal.setVisibility(View.VISIBLE);
                                } else {
                                    tvAvailablebal.setVisibility(View.GONE);
                                    tvAvailablebal.setText("");
                                }

                                List<ClientInforReponseBean.DataBean.AppInfoBean.AddressListBean> addressListBean = appInfoBean.getAddressList();  // 地址列表

                                // Only the first address in the list is used and sent as the order
                                // address id; with no addresses the addressId is cleared.
                                if (addressListBean != null && addressListBean.size() >= 1) {
                                    String address = addressListBean.get(0).getAddress();
                                    addressId = addressListBean.get(0).getId();      //  获取该用户下的第一条地址的id  传给服务器

                                    tvClientAdress.setText(TextUtils.isEmpty(address) ? "" : address);
                                } else {
                                    addressId = 0;
                                    tvClientAdress.setText("");
                                }

                            } else {
                                addressId = 0;
                                tvClientAdress.setText("");
                                //错误回去message的错误代码
                                ToastUtil.showShort(getContext(), message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request clears the address, the cached balance label and the
                        // balance text, so the screen and the submitted addressId do not keep the
                        // previous client's values.
                        stopLoading();
                        addressId = 0;
                        tvClientAdress.setText("");
                        availablebalStr = null;
                        tvAvailablebal.setText("");
                        ToastUtil.showShort(getContext(), "网络请求失败, 请重试");
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    // 付款方式
    @OnClick(R.id.tv_payment)
    public void onPaymentClicked() {
        // The dialog index maps to a payment code: 0 to "alipay", 1 to "wxpay" and 2 to
        // "blanknote". Each branch writes the cached balance text, but only index 2 makes it
        // visible.
        final String[] items = new String[]{"支付宝", "微信", "挂账"};
        new AlertDialog.Builder(getContext()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvPayment.setText(items[which]);

                if (which == 0) {

                    payment_code = "alipay";
                    tvAvailablebal.setText(availablebalStr);
                    tvAvailablebal.setVisibility(View.GONE);

                } else if (which == 1) {

                    payment_code = "wxpay";
                    tvAvailablebal.setText(availablebalStr);
                    tvAvailablebal.setVisibility(View.GONE);

                } else if (which == 2) {

                    payment_code = "blanknote";
                    tvAvailablebal.setText(availablebalStr);
                    tvAvailablebal.setVisibility(View.VISIBLE);

                }
            }
        }).show();
    }

    //发票类型
    @OnClick(R.id.ll_invoice_type)
    public void oninvoiceClicked() {
        // Index 0 sets invoice mode "1" and index 1 sets no-invoice mode "2". Each branch updates
        // the adapter with the new mode and rate first, then recomputes the goods total before the
        // order total.
        final String[] items = new String[]{"开发票", "不开发票"};
        new AlertDialog.Builder(getContext()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvInvoice.setText(items[which]);

                // 开发票
                if (which == 0) {

                    // Switching to invoice mode does not touch the items' sell prices, because
                    // this mode prices goods at their list price.
                    iftaxes = "1";    //1
                    sellOrderAdapter.setIftaxes(iftaxes, taxrateLv / 100);
                    sellOrderAdapter.notifyDataSetChanged();
                    LLshuifei.setVisibility(View.VISIBLE);
                    getGoodTotalPrice();       //计算 货品总额
                    // getOrderTotalPrice computes the tax of the "1" mode and shows it.
                    getOrderTotalPrice();           //计算 订单总额


                } else if (which == 1) {     // 不开发票

                    iftaxes = "2";       //2
                    sellOrderAdapter.setIftaxes(iftaxes, taxrateLv / 100);
                    sellOrderAdapter.notifyDataSetChanged();

                    // Without an invoice the tax row is hidden and the tax text is set to "0"
                    // before the order total runs; in this mode getOrderTotalPrice subtracts
                    // whatever the tax text holds.
                    LLshuifei.setVisibility(View.GONE);
                    getGoodTotalPrice();       //计算 货品总额

                    etSuiMoney.setText("0");
                    getOrderTotalPrice();           //计算 订单总额

                }
            }
        }).show();
    }

    /**
     * 计算订单总额
     */
    private void getOrderTotalPrice() {

        // The goods total is taken from the displayed text, not recomputed, so getGoodTotalPrice
        // must run before this method to keep the two in step.
        Double goodTatalM = 0.00;

        //货品总额
        String goodM = etGoodTotalMoney.getText().toString();
        if (goodM.startsWith("￥")) {
            goodM = goodM.replace("￥", "");
        }
        goodTatalM = TextUtils.isEmpty(goodM) ? 0.00 : Double.valueOf(goodM);

        //运费
        String carriageM = etCarriage.getText().toString();
        // Text that is not yet a parseable number, like "." or "-", counts as 0.
        Double carriageMoney = parseMoney(carriageM);

        //优惠费用
        String youhuiM = etYouhui.getText().toString();
        Double youhuiMoney = parseMoney(youhuiM);

        // 税费：总货品额 / （税率 + 1） = 无税总额
        //       总货品额 - 无税总额 = 该订单的税额
        String shuiFeiStr = etSuiMoney.getText().toString();
        // The tax field is parsed as is; in invoice mode it is overwritten below, and in
        // no-invoice mode it holds whatever was last written there.
        Double shuifeiMoney = TextUtils.isEmpty(shuiFeiStr) ? 0.00 : Double.valueOf(shuiFeiStr);
        // With an invoice the tax follows the goods total. It is rounded HALF_UP to 2 places, so
        // the value submitted as taxmoney matches what is shown.
        if ("1".equals(iftaxes)) {
            // For example, goods 113 at a 13% rate gives 113 − 113 / 1.13 = 13.00 tax; the tax is
            // already inside the goods total, so it is not added again below.
            double rateCount = taxrateLv / 100.00;
            shuifeiMoney = BigDecimal.valueOf(goodTatalM - goodTatalM / (rateCount + 1)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            etSuiMoney.setText(shuifeiMoney + "");
        }

        // For example, goods 200 + carriage 10 − discount 5 = 205.
        Double ragularOrderM = goodTatalM + carriageMoney - youhuiMoney;
        Double orderM = ragularOrderM;

        if (!"1".equals(iftaxes)) {

            if ("2".equals(iftaxes)) {
                // In no-invoice mode the tax field is subtracted from the total; after the dialog
                // switches to this mode that field holds "0".
                orderM = ragularOrderM - shuifeiMoney;
            }
        }

        // A discount larger than the rest, e.g. goods 10 with discount 20, would give −10; the
        // total is clamped to 0.00.
        if (orderM < 0) {
            orderM = 0.00;
        }

        //处理
        BigDecimal b = BigDecimal.valueOf(orderM);
        // Rounds HALF_UP to 2 places, e.g. 205.005 becomes 205.01; this shown value, stripped of
        // "￥", is what onSubmitClicked sends as order_money.
        orderM = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


        orderTotalMoneyTv.setText("￥" + orderM);
    }

    /**
     * Returns 0.00 for null, empty or unparseable text, such as a lone "." typed into a field, so
     * partial input never throws from the totals.
     */
    public static double parseMoney(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0.00 : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0.00;
        }
    }


    /**
     * 进行提交的点击事件
     */
    @OnClick(R.id.tvSubmit)
    public void onSubmitClicked() {
        //客户
        if (clientId == 0) {
            // The client is the only check made before submitting; carriage, discount and tax are
            // sent as the raw text of their fields, and the goods list may be empty.
            ToastUtil.showShort(getContext(), "请选择客户");
            return;
        }
        String etCarriageMoney = etCarriage.getText().toString();     // 运费
        String etSuiMoneyStr = etSuiMoney.getText().toString();       // 税费
        String etYouhuiMoney = etYouhui.getText().toString();

        String orderMTempStr = orderTotalMoneyTv.getText().toString();
        // The stored total carries the "￥" prefix written by getOrderTotalPrice, which must be
        // removed before it is sent as a number string.
        if (orderMTempStr.startsWith("￥")) {
            orderMTempStr = orderMTempStr.replace("￥", "");
        }
        String orderTotalMoney = orderMTempStr;     // 订单总额

        String etRemarkStr = etRemark.getText().toString();

        CreatOrderSubmitBean creatOrderSubmitBean = new CreatOrderSubmitBean();
        creatOrderSubmitBean.setBuyer_id(clientId);         // 客户id
        // addressId is the first address from the client info request, or the address picked on
        // the address screen.
        creatOrderSubmitBean.setCustomer_address_id(addressId);

        creatOrderSubmitBean.setTransfer_money(etCarriageMoney);    // 运费
        creatOrderSubmitBean.setTaxmoney(etSuiMoneyStr);            // 税费
        creatOrderSubmitBean.setPayment_code(payment_code);         // 支付方式
        creatOrderSubmitBean.setIftaxes(iftaxes);                   //发票类型
        creatOrderSubmitBean.setOrder_money(orderTotalMoney);       //订单总额
        creatOrderSubmitBean.setPeferential_amount(etYouhuiMoney);  //优惠费用

        creatOrderSubmitBean.setBack(etRemarkStr);           //备注

        List<CreatOrderSubmitBean.OrderGoodsBean> orderGoodsBeanList = new ArrayList<>();
        for (int i = 0; i < mGoodList.size(); i++) {
            SelectedGoodsListBean selectedGoodsListBean = mGoodList.get(i);

            CreatOrderSubmitBean.OrderGoodsBean orderGoodsBean = new CreatOrderSubmitBean.OrderGoodsBean();
            orderGoodsBean.setGoods_id(selectedGoodsListBean.getId());

            String goods_price = selectedGoodsListBean.getSellPrice();      // 不开发票
            String pricePZ = selectedGoodsListBean.getPrice();              // 开发票
            //加入订单价格
            if ("1".equals(iftaxes)) {  //1  开发票
                orderGoodsBean.setGoods_price(TextUtils.isEmpty(pricePZ) ? 0.00 : Double.valueOf(pricePZ));
            } else if("2".equals(iftaxes)) {
                orderGoodsBean.setGoods_price(parseMoney(goods_price));    // (不开发票)
            }

            orderGoodsBean.setGoods_num(selectedGoodsListBean.getGoods_num());

            orderGoodsBean.setBack(selectedGoodsListBean.getRemark());     //备注
            orderGoodsBeanList.add(orderGoodsBean);
        }

        creatOrderSubmitBean.setOrderGoods(orderGoodsBeanList);


        //设置日期参数
        String dateStr = receiveTimeTv.getText().toString();
        // receiveTime is set only when the date text is non-empty; otherwise it stays unset and is
        // still written out as null.
        if (!TextUtils.isEmpty(dateStr)) {
            creatOrderSubmitBean.setReceiveTime(dateStr);
        }
        GsonBuilder gb = new GsonBuilder();
        // serializeNulls makes every unset field appear in the JSON as null instead of being left
        // out.
        Gson g = gb.serializeNulls().create();
        String bodyString = g.toJson(creatOrderSubmitBean);

        //提交
        submitData(bodyString);

    }

    /**
     * Handles the order-creation response. On code "000000" it closes this screen, posts a
     * CreatOrderEvent with type 1 so subscribers can refresh, and shows the server message; any
     * other code only shows the message.
     */
    Observer<CreatOrderResponseBean> observer = new Observer<CreatOrderResponseBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(CreatOrderResponseBean creatOrderResponseBean) {
            stopLoading();

            if (creatOrderResponseBean != null) {
                String code = creatOrderResponseBean.getCode();
                String message = creatOrderResponseBean.getMessage();


                if ("000000".equals(code)) {     //000000

                    CreatOrderResponseBean.DataBean data = creatOrderResponseBean.getData();
                    CreatOrderResponseBean.DataBean.AppInfoBean app_info = data.getAppInfo();
                    long orderId = app_info.getOrderId();
                    String orderSn = app_info.getOrderSn();                             //订单编号
                    SellOrderActivity.this.finish();
                    EventBus.getDefault().post(new CreatOrderEvent("这是EventBus发送的消息到主页显示订单列表", 1));
                    ToastUtil.showShort(getContext(), message);

                } else {
                    //错误回去message的错误代码
                    ToastUtil.showShort(getContext(), message);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            stopLoading();
            Log.e(TAG, "onError" + e.getMessage());
            e.printStackTrace();
            ToastUtil.show(getContext(), "请求失败请重试");
        }

        @Override
        public void onComplete() {
            stopLoading();
            Log.e(TAG, "onCompleted");
        }
    };

    /**
     * Sends the JSON as an application/json UTF-8 body; the shared observer field handles the
     * result on the main thread, and the base class's bindToLifecycle ties the request to this
     * activity's lifecycle.
     */
    private void submitData(String loginJsonStr) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), loginJsonStr);

        RetrofitHelper.getBaseApis().sellOrderForNet(body)
                .subscribeOn(Schedulers.io())
                .compose(this.<CreatOrderResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //发货日期点击事件
    @OnClick(R.id.ll_receive_time)
    public void onReceiveTimeLlClicked() {
        //得到calendar
        long minDtae = Calendar.getInstance().getTimeInMillis();
        String dateStr = receiveTimeTv.getText().toString();
        Date date = DateUtilByGushi.strToDate2(dateStr);
        pickDate(receiveTimeTv, date, minDtae, null);
    }

    /**
     * Opens a date dialog at the given date; a null minDate or maxDate leaves that bound unset.
     * The dialog gets no date-set listener, so the text changes only when the positive button is
     * pressed.
     */
    public void pickDate(final TextView textView, Date date, Long minDate, Long maxDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        Log.w(TAG, "pickDate:  year = " + mYear + " month = " + mMonth + " day = " + mDay);
        final DatePickerDialog mDialog = new DatePickerDialog(SellOrderActivity.this, null, mYear, mMonth, mDay);
        DatePicker datePick = mDialog.getDatePicker();
        if (minDate != null) {
            datePick.setMinDate(minDate);
        }
        if (maxDate != null) {
            datePick.setMaxDate(maxDate);
        }
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = mDialog.getDatePicker();
                // DatePicker months count from 0, hence the +1. Month and day are not zero-padded
                // here, unlike the yyyy-MM-dd text written at startup.
                String viewTimeStr = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                textView.setText(viewTimeStr);

            }
        });

        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("BUTTON_NEGATIVE~~");
            }
        });
        mDialog.show();
    }

    //得到后台存储的税率
    private void getTaxrateData() {
        // Runs once from initEventAndData; the loading indicator is stopped in onNext and onError,
        // and totals computed before the response arrives use a rate of 0.
        startLoading("");
        RetrofitHelper.getBaseApis().findTaxrate()
                .subscribeOn(Schedulers.io())
                .compose(this.<TaxrateResposeBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaxrateResposeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaxrateResposeBean taxrateResposeBean) {
                        stopLoading();
                        if (taxrateResposeBean != null) {
                            String code = taxrateResposeBean.getCode();
                            String message = taxrateResposeBean.getMessage();

                            if (TextUtils.equals(code, "000000")) {

                                TaxrateResposeBean.DataBean dataBean = taxrateResposeBean.getData();
                                TaxrateResposeBean.DataBean.AppInfoBean appInfoBean = dataBean.getAppInfo();
                                String taxrate = appInfoBean.getTaxrate();
                                // The rate is stored as the percentage the server returns (an
                                // empty value becomes 0.00) and is divided by 100 wherever it is
                                // used.
                                taxrateLv = TextUtils.isEmpty(taxrate) ? 0.00 : Double.valueOf(taxrate);
                            } else {
                                //错误回去message的错误代码
                                ToastUtil.showShort(getContext(), message);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        e.printStackTrace();
                        ToastUtil.showShort(getContext(), "网络请求失败, 请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
