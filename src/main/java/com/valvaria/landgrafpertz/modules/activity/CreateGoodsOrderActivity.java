/*
 * Builds a shipping order form and submits it to the backend through Retrofit. Each picker opens
 * with startActivityForResult. onActivityResult copies its result into the shared
 * createGoodsOrderRequestBean and the visible views, while line and run choices are kept in the
 * line and lineSN fields. The pickers have a set order: a logistics station must be set before
 * sender or receiver, a collection amount must be typed before line or run, and both parties must
 * be set before the payer screen opens. submit validates the form, copies the edit texts into the
 * bean and enqueues the request; its callback opens the order detail screen on success.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.entity.CarriageEntity;
import com.valvaria.landgrafpertz.common.entity.CreateGoodsOrderRequestBean;
import com.valvaria.landgrafpertz.common.entity.CreateGoodsOrderResposeBean;
import com.valvaria.landgrafpertz.common.entity.FormPayType;
import com.valvaria.landgrafpertz.common.entity.Line;
import com.valvaria.landgrafpertz.common.entity.LineSN;
import com.valvaria.landgrafpertz.common.entity.SelectedListAdapterBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.String.StringUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ================================================
 * 创建货单界面
 * ================================================
 */

public class CreateGoodsOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_mobile)
    TextView tvReceiveMobile;
    @BindView(R.id.tv_receive_adress)
    TextView tvReceiveAdress;

    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_mobile)
    TextView tvSendMobile;
    @BindView(R.id.tv_send_adress)
    TextView tvSendAdress;

    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_ragular_bus)
    TextView tvRagularBus;

    @BindView(R.id.iv_receive_address_node)
    ImageView ivReceiveAddressNode;
    @BindView(R.id.iv_send_address_node)
    ImageView ivSendAddressNode;

    @BindView(R.id.et_payment)
    EditText etPayment;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_insurance)
    EditText etInsurance;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.ll_Logistics)
    LinearLayout llLogistics;

    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.ll_ragular_bus)
    LinearLayout llRagularBus;

    @BindView(R.id.et_total_pay)
    EditText etTotalPay;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_selectpackage)
    TextView tvSelectpackage;
    @BindView(R.id.ll_package)
    LinearLayout llPackage;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_payby)
    TextView tvPayby;
    @BindView(R.id.ll_payby)
    LinearLayout llPayby;

    @BindView(R.id.ll_num)
    LinearLayout llNum;

    @BindView(R.id.tv_send_factory_name)
    TextView tvSendFactoryName;
    @BindView(R.id.tv_receive_factory_name)
    TextView tvReceiveFactoryName;

    /**
     * 当前选择的结点
     */
    private int currentSelectedNode;
    /**
     * Line chosen in SingleTextActivity. It is also passed back into that screen as text_value,
     * and submit reads its id.
     */
    private Line line;
    /**
     * Run chosen for the line. It is set only from a TYPE_SHOW_BUS result, and submit reads its
     * id.
     */
    private LineSN lineSN;

    /**
     * Request code shared by the logistics, receiver and sender pickers, so currentSelectedNode is
     * what tells their results apart.
     */
    private final int UPDATE_SELECTED_INFOR = 40;
    /**
     * Request code for PaybyActivity, whose result fills trPayer and formPayType in the bean.
     */
    private final int UPDATE_PAYFOR_INFOR = 50;
    private static final int UPDATE_CARRY_MONEY = 60;
    private static final int UPDATE_CARRY_PRICE_INFOR = 70;
    private static final int UPDATE_GOOD_NUMBER = 80;
    private static final int UPDATE_TOTAL_NUMBER = 90;
    private static final int UPDATE_REMARK = 100;

    /**
     * Holds every choice made so far and supplies the request arguments. Its stationId also gates
     * the address pickers.
     */
    private CreateGoodsOrderRequestBean createGoodsOrderRequestBean = new CreateGoodsOrderRequestBean();
    /**
     * Request code for both the line and the run picker; the show_type extra in the result says
     * which one answered.
     */
    private static final int START_SINGLEL_TEXT_FOR_RESULT = 9000;

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, toolbarTitle, "创建货单");
    }

    /**
     * Each picker case checks its prerequisite first and returns with a toast before launching
     * anything. The two edit texts only move their cursor.
     */
    @OnClick({R.id.iv_receive_address_node, R.id.iv_send_address_node, R.id.ll_Logistics, R.id.ll_line, R.id.ll_ragular_bus,
            R.id.ll_payby, R.id.tvSubmit, R.id.et_payment, R.id.et_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_payment:
                etPayment.setSelection(etPayment.getText().toString().trim().length()); // 将光标移至文字末尾
                break;
            case R.id.et_num:
                etNum.setSelection(etNum.getText().toString().trim().length()); // 将光标移至文字末尾
                break;
            case R.id.iv_receive_address_node:
                // stationId is set only by the logistics picker, so a receiver can't be chosen
                // before a station. bootSelectedNode forwards this id to the list.
                if (StringUtils.isEmpty(createGoodsOrderRequestBean.getStationId())) {
                    ToastUtil.show(this, "请先选择物流");
                    return;
                }
                // Must be set before launching, because the result comes back under the shared
                // UPDATE_SELECTED_INFOR code and refreshSelectedNode branches on this value.
                currentSelectedNode = SelectedListActivity.SHOW_RECIEVE_ADDRESS;
                bootSelectedNode(SelectedListActivity.SHOW_RECIEVE_ADDRESS);
                break;
            case R.id.iv_send_address_node:
                if (StringUtils.isEmpty(createGoodsOrderRequestBean.getStationId())) {
                    ToastUtil.show(this, "请先选择物流");
                    return;
                }
                currentSelectedNode = SelectedListActivity.SHOW_SEND_ADDRESS;
                bootSelectedNode(SelectedListActivity.SHOW_SEND_ADDRESS);
                break;

            case R.id.ll_Logistics:
                currentSelectedNode = SelectedListActivity.SHOW_LOGISTICS;
                bootSelectedNode(SelectedListActivity.SHOW_LOGISTICS);
                break;

            case R.id.ll_line:
                // Line and run pickers stay closed until a collection amount is typed. Because of
                // trim, spaces alone count as empty.
                if (TextUtils.isEmpty(etPayment.getText().toString().trim())) {
                    ToastUtil.show(this, "请输入代收货款！");
                    return;
                }
                bootLineOrBus(SingleTextActivity.TYPE_SHOW_LINE, createGoodsOrderRequestBean.getReceiveId());
                break;

            case R.id.ll_ragular_bus:
                if (TextUtils.isEmpty(etPayment.getText().toString().trim())) {
                    ToastUtil.show(this, "请输入代收货款！");
                    return;
                }
                bootLineOrBus(SingleTextActivity.TYPE_SHOW_BUS, createGoodsOrderRequestBean.getReceiveId());
                break;

            case R.id.ll_payby:
                // Both ids are set only in refreshSelectedNode, so both addresses must have been
                // picked. The piece count is passed as typed and may be empty.
                if (TextUtils.isEmpty(createGoodsOrderRequestBean.getConsignerId()) || TextUtils.isEmpty(createGoodsOrderRequestBean.getReceiveId())) {
                    ToastUtil.show(this, "请先选择收货方和发货方！");
                    return;
                }
                Intent intent1 = new Intent(this, PaybyActivity.class);
                intent1.putExtra("consignerId", createGoodsOrderRequestBean.getConsignerId());
                intent1.putExtra("receiveId", createGoodsOrderRequestBean.getReceiveId());
                intent1.putExtra("count", etNum.getText().toString().trim());
                startActivityForResult(intent1, UPDATE_PAYFOR_INFOR);
                break;

            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    /**
     * 提交货单
     */
    private void submit() {

        // View text is read here only for the checks and logs below. The request takes party
        // details from the bean, which refreshSelectedNode filled with the same values.
        String receiveCompany = tvReceiveFactoryName.getText().toString().trim();
        String receiveName = tvReceiveName.getText().toString().trim();
        String receiveMobile = tvReceiveMobile.getText().toString().trim();
        String receiveAddress = tvReceiveAdress.getText().toString().trim();

        String consignerCompany = tvSendFactoryName.getText().toString().trim();
        String consignerName = tvSendName.getText().toString().trim();
        String consignerMobile = tvSendMobile.getText().toString().trim();
        String consignerAddress = tvSendAdress.getText().toString().trim();

        String line = tvLine.getText().toString().trim();
        String lineSn = tvRagularBus.getText().toString().trim();

        Log.e("班车路线", line);
        Log.e("班车班次", lineSn);

        // Checks run in this order and stop at the first failure, so the user sees one toast at a
        // time.
        if (TextUtils.isEmpty(consignerName)) {
            ToastUtil.show(this, "发货人不能为空，亲");
            return;
        }
        if (TextUtils.isEmpty(receiveName)) {
            ToastUtil.show(this, "收货人不能为空，亲");
            return;
        }
        //首先判断支付方式
        String formPayType = createGoodsOrderRequestBean.getFormPayType();
        if (TextUtils.isEmpty(formPayType)) {
            ToastUtil.show(this, "请选择付款方或支付方式！");
            return;
        }

        // A line text equal to 请选择 ("please choose") is rejected. The run check below also rejects
        // empty text, which matters because picking a line clears the run text to empty in
        // refreshLineOrBus.
        if (TextUtils.equals(line, "请选择")) {
            ToastUtil.show(this, "请选择线路！");
            return;
        }
        if (TextUtils.equals(lineSn, "请选择") || TextUtils.isEmpty(lineSn)) {
            ToastUtil.show(this, "请选择班次！");
            return;
        }

        // The network check comes after all form checks, so form errors still show while offline.
        if (!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_unconnectable);
            return;
        }
        // The account id is read from shared preferences under Constant.PHONENUMBER, with an empty
        // string as default.
        String acId = SpUtil.getString(this, Constant.PHONENUMBER, "");

        //物流站点
        String stationId = createGoodsOrderRequestBean.getStationId();
        //代收货款
        String collectionPayment = etPayment.getText().toString().trim();
        // Free-text fields are copied into the bean only at submit time, so edits made after the
        // pickers closed are included.
        createGoodsOrderRequestBean.setCollectionPayment(collectionPayment);
        //运费
        String transportCharge = etFreight.getText().toString().trim();
        createGoodsOrderRequestBean.setTransportCharge(transportCharge);
        //保价服务
        String insurance = etInsurance.getText().toString().trim();
        createGoodsOrderRequestBean.setInsurance(insurance);
        //备注
        String remark = etRemark.getText().toString().trim();
        createGoodsOrderRequestBean.setRemark(remark);

        // Every order created from this screen is sent with order source "1".
        createGoodsOrderRequestBean.setOrderSource("1");
        String count = etNum.getText().toString().trim();
        //件数
        createGoodsOrderRequestBean.setFeeGoodsCount(count);
        // Ids become strings by concatenation with an empty string. line and lineSN hold the last
        // choices stored by onActivityResult.
        String lineId = this.line.getId() + "";
        String lineSnId = lineSN.getId() + "";
        // Arguments are positional and must follow the parameter order of createTmsOrder. enqueue
        // returns at once and createCallback runs later, so the toast below shows while the
        // request is pending.
        RetrofitHelper.getBaseApis().createTmsOrder(acId, stationId, createGoodsOrderRequestBean.getConsignerId(),
                createGoodsOrderRequestBean.getConsignerCompany(), createGoodsOrderRequestBean.getConsigner(),
                createGoodsOrderRequestBean.getConsignerMobile(), createGoodsOrderRequestBean.getConsignerAddress(),
                createGoodsOrderRequestBean.getReceiveId(), createGoodsOrderRequestBean.getReceiveCompany(),
                createGoodsOrderRequestBean.getReceivePerson(), createGoodsOrderRequestBean.getReceiveTelephone(),
                createGoodsOrderRequestBean.getReceiveAddress(), createGoodsOrderRequestBean.getCollectionPayment(),
                lineId, lineSnId, createGoodsOrderRequestBean.getFeeGoodsCount(), createGoodsOrderRequestBean.getRemark(),
                createGoodsOrderRequestBean.getOrderSource(), createGoodsOrderRequestBean.getFormPayType(),
                createGoodsOrderRequestBean.getTrPayer(), createGoodsOrderRequestBean.getInsurance()
        ).enqueue(createCallback);
        ToastUtil.show(this, "订单提交中...");
    }

    /**
     * Opens SingleTextActivity for a line (TYPE_SHOW_LINE) or a run (TYPE_SHOW_BUS). It passes the
     * station id under receive_id and the current line as text_value, which is null until a line
     * has been picked.
     */
    private void bootLineOrBus(byte text, String id) {

        Intent intent = new Intent();
        intent.setClass(this, SingleTextActivity.class);
        intent.putExtra("show_type", text);
        intent.putExtra("receive_id", createGoodsOrderRequestBean.getStationId());
        Bundle data = new Bundle();
        data.putSerializable("text_value", line);
        intent.putExtras(data);
        startActivityForResult(intent, START_SINGLEL_TEXT_FOR_RESULT);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_creat_order;
    }

    /**
     * Opens SelectedListActivity in the given mode with the current station id. Every mode returns
     * under UPDATE_SELECTED_INFOR.
     */
    private void bootSelectedNode(int selectedSender) {
        Intent intent = new Intent();
        intent.setClass(this, SelectedListActivity.class);
        intent.putExtra("show_type", selectedSender);
        intent.putExtra("station_id", createGoodsOrderRequestBean.getStationId());

        startActivityForResult(intent, UPDATE_SELECTED_INFOR);
    }

    private void refreshSelectedNode(SelectedListAdapterBean bean) {
        // currentSelectedNode records which picker was launched, since all three share the
        // UPDATE_SELECTED_INFOR request code.
        if (currentSelectedNode == SelectedListActivity.SHOW_LOGISTICS) {
            // Picking a station sets stationId, which the address pickers require and forward.
            tvLogistics.setText(bean.getFactoryName());
            createGoodsOrderRequestBean.setStationId(bean.getId());
        } else if (currentSelectedNode == SelectedListActivity.SHOW_RECIEVE_ADDRESS) {
            String address = bean.getAddress();
            String factoryName = bean.getFactoryName();
            String mobile = bean.getMobile();
            String name = bean.getName();
            tvReceiveAdress.setText(address);
            tvReceiveFactoryName.setText(factoryName);
            tvReceiveMobile.setText(mobile);
            tvReceiveName.setText(name);
            // The picked receiver is mirrored into the bean because submit sends these bean
            // fields. receiveId is also needed to open PaybyActivity.
            createGoodsOrderRequestBean.setReceiveAddress(address);
            createGoodsOrderRequestBean.setReceiveCompany(factoryName);
            createGoodsOrderRequestBean.setReceiveTelephone(mobile);
            createGoodsOrderRequestBean.setReceivePerson(name);
            createGoodsOrderRequestBean.setReceiveId(bean.getId());

        } else if (currentSelectedNode == SelectedListActivity.SHOW_SEND_ADDRESS) {
            String address = bean.getAddress();
            String factoryName = bean.getFactoryName();
            String mobile = bean.getMobile();
            String name = bean.getName();
            tvSendAdress.setText(address);
            tvSendFactoryName.setText(factoryName);
            tvSendMobile.setText(mobile);
            tvSendName.setText(name);
            // Same for the sender. consignerId, together with receiveId, enables the payer screen.
            createGoodsOrderRequestBean.setConsigner(name);
            createGoodsOrderRequestBean.setConsignerCompany(factoryName);
            createGoodsOrderRequestBean.setConsignerAddress(address);
            createGoodsOrderRequestBean.setConsignerMobile(mobile);
            createGoodsOrderRequestBean.setConsignerId(bean.getId());

        }

    }

    private void refreshLineOrBus(byte text) {
        // TYPE_SHOW_LINE selects the line and TYPE_SHOW_BUS the run. These are the same byte codes
        // passed to bootLineOrBus and read back from the result.
        if (text == SingleTextActivity.TYPE_SHOW_LINE) {
            // Choosing a line empties the run text, so submit rejects the form until a run is
            // picked again.
            tvLine.setText(line.getName());
            tvRagularBus.setText("");
        } else if (text == SingleTextActivity.TYPE_SHOW_BUS) {
            tvRagularBus.setText(lineSN.getName());
        }
    }

    /**
     * Shows the payer choice as payer(method). trPayer "1" means the receiver pays (收货方付款) and any
     * other value means the sender pays (发货方付款). Type codes "1" to "4" map to direct pay, deducted
     * from goods payment, package and monthly settlement. Example: trPayer "1" with type "3" shows
     * 收货方付款(套餐). An unmatched type code leaves paytype empty and shows, for example, 发货方付款().
     */
    private void payBy(String trPayer, String consignerCarriagePaytype, CarriageEntity carriageEntity) {
        String payby = trPayer.equals("1") ? "收货方付款" : "发货方付款";
        String paytype = "";
        if (consignerCarriagePaytype.equals("1")) {
            paytype = "直付";
        } else if (consignerCarriagePaytype.equals("2")) {
            paytype = "货款扣除";
        } else if (consignerCarriagePaytype.equals("3")) {
            paytype = "套餐";
        } else if (consignerCarriagePaytype.equals("4")) {
            paytype = "月结";
        }
        tvPayby.setText(payby + "(" + paytype + ")");
    }

    /**
     * 拼接支付方式
     */
    private void jointPayBy(String trPayer, String consignerCarriagePaytype) {
        // Packs both codes into a FormPayType and stores its Gson JSON as formPayType. submit only
        // checks that this string is non-empty and sends it along with trPayer, which is also
        // stored on its own.
        FormPayType formPayType = new FormPayType();
        formPayType.setConsignerCarriagePaytype(consignerCarriagePaytype);
        formPayType.setTrPayer(trPayer);
        String json = new Gson().toJson(formPayType);
        createGoodsOrderRequestBean.setFormPayType(json);
        createGoodsOrderRequestBean.setTrPayer(trPayer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK change nothing, so cancelling a picker keeps the earlier
        // choices.
        if (resultCode == RESULT_OK) {
            if (requestCode == UPDATE_SELECTED_INFOR) {
                // Which fields this fills depends on currentSelectedNode, which was set when the
                // picker was launched.
                refreshSelectedNode((SelectedListAdapterBean) data.getSerializableExtra("bean"));
            } else if (requestCode == UPDATE_PAYFOR_INFOR) {
                String trPayer = data.getStringExtra("trPayer");
                String consignerCarriagePaytype = data.getStringExtra("consignerCarriagePaytype");
                CarriageEntity carriageEntity = (CarriageEntity) data.getSerializableExtra("packageEntity");
                // The display text and the request fields are both built from the same two extras.
                payBy(trPayer, consignerCarriagePaytype, carriageEntity);
                jointPayBy(trPayer, consignerCarriagePaytype);
            } else if (requestCode == START_SINGLEL_TEXT_FOR_RESULT) {
                // show_type echoes the type sent by bootLineOrBus. 120 is only a fallback for a
                // missing extra, and a value that matches neither type leaves line, lineSN and the
                // views unchanged.
                byte text = data.getByteExtra("show_type", (byte) 120);
                if (text == SingleTextActivity.TYPE_SHOW_LINE) {
                    line = (Line) data.getSerializableExtra("text_value");
                } else if (text == SingleTextActivity.TYPE_SHOW_BUS) {
                    lineSN = (LineSN) data.getSerializableExtra("text_value");
                }
                refreshLineOrBus(text);
            }
        }
    }

    /**
     * Retrofit callback for createTmsOrder. stopLoading runs on both success and failure.
     */
    private Callback<CreateGoodsOrderResposeBean> createCallback = new Callback<CreateGoodsOrderResposeBean>() {
        @Override
        public void onResponse(Call<CreateGoodsOrderResposeBean> call, Response<CreateGoodsOrderResposeBean> response) {
            stopLoading();
            CreateGoodsOrderResposeBean body = response.body();
            // Success requires a body whose code equals "000000". Its result is then passed to
            // GoodsOrderDetailActivity as order_sn. Any other response leaves the screen as it is,
            // without a message.
            if (body != null && "000000".equals(body.getCode())) {
                String result = body.getResult();
                Intent intent = new Intent(CreateGoodsOrderActivity.this, GoodsOrderDetailActivity.class);
                intent.putExtra("order_sn", result);
                startActivity(intent);

            }
        }

        @Override
        public void onFailure(Call<CreateGoodsOrderResposeBean> call, Throwable t) {
            // Runs when no response arrived at all and shows a toast saying the network request
            // failed.
            stopLoading();
            ToastUtil.show(CreateGoodsOrderActivity.this, "网络请求失败");
        }
    };
}
