/*
 * Lets the user choose who pays the freight (receiver or sender) and how, then returns that choice
 * to the caller. On start it reads the consigner, receiver and count extras and asks the
 * freight-charge service for the current payer. When the reply arrives it fills the list.
 * Switching the radio buttons clears the list and asks again with the new payer. Tapping a row
 * maps its label to a pay-type code and finishes with RESULT_OK, carrying the payer, that code and
 * the returned charge entity.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.PayforAdapter;
import com.valvaria.landgrafpertz.common.adapter.TransportChargeBean;
import com.valvaria.landgrafpertz.common.entity.CarriageEntity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaybyActivity extends BaseActivity {


    private String consignerId;
    private String receiveId;
    /**
     * Count passed unchanged from the intent to every charge request.
     */
    private String count;
    /**
     * Code returned to the caller, set from the tapped label in the item click handler: 直付 gives
     * 1, 货款扣除 gives 2, 套餐 gives 3 and 月结 gives 4.
     */
    private String consignerCarriagePaytype;
    private String paytfor = "1"; //付款方 1--收货人 2--发货人

    private PayforAdapter payforAdapterReceive;
    private PayforAdapter payforAdapterSend;

    private ListView listView;
    private ArrayList<String> strReceivePayfor;
    private ArrayList<String> strSendPayfor;
    private ArrayList<String> packNamePayfor;
    private PayforAdapter payforPackageName;
    /**
     * Charge entity from the latest successful reply. Its type decides which label list is shown,
     * and it is returned to the caller as packageEntity.
     */
    private CarriageEntity enty;

    @Override
    protected int getLayout() {
        return R.layout.activity_payfor;
    }


    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        consignerId = intent.getStringExtra("consignerId");
        receiveId = intent.getStringExtra("receiveId");
        count = intent.getStringExtra("count");
        // The request is queued before LoadData and init run. Retrofit on Android posts its
        // callback to the main thread, so the callback can only run after the lists and listView
        // have been set.
        getFreightInfos();
        LoadData();
        init();
    }

    private void getFreightInfos() {
        Map<String, String> map = new HashMap<>();
        map.put("consignerId", consignerId);
        map.put("receiveId", receiveId);
        map.put("trPayer", paytfor);
        map.put("count", count);
        startLoading("");
        // Only the payer changes between calls, so each radio switch asks again for the same
        // parties and count.
        Call<TransportChargeBean> call = RetrofitHelper.getBaseApis().getTransportCharge(consignerId, receiveId, paytfor, count);
        call.enqueue(transportCallback);
    }

    private Callback<TransportChargeBean> transportCallback = new Callback<TransportChargeBean>() {
        @Override
        public void onResponse(Call<TransportChargeBean> call, Response<TransportChargeBean> response) {
            stopLoading();
            TransportChargeBean data = response.body();
            // An empty body or any code other than "000000" only shows a toast. enty keeps its
            // previous value.
            if (null == data || !"000000".equals(data.getCode())) {
                if (null != data) {
                    ToastUtil.show(PaybyActivity.this, data.getMessage());
                } else {
                    ToastUtil.show(PaybyActivity.this, "请求数据有误");
                }

                return;
            }
            enty = data.getResult();
            handleData();


        }

        @Override
        public void onFailure(Call<TransportChargeBean> call, Throwable t) {
            stopLoading();
            ToastUtil.show(PaybyActivity.this, "网络请求失败");
        }
    };

    protected void handleData() {
        enty.getType();
        // A non-empty type means a package applies, and only the single 套餐 row is offered whatever
        // the payer. Otherwise the receiver gets 直付 and 月结, and the sender gets 直付, 货款扣除 and 月结.
        if (TextUtils.isEmpty(enty.getType())) {
            if (TextUtils.equals(paytfor, "1")) {
                payforAdapterReceive = new PayforAdapter(this, strReceivePayfor);
                this.listView.setAdapter(payforAdapterReceive);
            } else {
                payforAdapterSend = new PayforAdapter(this, strSendPayfor);
                this.listView.setAdapter(payforAdapterSend);
            }
        } else {
            payforPackageName = new PayforAdapter(this, packNamePayfor);
            this.listView.setAdapter(payforPackageName);
        }
    }

    private void LoadData() {
        strReceivePayfor = new ArrayList<>();
        strReceivePayfor.add("直付");
        strReceivePayfor.add("月结");

        strSendPayfor = new ArrayList<>();
        strSendPayfor.add("直付");
        strSendPayfor.add("货款扣除");
        strSendPayfor.add("月结");

        packNamePayfor = new ArrayList<>();
        packNamePayfor.add("套餐");
    }


    private void init() {

        LinearLayout common_title_back = findViewById(R.id.common_title_back);
        common_title_back.setVisibility(View.VISIBLE);
        common_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title_name = findViewById(R.id.title_name);
        title_name.setText("付款方及方式");

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.button_receive:
                        paytfor = "1";
                        // The rows are removed at once, so while the reply for the new payer is
                        // pending there is nothing to tap against the old payer.
                        listView.setAdapter(null);
                        getFreightInfos();
                        break;
                    case R.id.button_send:
                        paytfor = "2";
                        listView.setAdapter(null);
                        getFreightInfos();
                        break;
                }
            }
        });

        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (paytfor.equals("1")) {
                    // The label is first read by position from the payer's list, then replaced
                    // from the one-row package list when a type is set. That matches the single
                    // row handleData shows in that case.
                    String paybyStr = strReceivePayfor.get(position);
                    if (!TextUtils.isEmpty(enty.getType())) {
                        paybyStr = packNamePayfor.get(position);
                    }

                    if (paybyStr.equals("直付")) {
                        consignerCarriagePaytype = "1";
                    } else if (paybyStr.equals("月结")) {
                        consignerCarriagePaytype = "4";
                    } else if (paybyStr.equals("套餐")) {
                        consignerCarriagePaytype = "3";
                    }
                } else {
                    String paybyStr = strSendPayfor.get(position);
                    if (!TextUtils.isEmpty(enty.getType())) {
                        paybyStr = packNamePayfor.get(position);
                    }
                    // For example, with the sender paying and no type, tapping position 1 reads
                    // 货款扣除 and sets code "2".
                    if (paybyStr.equals("直付")) {
                        consignerCarriagePaytype = "1";
                    } else if (paybyStr.equals("货款扣除")) {
                        consignerCarriagePaytype = "2";
                    } else if (paybyStr.equals("套餐")) {
                        consignerCarriagePaytype = "3";
                    } else if (paybyStr.equals("月结")) {
                        consignerCarriagePaytype = "4";
                    }
                }

                // The result carries payer "1" or "2", the pay-type code, and enty as a
                // Serializable under packageEntity.
                Intent intent = new Intent();
                intent.putExtra("trPayer", "" + paytfor);
                intent.putExtra("consignerCarriagePaytype", "" + consignerCarriagePaytype);
                Bundle bundle = new Bundle();
                bundle.putSerializable("packageEntity", enty);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
