/*
 * Shows one customer's details and addresses, found by the name passed in the CustomberName extra.
 * initEventAndData binds the views and starts a first-page customer search through TZDataBase, and
 * every reply comes back as a message to mHandler. A successful customer reply fills the header
 * fields from the first entry and starts the address request; the address reply then fills the
 * list through CustomerAdressAdapter. Each step waits for the previous reply to arrive on the
 * handler.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.CustomerAdressAdapter;
import com.valvaria.landgrafpertz.common.entity.CustomberGradleEntity;
import com.valvaria.landgrafpertz.common.entity.CustomberListEntity;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户资料
 */

public class CustomberDetialsActivity extends BaseActivity implements View.OnClickListener {

    private ListView listview;
    private TextView tvname,tvcontast,customberstype,custombergrdle;
    /**
     * Set when a 1031 message arrives; nothing in this class reads it.
     */
    private List<CustomberGradleEntity>gradlelst;

    @Override
    protected int getLayout() {
        return R.layout.activity_customber_detials;
    }

    /**
     * Only page 1 with 10 rows is requested; nothing in this class changes pageNo.
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * Sent as the condition parameter of the customer search.
     */
    private String customberName;//查询的条件

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        customberName = intent.getStringExtra("CustomberName");
        init();
        Loaddata();
    }

    private void init() {
        LinearLayout common_title_back = (LinearLayout) findViewById(R.id.common_title_back);
        common_title_back.setVisibility(View.VISIBLE);
        common_title_back.setOnClickListener(this);
        TextView tv_title_name = (TextView) findViewById(R.id.title_name);
        tv_title_name.setText("客户详情");
        tvname =(TextView)findViewById(R.id.tv_name);
        tvcontast=(TextView)findViewById(R.id.tv_contast);
        customberstype=(TextView)findViewById(R.id.tv_customberstype);
        custombergrdle=(TextView)findViewById(R.id.tv_custombergrdle);
        listview = (ListView) findViewById(R.id.listview);

    }

    private void Loaddata() {
        // Without a network connection a toast is shown and no request is sent, so the fields and
        // list stay empty.
        if (!AppInfo.checkInternet(this)) {
            ToastUtil.show(this, R.string.network_unconnectable);
            return;
        }
        //请求参数列表
        Map<String, String> parameter = new HashMap<>();
        parameter.put("companyId", SpUtil.getString(this, Constant.COMPANYID, ""));
        parameter.put("pageNo", "" + pageNo);
        parameter.put("method", "findWmsCustomer");//请求方法名
        parameter.put("pageSize", "" + pageSize);
        parameter.put("condition", "" + customberName);
        // Posts message 666 to mHandler before the request; each reply case below posts 888.
        mHandler.sendEmptyMessage(666);
        TZDataBase.getInstance().getCustomeList(this, mHandler, parameter, "findWmsCustomer");
    }

    /**
     * Reply codes come in pairs: the 0 code carries an error string for a toast and the 1 code
     * carries a list, for grades (1030/1031), the customer search (1040/1041) and addresses
     * (1060/1061).
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //请求失败，提示信息
                case 1030:
                    String str6 = (String) msg.obj;
                    ToastUtil.show(getContext(), str6);
                    break;
                //获取到客户的等级，再去请求完整的信息
                case 1031:
                    gradlelst= (List<CustomberGradleEntity>) msg.obj;
                    // After the grades arrive the customer search is sent again, so that result
                    // shows up as another 1041 message.
                    Loaddata();
                    break;
                case 1040:   //请求失败，提示信息
                    mHandler.sendEmptyMessage(888);
                    String str = (String) msg.obj;
                    ToastUtil.show(getContext(), str);
                    break;
                case 1041:
                    mHandler.sendEmptyMessage(888);
                    // Only the first customer is used; an empty list throws at get(0).
                    List<CustomberListEntity> lstcustomer = (List<CustomberListEntity>) msg.obj;
                    //客户抬头
                    tvname.setText(lstcustomer.get(0).getCustomer_title());
                    //联系人
                    tvcontast.setText(lstcustomer.get(0).getRelation());
                    //客户类型
                    if(TextUtils.equals("1",lstcustomer.get(0).getType())){
                        customberstype.setText("汽配商");
                    }else{
                        customberstype.setText("汽修店");
                    }

                    lstcustomer.get(0).getMEMBER_TYPE_ID();
                    String memberName=lstcustomer.get(0).getMEMBER_TYPE_NAME();
                    // A null or empty grade name sets empty text, so the field never shows a
                    // leftover value.
                    if(!TextUtils.isEmpty(memberName)){
                        custombergrdle.setText(memberName);
                    }else{
                        custombergrdle.setText("");
                    }

                    // The id is turned into a string by concatenation before it is passed to the
                    // address request.
                    String customerId = "" + lstcustomer.get(0).getId();
                    //请求客户地址
                    TZDataBase.getInstance().getCustomeAdress(CustomberDetialsActivity.this, mHandler, customerId);
                    break;
                case 1060:   //请求失败，提示信息
                    mHandler.sendEmptyMessage(888);
                    String str2 = (String) msg.obj;
                    ToastUtil.show(getContext(), str2);
                    break;
                case 1061:
                    mHandler.sendEmptyMessage(888);
                    // The adapter is given mHandler, so it can post messages back to this handler.
                    List lstAdress = (List) msg.obj;
                    CustomerAdressAdapter adapter = new CustomerAdressAdapter(CustomberDetialsActivity.this, mHandler, lstAdress);
                    listview.setAdapter(adapter);
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Only the back button is registered here, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.common_title_back:
                finish();
                break;
        }
    }


}
