/*
 * Shows the details of one goods item in a screen with a back button and an image slideshow. The
 * screen reads `goodId` and a comma-separated image list from the launching Intent and passes the
 * images to `SlideShowView`. It then binds the detail text views and, if the network is reachable,
 * requests the item by id from `TZDataBase` through `mHandler`. Reply 1010 hides the progress
 * indicator; reply 1011 also toasts an error text. `onDestroy` tells the slideshow to release
 * itself.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.SlideShowView;
import com.valvaria.landgrafpertz.modules.BaseActivity;

import java.util.ArrayList;

@Deprecated
public class GoodsDetialsActivity extends BaseActivity implements View.OnClickListener {

  private TextView factory_name;
  private TextView brand;
  private TextView quality;
  private TextView distensesell;
  private TextView sell;
  private TextView cheapprice;
  private TextView forthsprice;
  private TextView sameprice;
  private TextView superprice;
  private TextView packagestype;
  private TextView until;
  private TextView customerCode;
  private TextView OEm;
  private TextView buycode;
  private TextView linecode;
  private TextView productCode;
  private TextView samecartype;
  private TextView stocknumber;
  private TextView stype;
  private TextView applytodepart;
  private TextView creatman;
  private TextView creatdate;
  private TextView modle;
  private TextView creatAredess;
  private SlideShowView main_view;
  private String goodId;
  private String imag;
  /**
   * Image addresses taken from the "imag" extra; it must be filled before `init()`, which hands it
   * to the slideshow.
   */
  private ArrayList<String> banerlist;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_goods_detials);
    Intent it = getIntent();
    goodId = it.getStringExtra("goodId");
    // The Intent must carry an "imag" extra, since `split` is called on it without a null check.
    imag = it.getStringExtra("imag");
    // For example, "a.jpg,b.jpg" gives two entries, while "a.jpg," gives one, because `split`
    // drops trailing empty strings.
    String[] images = imag.split(",");
    banerlist = new ArrayList<>();
    for (int i = 0; i < images.length; i++) {
      banerlist.add(images[i]);
      Log.e("as1", images[i]);
    }
    // The order matters: `init()` needs `banerlist` ready and looks up the views that `Loaddata`
    // responses rely on.
    init();
    Loaddata();
  }

  private void init() {
    LinearLayout backBut = (LinearLayout) findViewById(R.id.common_title_back);
    backBut.setVisibility(View.VISIBLE);
    backBut.setOnClickListener(this);
    TextView title_name = (TextView) findViewById(R.id.title_name);
    title_name.setText("商品详情");
    main_view = (SlideShowView) findViewById(R.id.main_view);
    // The slideshow receives the image list once, at setup.
    main_view.setImageUri(banerlist);
    factory_name = (TextView) findViewById(R.id.factory_name);
    brand = (TextView) findViewById(R.id.brand);
    quality = (TextView) findViewById(R.id.quality);
    distensesell = (TextView) findViewById(R.id.distensesell);
    sell = (TextView) findViewById(R.id.sell);
    cheapprice = (TextView) findViewById(R.id.cheapprice);
    forthsprice = (TextView) findViewById(R.id.forthsprice);
    sameprice = (TextView) findViewById(R.id.sameprice);
    superprice = (TextView) findViewById(R.id.superprice);
    // The super price field is found but always hidden on this screen.
    superprice.setVisibility(View.GONE);
    packagestype = (TextView) findViewById(R.id.packagestype);
    until = (TextView) findViewById(R.id.until);
    customerCode = (TextView) findViewById(R.id.customerCode);
    OEm = (TextView) findViewById(R.id.OEm);
    buycode = (TextView) findViewById(R.id.buycode);
    linecode = (TextView) findViewById(R.id.linecode);
    productCode = (TextView) findViewById(R.id.productCode);
    samecartype = (TextView) findViewById(R.id.samecartype);
    stocknumber = (TextView) findViewById(R.id.stocknumber);
    stype = (TextView) findViewById(R.id.stype);
    applytodepart = (TextView) findViewById(R.id.applytodepart);
    creatman = (TextView) findViewById(R.id.creatman);
    creatdate = (TextView) findViewById(R.id.creatdate);
    modle = (TextView) findViewById(R.id.modle);
    creatAredess = (TextView) findViewById(R.id.creatAredess);
  }

  private void Loaddata() {
    // With no connection, only a toast is shown; no progress indicator appears and no request is
    // sent.
    if (!AppInfo.checkInternet(this)) {
      ToastUtil.show(this, R.string.network_unconnectable);
    } else {
      // Progress is shown first; the success and error replies both send `HIDE_PROGRESS`.
      mHandler.sendEmptyMessage(SHOW_PROGRESS);
      TZDataBase.getInstance().getWmsGoodsById(this, mHandler, goodId);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.common_title_back:
        finish();
        break;
    }
  }

  @Override
  protected void onHandlerThread(Message msg) {
    super.onHandlerThread(msg);
    switch (msg.what) {
      // Success reply: only the progress indicator is dismissed here.
      case 1010:
        mHandler.sendEmptyMessage(HIDE_PROGRESS);
        break;
      case 1011:
        mHandler.sendEmptyMessage(HIDE_PROGRESS);
        // For reply 1011, `msg.obj` holds the error text to display.
        ToastUtil.show(GoodsDetialsActivity.this, (String) msg.obj);
        break;


    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // `main_view` is assigned in `init()` during `initView`, so it is set by the time the activity
    // is destroyed.
    main_view.onDestoryView();
  }


}
