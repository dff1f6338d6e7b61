/*
 * Shows the details of one delivery record, identified by the "id" and "orderSourceValue" Intent
 * extras. initEventAndData reads those extras, looks up the text views in init, and then calls
 * Loaddata, which sends both values to TZDataBase together with mHandler. The handler fills every
 * view from the SendTms part of a TransitionDetialsEntity carried by message 1062, or shows a
 * toast with the String carried by message 1063. The entity stays in enty, so the two buttons can
 * later pass its logs or audit list to StateDetialActivity as JSON. init must run before a reply
 * arrives, because the handler writes into the views it looks up.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.TransitionDetialsListAdapter;
import com.valvaria.landgrafpertz.common.entity.TransitionDetialsEntity;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransitionDetialsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.shop_listview)
    ListView shopListview;
    private TextView tvorderSN;
    private TextView tvtransitiontime;
    private TextView tvordermoney;
    private TextView tvgoodsnumber;
    private TextView tvtransitionmoney;
    private TextView tvline;
    private TextView tvbuyCompany;
    private TextView tvbuyPerson;
    private TextView tvbuyadress;
    private TextView tvbuyMobile;
    private TextView tvordernumber;
    private TextView tvtransationcompy;
    private TextView tvconsignerstyle;
    private TextView tvtransationdate;
    private TextView tv_buttont1;
    private TextView tv_buttont2;
    /**
     * Stays null until the first 1062 reply, and both buttons in onClick check for that. A later
     * 1062 replaces it.
     */
    private TransitionDetialsEntity enty;
    /**
     * Copied from the Intent extras and sent unchanged as request parameters; a missing extra
     * becomes null in the map.
     */
    private  String id;
    private  String orderSourceValue;


    /**
     * The no-argument Handler is bound to the Looper of the thread that creates the activity. So
     * handleMessage runs on that thread and may touch views directly.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {

                // Message 888 is posted before anything else, even though the rest of this case
                // assumes obj is a TransitionDetialsEntity and getSendTms() is non-null. Each view
                // below follows one rule: a null or empty value writes "", so a repeated reply
                // never leaves stale text.
                case 1062:
                    mHandler.sendEmptyMessage(888);
                    enty = (TransitionDetialsEntity) msg.obj;

                    //订单号
                    String order_sn = enty.getSendTms().getOrder_sn();
                    // TextUtils.isEmpty is true for both null and "", so one check covers a
                    // missing field and a blank one.
                    if (!TextUtils.isEmpty(order_sn)) {
                        tvorderSN.setText(order_sn);
                    } else {
                        tvorderSN.setText("");
                    }

                    //商家自送时间
                    String send_date = enty.getSendTms().getSend_date();
                    if (!TextUtils.isEmpty(send_date)) {
                        tvtransitiontime.setText(send_date);
                    } else {
                        tvtransitiontime.setText("");
                    }

                    //订单金额
                    String collection_payment = enty.getSendTms().getCollection_payment();
                    if (!TextUtils.isEmpty(collection_payment)) {
                        tvordermoney.setText(collection_payment);
                    } else {
                        tvordermoney.setText("");
                    }

                    //货品数量
                    String fee_goods_count = enty.getSendTms().getFee_goods_count();
                    if (!TextUtils.isEmpty(fee_goods_count)) {
                        tvgoodsnumber.setText(fee_goods_count);
                    } else {
                        tvgoodsnumber.setText("");
                    }

                    //邮费金额
                    String transport_charge = enty.getSendTms().getTransport_charge();
                    if (!TextUtils.isEmpty(transport_charge)) {
                        tvtransitionmoney.setText(transport_charge);
                    } else {
                        tvtransitionmoney.setText("");
                    }

                    //运费线路
                    String line_name = enty.getSendTms().getLine_name();
                    String line_sn_name = enty.getSendTms().getLine_sn_name();
                    // The route is shown only when both parts are present, and the two are joined
                    // with no separator. For example, "A" and "01" give "A01"; if either part is
                    // empty, the view is cleared rather than showing half a route.
                    if (!TextUtils.isEmpty(line_name) && !TextUtils.isEmpty(line_sn_name)) {
                        tvline.setText(line_name + line_sn_name);
                    } else {
                        tvline.setText("");
                    }

                    //货品信息
                    List<TransitionDetialsEntity.SendTmsBean.TmsOrderGoodsBean> tms_order_goods = enty.getSendTms().getTms_order_goods();
                    // Each reply builds a new adapter over the returned goods list. A null or
                    // empty list hides the ListView with GONE, so it also takes no layout space.
                    if (null != tms_order_goods && tms_order_goods.size() > 0) {
                        shopListview.setVisibility(View.VISIBLE);
                        TransitionDetialsListAdapter listViewAdapter = new TransitionDetialsListAdapter(getContext(), tms_order_goods);
                        shopListview.setAdapter(listViewAdapter);
                    } else {
                        shopListview.setVisibility(View.GONE);
                    }

                    //买家公司
                    String receive_person = enty.getSendTms().getReceive_person();
                    // The same receive_person value goes into both the company view and the person
                    // view.
                    if (!TextUtils.isEmpty(receive_person)) {
                        tvbuyCompany.setText(receive_person);
                        tvbuyPerson.setText(receive_person);
                    } else {
                        tvbuyCompany.setText("");
                        tvbuyPerson.setText("");
                    }

                    //买家地址
                    String receive_address = enty.getSendTms().getReceive_address();
                    if (!TextUtils.isEmpty(receive_address)) {
                        tvbuyadress.setText(receive_address);
                    } else {
                        tvbuyadress.setText("");
                    }

                    //买家电话
                    String receive_telephone = enty.getSendTms().getReceive_telephone();
                    if (!TextUtils.isEmpty(receive_telephone)) {
                        tvbuyMobile.setText(receive_telephone);
                    } else {
                        tvbuyMobile.setText("");
                    }

                    //订单编号
                    String order_sn1 = enty.getSendTms().getOrder_sn();
                    // Reads order_sn again to fill a second view, so tvorderSN and tvordernumber
                    // always show the same text.
                    if (!TextUtils.isEmpty(order_sn1)) {
                        tvordernumber.setText(order_sn1);
                    } else {
                        tvordernumber.setText("");
                    }

                    //物流公司
                    String express_name = enty.getSendTms().getExpress_name();
                    if (!TextUtils.isEmpty(express_name)) {
                        tvtransationcompy.setText(express_name);
                    } else {
                        tvtransationcompy.setText("");
                    }

                    //是否自送
                    String send_type = enty.getSendTms().getSend_type();
                    if (!TextUtils.isEmpty(send_type)) {
                        tvconsignerstyle.setText(send_type);
                    } else {
                        tvconsignerstyle.setText("");
                    }

                    //配送时间
                    String send_date1 = enty.getSendTms().getSend_date();
                    // Same send_date as tvtransitiontime, written into a second view.
                    if (!TextUtils.isEmpty(send_date1)) {
                        tvtransationdate.setText(send_date1);
                    } else {
                        tvtransationdate.setText("");
                    }

                    break;
                // The error case keeps whatever the views already show. It still posts 888 and
                // then toasts the String in obj.
                case 1063:
                    mHandler.sendEmptyMessage(888);
                    String msg_ = (String) msg.obj;
                    ToastUtil.show(getContext(), msg_);
                    break;
            }
        }
    };
    @Override
    protected int getLayout() {
        return R.layout.activity_transition_detials;
    }

    /**
     * Order matters here: the extras must be read before Loaddata, which puts them in the request,
     * and init must run before any reply reaches the handler.
     */
    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, toolbar_title, "配送详情");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        orderSourceValue = intent.getStringExtra("orderSourceValue");
        init();
        Loaddata();
    }

    private void init() {
        tvorderSN = (TextView) findViewById(R.id.tv_orderSN);
        tvtransitiontime = (TextView) findViewById(R.id.tv_ordertime);
        tvordermoney = (TextView) findViewById(R.id.tv_ordermoney);
        tvgoodsnumber = (TextView) findViewById(R.id.tv_goodsnumber);
        tvtransitionmoney = (TextView) findViewById(R.id.tv_paystate);
        tvline = (TextView) findViewById(R.id.tv_orderstate);
        tvbuyCompany = (TextView) findViewById(R.id.tv_buyCompany);
        tvbuyPerson = (TextView) findViewById(R.id.tv_buyPerson);
        tvbuyadress = (TextView) findViewById(R.id.tv_buyadress);
        tvbuyMobile = (TextView) findViewById(R.id.tv_buyMobile);
        tvordernumber = (TextView) findViewById(R.id.tv_ordernumber);
        tvtransationcompy = (TextView) findViewById(R.id.tv_transationcompy);
        tvconsignerstyle = (TextView) findViewById(R.id.tv_consignerstyle);
        tvtransationdate = (TextView) findViewById(R.id.tv_transationdate);
        // The two buttons are only given this activity as click listener; the tv_buttont1 and
        // tv_buttont2 fields are never assigned.
        findViewById(R.id.tv_buttont1).setOnClickListener(this);
        findViewById(R.id.tv_buttont2).setOnClickListener(this);

    }

    /**
     * With no network, it shows a toast and returns before posting 666, so no request is sent and
     * the views stay empty.
     */
    private void Loaddata() {
        if (!AppInfo.checkInternet(TransitionDetialsActivity.this)) {
            ToastUtil.show(TransitionDetialsActivity.this, R.string.network_unconnectable);
            return;
        }
        mHandler.sendEmptyMessage(666);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("id", id);
        parameter.put("orderSourceValue",orderSourceValue);
        TZDataBase.getInstance().TransitionDetials(TransitionDetialsActivity.this, mHandler, parameter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back:
                this.finish();
                break;
            // Reads enty, so a tap before 1062 has arrived does nothing. The logs are
            // passed to StateDetialActivity as a JSON string with flag "2".
            case R.id.tv_buttont1:
                if (enty == null) {
                    break;
                }
                List<TransitionDetialsEntity.LogsBean> logs = enty.getLogs();
                Gson gjson = new Gson();
                String logString = gjson.toJson(logs);
                Intent intent2 = new Intent(TransitionDetialsActivity.this, StateDetialActivity.class);
                intent2.putExtra("logs", logString);
                intent2.putExtra("flag", "2");
                startActivity(intent2);
                break;
            case R.id.tv_buttont2:
                if (enty == null) {
                    break;
                }
                // Works like the first button, but serializes the audit list and sends it under
                // "moneylogs" with flag "3".
                List<TransitionDetialsEntity.MoneyBean> auditList = enty.getAuditList();
                Gson gson = new Gson();
                String moneylogs = gson.toJson(auditList);
                Intent intent1 = new Intent(TransitionDetialsActivity.this, StateDetialActivity.class);
                intent1.putExtra("moneylogs", moneylogs);
                intent1.putExtra("flag", "3");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

}
