/*
 * A menu screen titled "配送查询" with three text entries, each opening a different delivery list
 * activity. Butter Knife binds the views and sends clicks on the three entries to onViewClicked;
 * initEventAndData only sets up the toolbar.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;

public class deliveryQueryActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_zida_send)
    TextView tvZidaSend;
    @BindView(R.id.tv_thrid_send)
    TextView tvThridSend;
    @BindView(R.id.tv_self_send)
    TextView tvSelfSend;

    @Override
    protected int getLayout() {
        return R.layout.activity_deliver_query;
    }

    @Override
    protected void initEventAndData() {
         init();
    }

    private void init(){
        setToolBar(mToolbar, toolbarTitle, "配送查询");
    }

    /**
     * The ids listed in the annotation decide which views reach this method: tv_self_send opens
     * AutoGamyActivity, tv_thrid_send opens ThirdPartDeliveryActivity, and tv_zida_send opens
     * VelocityDistrActivity.
     */
    @OnClick({R.id.tv_self_send, R.id.tv_thrid_send, R.id.tv_zida_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_self_send:
                startActivity(new Intent(mContext, AutoGamyActivity.class));
                break;
            case R.id.tv_thrid_send:
                startActivity(new Intent(mContext, ThirdPartDeliveryActivity.class));
                break;
            case R.id.tv_zida_send:
                startActivity(new Intent(mContext, VelocityDistrActivity.class));
                break;
        }
    }
}
