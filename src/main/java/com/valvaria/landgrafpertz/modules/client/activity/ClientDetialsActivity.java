/*
 * Sets up a merchant detail screen with a collapsing toolbar whose back arrow leaves the screen,
 * and finds four text views for name, contact, type and grade. initEventAndData reads the name
 * from the "CustomberName" extra, then runs init and Loaddata in that order. Loaddata checks
 * connectivity and composes paging and search parameters for a findWmsCustomer query. onCreate
 * binds ButterKnife once the base class has done its setup.
 */
package com.valvaria.landgrafpertz.modules.client.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.entity.CustomberGradleEntity;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户详情界面
 */
public class ClientDetialsActivity extends BaseActivity implements View.OnClickListener{

    private ListView listview;
    private TextView tvname;
    private TextView tvcontast;
    private TextView customberstype;
    private TextView custombergrdle;

    //客户分级数据
    private List<CustomberGradleEntity> gradlelst;
    /**
     * Paging starts at page 1 with ten rows per page; both go into the parameters as strings.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Search condition from the intent; null when the extra is absent.
     */
    private String customberName;

    @Override
    protected int getLayout() {
        return R.layout.activity_client_detials;
    }

    @Override
    protected void initEventAndData() {
        customberName = getIntent().getStringExtra("CustomberName");

        init();

        Loaddata();

    }


    private void init(){
        CollapsingToolbarLayout collapsingToolbarLayout= (CollapsingToolbarLayout)findViewById(R.id.coll_toolbar);
        Toolbar toolbar= (Toolbar)findViewById(R.id.toolbar2);
        // The toolbar becomes the action bar so its home-as-up arrow can be enabled just below.
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The title is set on the collapsing layout, which draws it over the toolbar and shows it
        // in white once collapsed.
        collapsingToolbarLayout.setTitle("商户详情");

        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvname = (TextView)findViewById(R.id.tv_name);
        tvcontast = (TextView)findViewById(R.id.tv_contast);
        customberstype = (TextView)findViewById(R.id.tv_customberstype);
        custombergrdle = (TextView)findViewById(R.id.tv_custombergrdle);

    }

    private void Loaddata(){
        // Without a connection only a toast is shown and no parameters are built.
        if (!AppInfo.checkInternet(this)){
            ToastUtil.show(this, R.string.network_unconnectable);
            return;
        }
        Map<String,String> params = new HashMap<>();
        // Company id comes from saved preferences, falling back to an empty string.
        params.put("companyId", SpUtil.getString(this, Constant.COMPANYID,""));
        params.put("pageNo",pageNo+"");
        params.put("method","findWmsCustomer");
        params.put("pageSize",pageSize+"");
        // Concatenating with an empty string turns a null name into the text "null" rather than
        // throwing.
        params.put("condition",customberName+"");

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the common back view finishes the screen; clicks on any other view do nothing.
            case R.id.common_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
