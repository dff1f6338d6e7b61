/*
 * Shows one remote image, given by the remotepath extra, in a zoomable PhotoView, with a close
 * button that finishes the screen.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;

public class ShowImageActivity extends BaseActivity{

    

    @Override
    protected int getLayout() {
        return R.layout.showimage;
    }

    @Override
    protected void initEventAndData() {
        String remotepath = getIntent().getStringExtra("remotepath");
        PhotoView photo_view =(PhotoView) findViewById(R.id.photo_view);
        findViewById(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Glide loads the path asynchronously and center-crops it to fill the view.
        Glide.with(getContext()).load(remotepath).centerCrop().into(photo_view);

    }





}
