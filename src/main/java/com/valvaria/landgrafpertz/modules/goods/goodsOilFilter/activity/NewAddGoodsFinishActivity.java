/*
 * Offers two exits. tv_add opens the goods classify screen. tv_back_list and the toolbar's
 * navigation button close any OilFilterEditOrShowActivity through ActivityManager. Every path also
 * finishes this activity.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.utils.ActivityManager;
import com.valvaria.landgrafpertz.navigate.Navigate;

public class NewAddGoodsFinishActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar,"新增商品");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OilFilterEditOrShowActivity screen is closed first, so finishing this one
                // does not return to it.
                ActivityManager.getInstance().finishActivity(OilFilterEditOrShowActivity.class);
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_add_goods_finish;
    }

    @OnClick(R.id.tv_add)
    public void tv_add(){
        // This activity finishes right after starting the next one, so pressing back from there
        // does not come back here.
        Navigate.startGoodsClassifyActivity(getContext());
        finish();
    }

    @OnClick(R.id.tv_back_list)
    public void tv_back_list(){
        ActivityManager.getInstance().finishActivity(OilFilterEditOrShowActivity.class);
        finish();
    }
}
