/*
 * Shows one order's details and lets staff act on it according to its status. initEventAndData
 * reads the order serial from the Intent and getDataForNet fetches the order, storing it in
 * `order` and filling the views, the goods list and the action buttons chosen by showBottomButton.
 * Cancel, tvZd, ship and reject open child screens whose RESULT_OK closes this one. Goods edits
 * and address picks come back through onActivityResult, which replaces mGoodslList or
 * customerAddressId and sets goodIsUpdate or adressIsUpdate. When business audit pass is
 * confirmed, those flags decide the JSON payload. Finance pass, anti-audit and terminate send
 * command actions handled by observer2, and handlers that read `order` need the load to have
 * succeeded first.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.GoodsDetialsListAdapter;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.bean.CreatOrderEvent;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.AddGoodResponseBean;
import com.valvaria.landgrafpertz.modules.order.bean.BusinessRemarksBean;
import com.valvaria.landgrafpertz.modules.order.bean.FinanceRemarksBean;
import com.valvaria.landgrafpertz.modules.order.bean.LogsBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderAuditDtoBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderDetailsBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderGoodBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderGoodsBean;
import com.valvaria.landgrafpertz.modules.order.bean.UpdateOrderSubmitBean;
import com.valvaria.landgrafpertz.modules.order.transfer.activity.TransferOrderActivity;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.AddressListBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */

public class OrderDetialsActivity extends BaseActivity {
    /**
     * Intent extra key for the order serial. initEventAndData reads it, getDataForNet sends it to
     * the detail API, and the log, receipt and gathering screens receive it again under the
     * literal "orderSn".
     */
    public static final String INTENT_KEY_ORDER_SN = "orderSn";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_ordr_copy)
    TextView tvOrderCopy;
    @BindView(R.id.tv_send_copy)
    TextView tvSendCopy;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_buyCompany)
    TextView tvBuyCompany;
    @BindView(R.id.tv_buyPerson)
    TextView tvBuyPerson;
    /**
     * Bound to phone_iv but declared as a TextView. It shows the buyer phone, and tapping it dials
     * buyer_phone. After an address pick it shows the picked mobile, while the dial still uses
     * buyer_phone from the loaded order.
     */
    @BindView(R.id.phone_iv)
    TextView phoneTv;
    @BindView(R.id.tv_buyadress)
    TextView tvBuyadress;
    @BindView(R.id.shop_listview)
    ListView shopListview;
    @BindView(R.id.tv_shuifei_money)
    TextView shuifeiMoneyTV;
    @BindView(R.id.tv_youhui_money)
    TextView tvYouhuiMoney;
    @BindView(R.id.tv_transfer_money)
    TextView tvTransferMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_platm_name)
    TextView platmNameTV;
    @BindView(R.id.tv_orderSN)
    TextView tvOrderSN;
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.tv_orderstate)
    TextView tvOrderstate;
    @BindView(R.id.tv_pay_methond)
    TextView tvPayMethond;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_consignerstyle)
    TextView tvConsignerstyle;
    @BindView(R.id.tv_peisong_tel)
    TextView tvPeisongTel;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;
    @BindView(R.id.tv_transationdate)
    TextView tvTransationdate;
    @BindView(R.id.ll_logs)
    LinearLayout llLogs;
    @BindView(R.id.ll_businessRemarks)
    LinearLayout llBusinessRemarks;
    @BindView(R.id.tv_logs)
    TextView logsTV;
    @BindView(R.id.tv_businessRemarks)
    TextView businessRemarksTV;
    @BindView(R.id.tv_financeRemarks)
    TextView financeRemarksTV;
    @BindView(R.id.good_totals)
    TextView good_totalsTV;
    /**
     * The eight action views from tvFsh to tvFh are all hidden and then selectively shown by
     * showBottomButton. Their taps are dispatched in onViewClicke.
     */
    @BindView(R.id.tv_fsh)
    TextView tvFsh;
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.tv_qxdd)
    TextView tvQxdd;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_xgdd)
    TextView tvXgdd;
    @BindView(R.id.tv_shtg)
    TextView tvShtg;
    @BindView(R.id.tv_zz)
    TextView tvZz;
    @BindView(R.id.tv_fh)
    TextView tvFh;
    @BindView(R.id.tv_good_total_money)
    TextView good_total_moneyTV;
    /**
     * Container of the action views. showBottomButton hides it only for status 30 and 50; for
     * other statuses it stays visible even when every button inside is hidden.
     */
    @BindView(R.id.bottom_mask)
    LinearLayout bottom_mask;
    @BindView(R.id.order_state_img)
    ImageView orderStateImg;
    @BindView(R.id.receiveTimeTV)
    TextView receiveTimeTV;

    private String orderSn;
    /**
     * Null until the first detail response that reaches the rendering branch. The remarks and
     * address handlers check it for null. Goods editing, the audit dialog and onActivityResult
     * read it directly, so they rely on the load having succeeded.
     */
    private OrderDetailsBean.DataBean.OrderBean order;
    private GoodsDetialsListAdapter goodsDetialsListAdapter;
    private ClipboardManager clipboard;
    /**
     * Phone used by the dial handler. It is set once from the loaded order and is not changed by
     * an address pick.
     */
    private String buyer_phone;
    /**
     * Server id of the loaded order, 0 until loaded. Every command request and child screen
     * receives it as a string, such as "123".
     */
    private int orderId;
    /**
     * Set only from the address picker result. It is sent as customer_address_id when
     * adressIsUpdate is true.
     */
    private int customerAddressId;
    private static final String TAG = OrderDetialsActivity.class.getSimpleName();

    /**
     * Shared by the cancel, tvZd, ship and reject screens. Any of them returning RESULT_OK closes
     * this screen in onActivityResult.
     */
    private static final int REQUEST_CODE_CANCLE_ORDER = 1000;

    /**
     * Backing list of the goods adapter, which holds this same instance. It is filled on load and
     * replaced after a goods edit, and it feeds getshuiFei, getUpdatedGoodsTotal,
     * getUpatedOrderMoney and the audit payload. It is passed to other screens as a Serializable
     * extra.
     */
    private ArrayList<OrderGoodsBean> mGoodslList = new ArrayList<OrderGoodsBean>();

    /**
     * Request code for the goods edit screen. Its RESULT_OK result replaces mGoodslList and sets
     * goodIsUpdate.
     */
    private static final int REQUEST_CODE_UPDATE_ORDER = 2000;

    /**
     * Request code for the customer address picker. Its result updates the buyer rows and sets
     * adressIsUpdate.
     */
    private static final int REQUEST_CODE_SELECTED_CLIENT_ADDRESS = 2001;
    /**
     * These flags record whether an address was picked or the goods were edited. They decide the
     * shape of the audit payload.
     */
    Boolean adressIsUpdate = false;
    /**
     * Neither flag is reset anywhere here. Once a goods edit or address pick returns, the flag
     * stays true for the rest of this screen's life.
     */
    Boolean goodIsUpdate = false;

    /**
     * Tax rate as a percentage, parsed from the order's taxrate string. An empty string gives 0.
     * getshuiFei divides it by 100, so "13" means 13%.
     */
    private double taxrate = 0;

    /**
     * initView must run before getDataForNet, because the response handler adds goods to the
     * adapter that initView creates and attaches.
     */
    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, toolbar_title, "订单详情");
        Intent intent = getIntent();
        orderSn = intent.getStringExtra(INTENT_KEY_ORDER_SN);
        initView();
        getDataForNet(orderSn);

    }

    private void initView() {
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The adapter receives mGoodslList itself. Later addAll or clear calls on the field,
        // followed by notifyDataSetChanged, are what refresh the list view. The third argument is
        // passed as true.
        goodsDetialsListAdapter = new GoodsDetialsListAdapter(getContext(), mGoodslList, true);
        shopListview.setAdapter(goodsDetialsListAdapter);
    }

    /**
     * 网络请求获取数据
     *
     * @param orderSn 订单号
     */
    private void getDataForNet(String orderSn) {
        // With no network the method only shows a toast. `order` stays null and the views keep
        // their layout defaults.
        if (!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_unconnectable);
            return;
        }
        RetrofitHelper.getBaseApis()
                .getOrderDetials(orderSn)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailsBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        // A null response body is ignored without any message.
                        if (orderDetailsBean != null) {
                            String code = orderDetailsBean.getCode();
                            String msg = orderDetailsBean.getMessage();
                            Log.e(TAG, "onNext" + orderDetailsBean.getMessage());
                            // Only this code leads to rendering. Any other code shows the server
                            // message as a toast and leaves `order` unset.
                            if ("000000".equals(code)) {
                                OrderDetailsBean.DataBean data = orderDetailsBean.getData();
                                // The order is kept in the field so that click handlers and
                                // onActivityResult can read it later.
                                order = data.getOrder();
                                int order_status = order.getOrder_status();
                                setOrderStateIcion(order_status);
                                String orderStateStr = order.getOrder_status_message();
                                order.getLog();
                                String store_title = order.getStore_title();
                                orderId = order.getId();
                                String buyer_name = order.getBuyer_name();
                                buyer_phone = order.getBuyer_phone();
                                String buyer_address = order.getBuyer_address();


                                // Each text view gets an empty string instead of null. The same
                                // guard repeats for the other string fields below.
                                tvPayState.setText(TextUtils.isEmpty(orderStateStr) ? "" : orderStateStr);

                                tvBuyCompany.setText(TextUtils.isEmpty(store_title) ? "" : store_title);
                                tvBuyPerson.setText(TextUtils.isEmpty(buyer_name) ? "" : buyer_name);
                                phoneTv.setText(TextUtils.isEmpty(buyer_phone) ? "" : buyer_phone);
                                tvBuyadress.setText(TextUtils.isEmpty(buyer_address) ? "" : buyer_address);
                                // The address row keeps its compound drawable only at status 14.
                                // That is also the only status at which the tv_buyadress handler
                                // opens the address picker.
                                if (order.getOrder_status() != 14) {
                                    tvBuyadress.setCompoundDrawables(null, null, null, null);
                                }
                                String receiveTime = order.getReceiveTime();
                                receiveTimeTV.setText(TextUtils.isEmpty(receiveTime) ? "" : receiveTime);

                                List<OrderGoodsBean> orderGoods = order.getOrderGoods();
                                // Items are appended, not replaced. The list is empty at this
                                // point because the detail load runs once from initEventAndData.
                                if (orderGoods != null && orderGoods.size() > 0) {
                                    mGoodslList.addAll(orderGoods);
                                    goodsDetialsListAdapter.notifyDataSetChanged();
                                }
                                // The "see all" link appears only for two or more items. For
                                // example, 3 items give the text 查看全部(商品共3件), and a single item
                                // hides it.
                                if (mGoodslList.size() > 1) {
                                    good_totalsTV.setVisibility(View.VISIBLE);
                                    good_totalsTV.setText("查看全部(商品共" + mGoodslList.size() + "件)");
                                } else {
                                    good_totalsTV.setVisibility(View.GONE);
                                }

                                // The goods total shown here comes from the server. It is only
                                // recomputed locally after a goods edit.
                                double goodsTotal = order.getGoodsTotal();
                                good_total_moneyTV.setText(goodsTotal + "");

                                double transfer_money = order.getTransfer_money();
                                double peferential_amount = order.getPeferential_amount();
                                String totalMoney = order.getOrder_money() + "";
                                // Amounts are shown as raw double text with a yuan sign. For
                                // example, a discount of 5.0 shows as ￥5.0, without rounding or
                                // grouping.
                                tvYouhuiMoney.setText("￥" + peferential_amount);
                                tvTransferMoney.setText("￥" + transfer_money);


                                double taxmoney = order.getTaxmoney();
                                shuifeiMoneyTV.setText("￥" + taxmoney);

                                String platformName = order.getPlatformName();
                                String order_sn = order.getOrder_sn();
                                String create_time = order.getCreate_time();
                                String payment_code = order.getPayment_code();
                                // The payment code is mapped to a label by showPayState. Unknown
                                // codes leave the label unchanged.
                                showPayState(payment_code);//支付方式


                                platmNameTV.setText(TextUtils.isEmpty(platformName) ? "" : platformName);
                                tvOrderSN.setText(TextUtils.isEmpty(order_sn) ? "" : order_sn);
                                tvOrdertime.setText(TextUtils.isEmpty(create_time) ? "" : create_time);
                                tvOrderstate.setText(TextUtils.isEmpty(orderStateStr) ? "" : orderStateStr);

                                String taxrateStr = order.getTaxrate();
                                // Double.valueOf parses the rate string, for example "13" becomes
                                // 13.0. An empty or null string short-circuits to 0.
                                taxrate = TextUtils.isEmpty(taxrateStr) ? 0 : Double.valueOf(taxrateStr);

                                String iftaxes = order.getIftaxes();
                                // A flag of "1" labels the total 含税 and sets the invoice row to
                                // 开发票. A flag of "2" labels it 不含税 with 不开发票. Any other value, or
                                // an empty one, leaves both views untouched.
                                if (!TextUtils.isEmpty(iftaxes)) {
                                    if (iftaxes.equals("1")) {
                                        tvTotalMoney.setText(TextUtils.isEmpty(totalMoney) ? "" : "￥" + totalMoney + "(含税)");
                                        tvInvoice.setText("开发票");
                                    } else if (iftaxes.equals("2")) {
                                        tvTotalMoney.setText(TextUtils.isEmpty(totalMoney) ? "" : "￥" + totalMoney + "(不含税)");
                                        tvInvoice.setText(" 不开发票");

                                    }
                                }
                                int send_type = order.getSend_type();
                                String phone = order.getPhone();
                                String ps_order_sn = order.getPs_order_sn();
                                String send_date = order.getSend_date();
                                // Delivery types 1, 2 and 3 each get a label. Any other value
                                // leaves the layout's text.
                                if (send_type == 1) {
                                    tvConsignerstyle.setText("自己配送");
                                } else if (send_type == 2) {
                                    tvConsignerstyle.setText("速达配送");
                                } else if (send_type == 3) {
                                    tvConsignerstyle.setText("第三方配送");

                                }
                                tvPeisongTel.setText(TextUtils.isEmpty(phone) ? "" : phone);
                                tvOrdernumber.setText(TextUtils.isEmpty(ps_order_sn) ? "" : ps_order_sn);
                                tvTransationdate.setText(TextUtils.isEmpty(send_date) ? "" : send_date);

                                // These three rows show only item counts, with a null list counted
                                // as 0. The lists themselves are opened by the log, business
                                // remark and finance remark handlers.
                                List<LogsBean> logs1 = order.getLogs();
                                logsTV.setText((logs1 == null ? 0 : logs1.size()) + "");//查看订单日志的条目

                                List<BusinessRemarksBean> businessRemarks = order.getBusinessRemarks();
                                businessRemarksTV.setText((businessRemarks == null ? 0 : businessRemarks.size()) + "");//业务备注的条目

                                List<FinanceRemarksBean> financeRemarks = order.getFinanceRemarks();
                                financeRemarksTV.setText((financeRemarks == null ? 0 : financeRemarks.size()) + "");//财务备注的条目
                                order.getOrder_status();

                                // Runs last so the visible actions match the status of the order
                                // that was just loaded.
                                showBottomButton(order_status);
                            } else {
                                ToastUtil.show(getContext(), msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * Sums price × quantity × taxrate / 100 over the current goods, without rounding. For example,
     * items 50 × 2 and 30 × 1 at rate 13 give (100 + 30) × 13 / 100 = 16.9. It is used for the tax
     * display after a goods edit and for taxmoney in the audit payload of invoiced orders.
     */
    private double getshuiFei() {
        double shuifei = 0;
        for (int i = 0; i < mGoodslList.size(); i++) {
            OrderGoodsBean orderGoodsBean = mGoodslList.get(i);
            int good_num = orderGoodsBean.getGoods_num();
            double good_pay_price = orderGoodsBean.getGoods_pay_price();

            shuifei += good_pay_price * good_num * taxrate / 100;
        }
        return shuifei;
    }

    /**
     * Sums goods_pay_price × goods_num over mGoodslList. For example, 50 × 2 plus 30 × 1 gives
     * 130.0. An empty list gives 0.
     */
    private double getUpdatedGoodsTotal() {
        double goods_total = 0;
        for (int i = 0; i < mGoodslList.size(); i++) {
            OrderGoodsBean orderGoodsBean = mGoodslList.get(i);
            int good_num = orderGoodsBean.getGoods_num();
            double good_pay_price = orderGoodsBean.getGoods_pay_price();
            goods_total += good_pay_price * good_num;
        }
        return goods_total;
    }

    /**
     * Picks the status image. Status 0 is tested in its own if, but no later branch also matches
     * 0, so the result is the same as one chain. Statuses not listed leave the image unchanged.
     */
    private void setOrderStateIcion(int order_status) {
        if (order_status == 0) {
            // 已取消
            orderStateImg.setBackground(getResources().getDrawable(R.drawable.yqx));
        }
        if (order_status == 10) {
            //待付款
            orderStateImg.setBackground(getResources().getDrawable(R.drawable.dfk));
        } else if (order_status == 14) {
            //业务审核
            orderStateImg.setBackground(getResources().getDrawable(R.drawable.ywsh));

        } else if (order_status == 17) {
            //财务审核
            orderStateImg.setBackground(getResources().getDrawable(R.drawable.cwsh));

        } else if (order_status == 20) {
            //待发货
            orderStateImg.setBackground(getResources().getDrawable(R.drawable.dfh));

        } else if (order_status == 25) {
            //发货中
            orderStateImg.setBackground(getResources().getDrawable(R.drawable.fhz));

        } else if (order_status == 30) {
            // 已发货
            orderStateImg.setBackground(getResources().getDrawable(R.drawable.yfh));

        } else if (order_status == 50) {
            // 已完成
            orderStateImg.setBackground(getResources().getDrawable(R.drawable.ywc));

        }
    }

    /**
     * Maps the payment code to a label. The literals call equals, so a null code matches nothing
     * and leaves the label unchanged.
     */
    private void showPayState(String payment_code) {
        if ("offline".equals(payment_code)) {
            tvPayMethond.setText("货到付款");
        } else if ("alipay".equals(payment_code)) {
            tvPayMethond.setText("支付宝");
        } else if ("tenpay".equals(payment_code)) {
            tvPayMethond.setText("财付通");
        } else if ("chinabank".equals(payment_code)) {
            tvPayMethond.setText("网银在线");
        } else if ("predeposit".equals(payment_code)) {
            tvPayMethond.setText("站内余额支付");
        } else if ("ximu".equals(payment_code)) {
            tvPayMethond.setText("优享贷");
        } else if ("wxpay".equals(payment_code)) {
            tvPayMethond.setText("微信");
        } else if ("blanknote".equals(payment_code)) {
            tvPayMethond.setText("挂账");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detials;
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Any
     * exception, such as no app able to handle the intent, is caught and only printed.
     */
    @OnClick(R.id.phone_iv)
    public void onViewClicked() {
        if (TextUtils.isEmpty(buyer_phone)) {
            ToastUtil.showShort(getContext(), "电话不存在");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + buyer_phone);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These three taps need only orderSn, which is known from the Intent. They work even if the
     * detail load failed.
     */
    @OnClick({R.id.ll_logs, R.id.tv_send_copy, R.id.tv_ordr_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*订单日志*/
            case R.id.ll_logs:
                Navigate.startTimeLineActivity(getContext(), orderSn);
                break;
            /*开收据*/
            case R.id.tv_send_copy:
                // The receipt screen gets the same serial under the literal key "orderSn", which
                // has the same value as INTENT_KEY_ORDER_SN.
                Intent receiptIntent = new Intent(getContext(), LandscapeSendReceiveActivity.class);
                receiptIntent.putExtra("orderSn", orderSn);
                startActivity(receiptIntent);

                break;
            /*开收据*/
            case R.id.tv_ordr_copy:
                Intent gatheringIntent = new Intent(getContext(), LandscapeGatheringActivity.class);
                gatheringIntent.putExtra("orderSn", orderSn);
                startActivity(gatheringIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Because the field is an ArrayList, putExtra resolves to the Serializable overload, and the
     * whole current list goes to OrderGoodsActivity.
     */
    @OnClick(R.id.good_totals)
    public void onMoreGoodClicked(View view) {
        Intent intent = new Intent(getContext(), OrderGoodsActivity.class);
        intent.putExtra("good_data", mGoodslList);
        startActivity(intent);
    }

    /**
     * Does nothing before the order is loaded. The remark list is passed even when it is null.
     */
    @OnClick(R.id.ll_businessRemarks)
    public void onBusinessRemarksClicked(View view) {
        if (order == null) {
            return;
        }
        ArrayList<BusinessRemarksBean> businessRemarks = order.getBusinessRemarks();
        Intent intent = new Intent(getContext(), BusinessRemarkActivity.class);
        intent.putExtra("business_data", businessRemarks);
        startActivity(intent);
    }

    /**
     * Same guard as the business remarks handler. The finance remark list goes to
     * FinanceRemarkActivity under "finance_data".
     */
    @OnClick(R.id.ll_financeRemarks)
    public void onFinanceRemarksClicked(View view) {
        if (order == null) {
            return;
        }
        ArrayList<FinanceRemarksBean> financeRemarks = order.getFinanceRemarks();
        Intent intent = new Intent(getContext(), FinanceRemarkActivity.class);
        intent.putExtra("finance_data", financeRemarks);
        startActivity(intent);
    }

    /**
     * Every button is hidden first, so only the set for the current status is shown. Status 10
     * shows tvQxdd. Status 14 shows tvQxdd, tvZd, tvXgdd and tvShtg. Status 17 adds tvFsh and tvBh
     * in place of tvXgdd. Status 20 shows tvFh, and 25 shows tvZz and tvFh.
     */
    private void showBottomButton(int order_status) {
        tvFsh.setVisibility(View.GONE);
        tvBh.setVisibility(View.GONE);
        tvQxdd.setVisibility(View.GONE);
        tvZd.setVisibility(View.GONE);
        tvXgdd.setVisibility(View.GONE);
        tvShtg.setVisibility(View.GONE);
        tvZz.setVisibility(View.GONE);
        tvFh.setVisibility(View.GONE);

        if (order_status == 10) {//待付款
            tvQxdd.setVisibility(View.VISIBLE);
        } else if (order_status == 14) {//业务审核
            tvQxdd.setVisibility(View.VISIBLE);
            tvZd.setVisibility(View.VISIBLE);
            tvXgdd.setVisibility(View.VISIBLE);
            tvShtg.setVisibility(View.VISIBLE);
        } else if (order_status == 17) {//财务审核
            tvQxdd.setVisibility(View.VISIBLE);
            tvFsh.setVisibility(View.VISIBLE);
            tvZd.setVisibility(View.VISIBLE);
            tvBh.setVisibility(View.VISIBLE);
            tvShtg.setVisibility(View.VISIBLE);
        } else if (order_status == 20) {//待发货
            tvFh.setVisibility(View.VISIBLE);
        } else if (order_status == 25) {//发货中
            tvZz.setVisibility(View.VISIBLE);
            tvFh.setVisibility(View.VISIBLE);
        } else if (order_status == 30) {// 已发货
            // For statuses 30 and 50 the whole bar is hidden. Any other unlisted status, such as
            // 0, keeps the bar with no buttons in it.
            bottom_mask.setVisibility(View.GONE);
        } else if (order_status == 50) {// 已完成
            bottom_mask.setVisibility(View.GONE);

        }
    }

    /**
     * Single dispatcher for the status action buttons and the address row. Most branches pass
     * orderId as a string and wait for a result.
     */
    @OnClick({R.id.tv_qxdd, R.id.tv_zd, R.id.tv_fh, R.id.tv_bh, R.id.tv_xgdd, R.id.tv_shtg, R.id.tv_buyadress, R.id.tv_fsh, R.id.tv_zz})
    public void onViewClicke(View view) {

        switch (view.getId()) {
            case R.id.tv_qxdd:
                Intent intent0 = new Intent(getContext(), CommRemarkActivity.class);
                intent0.putExtra("orderId", orderId + "");
                // Cancel, tvZd, ship and reject all reuse REQUEST_CODE_CANCLE_ORDER. Whichever
                // returns RESULT_OK closes this screen.
                startActivityForResult(intent0, REQUEST_CODE_CANCLE_ORDER);
                break;
            case R.id.tv_zd:
                Intent intent1 = new Intent(getContext(), TransferOrderActivity.class);
                intent1.putExtra("orderId", orderId + "");
                startActivityForResult(intent1, REQUEST_CODE_CANCLE_ORDER);
                break;
            case R.id.tv_fh:
                Intent intent = new Intent(getContext(), SendOrderWuliuChooseActivity.class);
                intent.putExtra("orderId", orderId + "");
                startActivityForResult(intent, REQUEST_CODE_CANCLE_ORDER);
                break;
            case R.id.tv_bh:
                Intent intentreject = new Intent(getContext(), RejectActivity.class);
                intentreject.putExtra("orderId", orderId + "");
                startActivityForResult(intentreject, REQUEST_CODE_CANCLE_ORDER);
                break;

            // The edit screen receives the current goods, the tax flag under "is_Rate" and the raw
            // rate string under "Rate". It must return the edited list under "good_data" for
            // onActivityResult.
            case R.id.tv_xgdd:
                Intent intentupdate = new Intent(getContext(), UpdateOrderGoodsActivity.class);
                intentupdate.putExtra("good_data", mGoodslList);

                intentupdate.putExtra("is_Rate", order.getIftaxes());
                intentupdate.putExtra("Rate", order.getTaxrate());
                startActivityForResult(intentupdate, REQUEST_CODE_UPDATE_ORDER);
                break;
            case R.id.tv_shtg:
                // Dialog input field. Its text is read only when the positive button is pressed
                // and is sent as the remark.
                final EditText et = new EditText(this);
                new android.support.v7.app.AlertDialog.Builder(this).setTitle("订单审核确认").setMessage("确定通过审核订单？")
                        .setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String remark = et.getText().toString();
                                // The status is checked when the dialog is confirmed. Status 14
                                // builds the business audit payload, and any other status takes
                                // the finance path.
                                if (order.getOrder_status() == 14) {//业务审核通过
                                    /*
                                     * 订单更新接口：业务审核
                                     * order 更新的订单对象，订单里只包含修改内容，例如只修改了地址，只需要传入地址，不需要传入商品
                                     * orderAuditDto 订单操作对象
                                     */
                                    UpdateOrderSubmitBean updateOrderSubmitBean = new UpdateOrderSubmitBean();
                                    OrderAuditDtoBean orderAuditDtoBean = new OrderAuditDtoBean();
                                    orderAuditDtoBean.setOrderId(orderId);
                                    orderAuditDtoBean.setAction("business_audit_pass");
                                    orderAuditDtoBean.setBusinessRemark(remark);
                                    updateOrderSubmitBean.setOrderAuditDto(orderAuditDtoBean);

                                    // Neither edit happened, so the payload carries only the audit
                                    // object. With serializeNulls, order is written as an explicit
                                    // JSON null.
                                    if (!adressIsUpdate && !goodIsUpdate) {//都不更新
                                        updateOrderSubmitBean.setOrder(null);
                                    } else if (adressIsUpdate && !goodIsUpdate) { // 2.地址改了，商品没改
                                        OrderBean orderBean = new OrderBean();
                                        orderBean.setCustomer_address_id(customerAddressId + "");
                                        updateOrderSubmitBean.setOrder(orderBean);
                                    } else if (!adressIsUpdate && goodIsUpdate) { //3.地址没改，商品改了
                                        String payment_code = order.getPayment_code();
                                        OrderBean orderBean = new OrderBean();
                                        // For invoiced orders the tax amount is recalculated from
                                        // the edited goods.
                                        orderBean.setTaxmoney("1".equals(order.getIftaxes()) ? getshuiFei() : order.getTaxmoney());
                                        //商品的总金额
                                        double goodsTotal = getUpdatedGoodsTotal();
                                        //获取新的订单金额：商品总金额 -折扣优惠+运费
                                        double upatedOrderMoney = getUpatedOrderMoney();
                                        //如果是货到付款，修改更新订单，要传入order总金额和商品总金额
                                        if ("offline".equals(payment_code)) {
                                            orderBean.setOrder_money(upatedOrderMoney);
                                            orderBean.setGoods_money(goodsTotal);
                                        } else { //非货到付款，传入原有订单金额和商品总金额
                                            //原订单总金额
                                            Double order_money = order.getOrder_money();
                                            // For payments other than cash on delivery, the
                                            // recomputed total must equal the loaded order_money
                                            // to the cent, or the submit stops with a toast and no
                                            // request is sent. For example, 2 × 50 in goods, minus
                                            // a 10 discount, plus 5 freight gives 95, so
                                            // order_money must also be 95.
                                            if (Math.round(upatedOrderMoney * 100) != Math.round(order_money * 100)) { // 原订单算出来的总金额要和现在的订单总金额一致
                                                ToastUtil.showShort(getContext(), "原订单金额：=" + order_money + "和现在订单金额=" + upatedOrderMoney + "不一致");
                                                return;
                                            }
                                            orderBean.setOrder_money(order_money);
                                            orderBean.setGoods_money(order.getGoodsTotal());
                                        }
                                        // Each line becomes an OrderGoodBean of goods id, pay
                                        // price and quantity, in list order. The whole edited list
                                        // is sent, not just changed lines.
                                        List<OrderGoodBean> orderGoodsBeen = new ArrayList<>();
                                        for (int i = 0; i < mGoodslList.size(); i++) {
                                            OrderGoodsBean goodsBean = mGoodslList.get(i);
                                            double goods_price = goodsBean.getGoods_pay_price();
                                            int goods_num = goodsBean.getGoods_num();
                                            String goods_id = goodsBean.getGoods_id();
                                            OrderGoodBean orderGoodBean = new OrderGoodBean(goods_id, goods_price, goods_num);
                                            orderGoodsBeen.add(orderGoodBean);
                                        }
                                        orderBean.setOrderGoods(orderGoodsBeen);
                                        updateOrderSubmitBean.setOrder(orderBean);
                                    } else if (adressIsUpdate && goodIsUpdate) { // 2.地址商品都修改了
                                        // Both changed. The address id is set, then the same tax,
                                        // money and goods rules as the goods-only branch fill the
                                        // same OrderBean.
                                        OrderBean orderBean = new OrderBean();
                                        orderBean.setCustomer_address_id(customerAddressId + "");
                                        updateOrderSubmitBean.setOrder(orderBean);

                                        String payment_code = order.getPayment_code();
                                        orderBean.setTaxmoney("1".equals(order.getIftaxes()) ? getshuiFei() : order.getTaxmoney());
                                        //商品的总金额
                                        double goodsTotal = getUpdatedGoodsTotal();
                                        //获取新的订单金额：商品总金额 -折扣优惠+运费
                                        double upatedOrderMoney = getUpatedOrderMoney();
                                        //如果是货到付款，修改更新订单，要传入order总金额和商品总金额
                                        if ("offline".equals(payment_code)) {
                                            orderBean.setOrder_money(upatedOrderMoney);
                                            orderBean.setGoods_money(goodsTotal);
                                        } else { //非货到付款，传入原有订单金额和商品总金额
                                            //原订单总金额
                                            Double order_money = order.getOrder_money();
                                            // Same cent comparison as in the goods-only branch. A
                                            // mismatch stops the submit with a toast, and no
                                            // request is sent.
                                            if (Math.round(upatedOrderMoney * 100) != Math.round(order_money * 100)) { // 原订单算出来的总金额要和现在的订单总金额一致
                                                ToastUtil.showShort(getContext(), "原订单金额：=" + order_money + "和现在订单金额=" + upatedOrderMoney + "不一致");
                                                return;
                                            }
                                            orderBean.setOrder_money(order_money);
                                            orderBean.setGoods_money(order.getGoodsTotal());
                                        }

                                        List<OrderGoodBean> orderGoodsBeen = new ArrayList<>();
                                        for (int i = 0; i < mGoodslList.size(); i++) {
                                            OrderGoodsBean goodsBean = mGoodslList.get(i);
                                            double goods_price = goodsBean.getGoods_pay_price();
                                            int goods_num = goodsBean.getGoods_num();
                                            String goods_id = goodsBean.getGoods_id();
                                            OrderGoodBean orderGoodBean = new OrderGoodBean(goods_id, goods_price, goods_num);
                                            orderGoodsBeen.add(orderGoodBean);
                                        }
                                        orderBean.setOrderGoods(orderGoodsBeen);
                                        updateOrderSubmitBean.setOrder(orderBean);
                                    }

                                    // serializeNulls makes Gson write null fields as JSON null
                                    // instead of omitting them. Unset fields of OrderBean
                                    // therefore appear in the payload.
                                    Gson gson = new GsonBuilder()
                                            .serializeNulls()
                                            .create();
                                    String s = gson.toJson(updateOrderSubmitBean);
                                    // Posts the JSON through submitData. The response is handled
                                    // by `observer`, which closes the screen when the code
                                    // matches.
                                    submitData(s);
                                } else {//财务审核
                                    UpdateOrderSubmitBean updateOrderSubmitBean = new UpdateOrderSubmitBean();
                                    OrderAuditDtoBean orderAuditDtoBean = new OrderAuditDtoBean();
                                    orderAuditDtoBean.setOrderId(orderId);
                                    orderAuditDtoBean.setAction("finance_audit_pass");
                                    orderAuditDtoBean.setBusinessRemark(remark);
                                    updateOrderSubmitBean.setOrderAuditDto(orderAuditDtoBean);
                                    Gson gson = new GsonBuilder()
                                            .serializeNulls()
                                            .create();
                                    String s = gson.toJson(updateOrderSubmitBean);
                                    // The finance pass is sent as a command action carrying
                                    // orderId, "finance_audit_pass" and the remark. observer2
                                    // handles the response.
                                    RetrofitHelper.getBaseApis()
                                            .getOrderCommandActionForNet(orderId + "", "finance_audit_pass",remark)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(observer2);
                                }

                            }
                        }).setNegativeButton("取消", null).show();
                break;
            //反审核
            case R.id.tv_fsh:
                // After confirmation, backSumit sends the anti_audit action. The cancel button
                // does nothing besides closing the dialog.
                new android.support.v7.app.AlertDialog.Builder(this).setTitle("反审核确认").setMessage("确定反审核此订单？")
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                backSumit();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            // After confirmation, stopSumit sends the terminate action. As with anti-audit,
            // cancelling only closes the dialog.
            case R.id.tv_zz:
                //终止
                new android.support.v7.app.AlertDialog.Builder(this).setTitle("终止确认").setMessage("确定终止此订单发货？")
                        .setIcon(R.mipmap.ic_launcher)

                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stopSumit();

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.tv_buyadress:
                // The address can change only at status 14 with a loaded order. The picker
                // receives buyer_id and returns through REQUEST_CODE_SELECTED_CLIENT_ADDRESS.
                if (order != null && order.getOrder_status() == 14) {//业务审核
                    Long buyer_id = order.getBuyer_id();
                    Navigate.startCustomerAddressAdministrationActivityForResult(getContext(), buyer_id, REQUEST_CODE_SELECTED_CLIENT_ADDRESS);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sends the "terminate" command with an empty remark. observer2 shows the message and closes
     * the screen on the matching code.
     */
    private void stopSumit() {
        RetrofitHelper.getBaseApis()
                .getOrderCommandActionForNet(orderId + "", "terminate","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer2);
    }

    /**
     * Sends the "anti_audit" command with an empty remark, handled the same way through observer2.
     */
    private void backSumit() {
        RetrofitHelper.getBaseApis()
                .getOrderCommandActionForNet(orderId + "", "anti_audit","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer2);
    }

    /**
     * Returns goods total − discount + freight from the current list and the loaded order. For
     * example, goods 100, discount 10 and freight 5 give 95.0.
     */
    private Double getUpatedOrderMoney() {
        //商品的总金额
        double goods_total = 0;
        for (int i = 0; i < mGoodslList.size(); i++) {
            OrderGoodsBean orderGoodsBean = mGoodslList.get(i);
            int good_num = orderGoodsBean.getGoods_num();
            double good_pay_price = orderGoodsBean.getGoods_pay_price();
            goods_total += good_pay_price * good_num;
        }
        // Side effect: each call rewrites the goods total view, so confirming a business audit
        // with edited goods also refreshes that number.
        good_total_moneyTV.setText(goods_total + "");

        //金额：获取运费的金额
        double transfer_money = order.getTransfer_money();
        double peferential_amount = order.getPeferential_amount();
        //金额：实际支付的金额=商品的总金额+运费-折扣券的金额
        double actualPaymentMoney = goods_total - peferential_amount + transfer_money;
        return actualPaymentMoney;
    }

    /**
     * Wraps the JSON string as an application/json UTF-8 body for businessReviewForNet. The result
     * goes to `observer`.
     */
    private void submitData(String jsonStr) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        RetrofitHelper.getBaseApis()
                .businessReviewForNet(body)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from cancel, tvZd, ship or reject closes this screen without reloading it.
        if ((requestCode == REQUEST_CODE_CANCLE_ORDER) && (resultCode == RESULT_OK)) {
            finish();
        }

        // The goods edit result replaces the list in place, so the adapter, totals and audit
        // payload all see the edited items. It also sets goodIsUpdate for the next business audit.
        if ((requestCode == REQUEST_CODE_UPDATE_ORDER) && (resultCode == RESULT_OK)) {
            List<OrderGoodsBean> list = (List<OrderGoodsBean>) data.getSerializableExtra("good_data");
            goodIsUpdate = true;
            mGoodslList.clear();
            mGoodslList.addAll(list);
            goodsDetialsListAdapter.notifyDataSetChanged();

            if (mGoodslList.size() > 1) {
                good_totalsTV.setVisibility(View.VISIBLE);
                good_totalsTV.setText("查看全部(商品共" + mGoodslList.size() + "件)");
            } else {
                good_totalsTV.setVisibility(View.GONE);
            }

            // Tax is recomputed for display. Flag "1" shows getshuiFei, and "2" shows 0.0. Any
            // other flag leaves the tax view as it was.
            String iftaxes = order.getIftaxes();
            if (!TextUtils.isEmpty(iftaxes)) {
                if (iftaxes.equals("1")) {//开发票
                    shuifeiMoneyTV.setVisibility(View.VISIBLE);
                    double shuiFei = getshuiFei();
                    shuifeiMoneyTV.setText(shuiFei + "");
                } else if (iftaxes.equals("2")) {//不开发票
                    tvInvoice.setText(" 不开发票");
                    shuifeiMoneyTV.setVisibility(View.VISIBLE);
                    shuifeiMoneyTV.setText(0.0 + "");
                }
            }

            //商品的总金额
            double goods_total = getUpdatedGoodsTotal();
            good_total_moneyTV.setText(goods_total + "");

            //运费和优惠券的金额
            double transfer_money = order.getTransfer_money();
            double peferential_amount = order.getPeferential_amount();
            //实际支付的金额=商品的总金额+运费-折扣券的金额
            double actualPaymentMoney = goods_total - peferential_amount + transfer_money;
            if ("1".equals(iftaxes)) {
                tvTotalMoney.setText("￥" + actualPaymentMoney + "(含税)");
            } else if ("2".equals(iftaxes)) {
                tvTotalMoney.setText("￥" + actualPaymentMoney + "(不含税)");

            }
        }
        //客户地址
        if ((requestCode == REQUEST_CODE_SELECTED_CLIENT_ADDRESS) && (resultCode == RESULT_OK) && (data != null)) {
            AddressListBean addressListBean = data.getParcelableExtra("addressBean");
            if (addressListBean != null) {
                String name = tvBuyCompany.getText().toString();
                String relation = addressListBean.getRelation();
                String phone = addressListBean.getMobile();
                String address = addressListBean.getAddress();
                customerAddressId = addressListBean.getId();
                adressIsUpdate = true;
                tvBuyCompany.setText(TextUtils.isEmpty(name) ? "" : name);
                tvBuyPerson.setText(TextUtils.isEmpty(relation) ? "" : relation);
                phoneTv.setText(TextUtils.isEmpty(phone) ? "" : phone);
                tvBuyadress.setText(TextUtils.isEmpty(address) ? "" : address);
            }
        }
    }

    /**
     * Handles command actions: finance pass, anti-audit and terminate. On the matching code it
     * shows the message, posts a CreatOrderEvent with 2 on the default EventBus and closes the
     * screen. Any other code only shows the message.
     */
    Observer<AddGoodResponseBean> observer2 = new Observer<AddGoodResponseBean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(AddGoodResponseBean addGoodResponseBean) {
            // stopLoading is called in every callback, so any loading state from BaseActivity ends
            // on a result, an error or completion.
            stopLoading();
            if (addGoodResponseBean != null) {
                String code = addGoodResponseBean.getCode();
                String message = addGoodResponseBean.getMessage();
                Object data = addGoodResponseBean.getData();
                if ("000000".equals(code)) {
                    ToastUtil.showShort(getContext(), message);
                    EventBus.getDefault().post(new CreatOrderEvent("这是EventBus发送的消息到主页显示订单列表", 2));
                    finish();

                } else {
                    ToastUtil.showShort(getContext(), message);
                }
            }
        }

        // Errors only log and show a toast. The screen stays open, so the user can retry the
        // action.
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
     * Handles the business audit JSON submit from submitData. It uses the same success handling as
     * observer2: toast, CreatOrderEvent with 2, then finish.
     */
    Observer<AddGoodResponseBean> observer = new Observer<AddGoodResponseBean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(AddGoodResponseBean addGoodResponseBean) {
            stopLoading();
            if (addGoodResponseBean != null) {
                String code = addGoodResponseBean.getCode();
                String message = addGoodResponseBean.getMessage();
                Object data = addGoodResponseBean.getData();
                if ("000000".equals(code)) {
                    ToastUtil.showShort(getContext(), message);
                    EventBus.getDefault().post(new CreatOrderEvent("这是EventBus发送的消息到主页显示订单列表", 2));
                    finish();

                } else {
                    ToastUtil.showShort(getContext(), message);
                }
            }
        }

        // Errors in the JSON submit only log and show a toast. The screen and the edit flags stay
        // as they were, so the audit can be confirmed again.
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


}
