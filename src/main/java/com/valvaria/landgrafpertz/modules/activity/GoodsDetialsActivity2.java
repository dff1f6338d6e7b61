/*
 * Loads one product by the id passed in the intent extra "goodId" and fills a read-only detail
 * screen with it. initView registers with EventBus, inflates the layout, binds every view in init,
 * then calls Loaddata. Loaddata checks the network, posts SHOW_PROGRESS and asks TZDataBase for
 * the product, passing mHandler. The reply comes back through onHandlerThread as message 1010,
 * which carries a GoodsDetialEntity, or 1011, which carries an error string. A
 * GoodsDetialsActivity2FinishEvent posted on EventBus closes the screen, and onDestroy unregisters
 * the subscription that initView made.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.PictureAdapter;
import com.valvaria.landgrafpertz.common.adapter.carStylrDetialAdapter;
import com.valvaria.landgrafpertz.common.entity.GoodsDetialEntity;
import com.valvaria.landgrafpertz.common.event.GoodsDetialsActivity2FinishEvent;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.String.StringUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.MyGridView;
import com.valvaria.landgrafpertz.common.view.MyListView;
import com.valvaria.landgrafpertz.modules.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetialsActivity2 extends BaseActivity implements View.OnClickListener{
	/**
	 * Read once in initView and passed unchanged to getWmsGoodsById; it is null when the starting
	 * intent has no "goodId" extra.
	 */
	private String goodId;
	/**
	 * Assigned only when message 1010 arrives and then read field by field to fill the views.
	 */
	private GoodsDetialEntity detialsEntity;

	//商品货号
	private TextView goodcodeTV;
	//商品名称
	private TextView goodNameTV;
	//图片
	private MyGridView gridView;
	/**
	 * Created in init over pictureList; onHandlerThread appends URLs to that list and then calls
	 * notifyDataSetChanged so the grid redraws.
	 */
	private PictureAdapter pictureAdapter;
	private ArrayList<String> pictureList;
	//品名简称
	private TextView vulgoTV;
	//商品数量
	private TextView QtyTV;
	//包装规格
	private TextView packstyleTV;
	//SortLabel
	private TextView SortTv;
	//商品品牌
	private TextView brandNameTV;
	//制造商编码
	private TextView makeCodeTv;
	//OEM
	private TextView oEMTv;
	//出厂价
	private TextView otpriceTV;
	//经销价
	private TextView dispatpriceTV;
	//大客户价
	private TextView largepriceTV;
	//4S店价
	private TextView s4priceTV;
	//配件价
	private TextView compopelepriceTV;
	//条形码
	private TextView barcodeTV;
	//国家编码
	private TextView equalQualityCodeTV;
	//规格
	private TextView specTV;
	//品质
	private TextView QATv;
	//适用车型
	private TextView carModelTv;
	//生产国
	private TextView productareaTV;
	//厂家信息
	private TextView factoryNameTV;
	//采购员
	private TextView buyCodeTV;
	//单位
	private TextView unitTV;
	//保质期
	private TextView shelfLifeTV;
	//备注
	private TextView remarkTV;
	//通用车型
	private TextView commonStyleTV;


	//点击 隐藏匹配车型
	private TextView matchStyleTV;
	private LinearLayout llListview;
	private MyListView myListview;
	/**
	 * The list handed to carstylrDetialAdapter in init; the 1010 handler appends to it and never
	 * clears it, and its size decides the match-style label.
	 */
	private List<GoodsDetialEntity.ModelNameEntity> carList;
	private carStylrDetialAdapter carstylrDetialAdapter;
	//促销类型
	private TextView salesstyleTV;
	//开票情况
	private TextView hasnoteTV;
	//发货地
	private TextView sendgoodAdressTV;
	//可运货物
	private TextView freightTV;
	//完好
	private CheckBox checkboxclzt;
	/**
	 * Container for the overstock phone and discount rows, shown only when getIsOverstocked()
	 * equals "1".
	 */
	private LinearLayout isOverstockedLL;
	private TextView overstockedTelTV;
	private TextView overstockedDiscountTV;
	@Override
	protected void initView(Bundle savedInstanceState) {
		// Registers this instance so that onGoodsDetialsActivity2FinishEvent can be called;
		// onDestroy removes the registration.
		EventBus.getDefault().register(this);
		// The layout must be inflated before init, because every findViewById there depends on it.
		setContentView(R.layout.activity_goodsdetials);
		goodId = getIntent().getStringExtra("goodId");
		// Lists and adapters are built here before Loaddata starts the request, so the 1010
		// handler always finds them in place.
		init();

		Loaddata();
	}
	private void init(){
		LinearLayout back = (LinearLayout) findViewById(R.id.common_title_back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title_name);
		title.setText("商品详情");
		// The whole matching-model row is clickable; onClick uses it to show or hide myListview.
		findViewById(R.id.rl_match_style).setOnClickListener(this);
		matchStyleTV = (TextView)findViewById(R.id.tv_match_style);
		// The label stays blank until message 1010 sets either the collapse text or the no-match
		// text.
		matchStyleTV.setText("");
		LinearLayout save = (LinearLayout) findViewById(R.id.common_title_right);
		save.setVisibility(View.VISIBLE);
		// The right title button only shows a "not available yet" toast; see onClick.
		save.setOnClickListener(this);
		TextView right_name = (TextView) findViewById(R.id.title_right_name);
		right_name.setText("修改");

		gridView = (MyGridView)findViewById(R.id.gridview);
		pictureList = new ArrayList<String>();
		pictureAdapter = new PictureAdapter(this,pictureList);
		gridView.setAdapter(pictureAdapter);
		// Tapping a picture does nothing; the listener body is empty.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		//商品名称
		goodNameTV = (TextView)findViewById(R.id.ed_goodname);
		//商品货号
		goodcodeTV = (TextView)findViewById(R.id.ed_goodcode);
		//商品数量
		QtyTV = (TextView)findViewById(R.id.ed_qty);
		//分类
		SortTv = (TextView)findViewById(R.id.tv_Sort);
		//品牌
		brandNameTV = (TextView)findViewById(R.id.tv_brandName);
		//制造商编码
		makeCodeTv = (TextView)findViewById(R.id.tv_make_code);
		//OEM编码
		oEMTv = (TextView)findViewById(R.id.tv_OEM);
		//出厂价
		otpriceTV = (TextView)findViewById(R.id.ed_otprice);
		//经销价
		dispatpriceTV = (TextView)findViewById(R.id.ed_dispatprice);
		//大客户价
		largepriceTV = (TextView)findViewById(R.id.ed_largeprice);
		//4S店价
		s4priceTV = (TextView)findViewById(R.id.ed_4sprice);
		//配件商价
		compopelepriceTV = (TextView)findViewById(R.id.ed_compopeleprice);
		//条形码
		barcodeTV = (TextView)findViewById(R.id.ed_barcode);
		//国家标码
		equalQualityCodeTV = (TextView)findViewById(R.id.ed_equalQualityCode);
		//规格
		specTV = (TextView)findViewById(R.id.ed_spec);
		//品质
		QATv = (TextView)findViewById(R.id.tv_QA);
		//车型
		carModelTv = (TextView)findViewById(R.id.ed_carModel);
		//生产区域
		productareaTV = (TextView)findViewById(R.id.ed_productarea);
		//厂家信息
		factoryNameTV = (TextView)findViewById(R.id.ed_factoryName);
		//采购员编码
		buyCodeTV = (TextView)findViewById(R.id.ed_buyCode);
		//包装规格
		packstyleTV = (TextView)findViewById(R.id.ed_packstyle);

		//保质期
		shelfLifeTV = (TextView)findViewById(R.id.ed_shelf_life);
		//品名简称
		vulgoTV = (TextView)findViewById(R.id.ed_vulgo);
		//单位
		unitTV = (TextView)findViewById(R.id.ed_unit);
		//备注
		remarkTV = (TextView)findViewById(R.id.ed_remark);
		//通用车型
		commonStyleTV =(TextView)findViewById(R.id.tv_common_style);
		//匹配车型
		llListview = (LinearLayout)findViewById(R.id.ll_listview);
		myListview = (MyListView)findViewById(R.id.myListview);
		carList = new ArrayList<GoodsDetialEntity.ModelNameEntity>();
		carstylrDetialAdapter = new carStylrDetialAdapter(this,carList);
		myListview.setAdapter(carstylrDetialAdapter);
		//促销类型
		salesstyleTV = (TextView)findViewById(R.id.tv_salesstyle);
		//开票情况
		hasnoteTV = (TextView)findViewById(R.id.tv_hasnote);
		//发货地
		sendgoodAdressTV = (TextView)findViewById(R.id.ed_sendgoodAdress);
		//可运货物
		freightTV = (TextView)findViewById(R.id.ed_freight);
		//完好
		checkboxclzt = (CheckBox)findViewById(R.id.checkbox);
		isOverstockedLL = (LinearLayout)findViewById(R.id.ll_isOverstocked);
		overstockedTelTV = (TextView)findViewById(R.id.tv_overstockedTel);
		overstockedDiscountTV = (TextView)findViewById(R.id.tv_overstockedDiscount);
	}

	/**
	 * With no network this shows a toast and returns, so no progress dialog appears and no request
	 * is sent. Otherwise SHOW_PROGRESS is posted first, and the matching HIDE_PROGRESS is posted
	 * in the 1010 or 1011 branch of onHandlerThread.
	 */
	private void Loaddata() {
		if (!AppInfo.checkInternet(this)) {
			ToastUtil.show(this, R.string.network_unconnectable);
			return;
		}
		//显示加载框
		mHandler.sendEmptyMessage(SHOW_PROGRESS);
		// The reply is delivered through mHandler: what 1010 on success with the entity in obj, or
		// 1011 with a message string.
		TZDataBase.getInstance().getWmsGoodsById(this, mHandler,goodId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_title_back:
				finish();
				break;
			case R.id.common_title_right:
				ToastUtil.showShort(this.getContext(),"暂时未开通");
				break;
			case R.id.rl_match_style:
				// Only GONE and VISIBLE are toggled; if the list were INVISIBLE neither branch
				// runs and the click has no effect. The label always names the action the next
				// click will perform.
				if (View.GONE == myListview.getVisibility()) {
					matchStyleTV.setText("隐藏车型(点击折叠)");
					myListview.setVisibility(View.VISIBLE);
				} else if (myListview.getVisibility() == View.VISIBLE) {
						matchStyleTV.setText("显示车型(点击展开)");
						myListview.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onHandlerThread(Message msg) {
		// super is called first for every message, so whatever BaseActivity does with a message
		// runs before the cases below.
		super.onHandlerThread(msg);
		switch (msg.what){
			// Success reply: msg.obj must be a GoodsDetialEntity, and any other type makes the
			// cast throw ClassCastException.
			case 1010:{
				//关闭加载框
				mHandler.sendEmptyMessage(HIDE_PROGRESS);
				detialsEntity = (GoodsDetialEntity)msg.obj;
				String attachId = detialsEntity.getAttachId();
				if (!StringUtils.isEmpty(attachId)){
					// attachId is a comma-separated list of attachment ids. For "12,34" the loop
					// adds two URLs, ending in "attachId=12" and "attachId=34". String.split drops
					// trailing empty pieces, so "12,34," still gives two entries.
					String str[] = attachId.split(",");
					for (int i = 0; i <str.length; i++) {
						String imag = "http://files.example/uplus//fileController.do";
						imag = imag + "?method=download&attachId=" + str[i];
						// String.replace returns a new string, so its result is assigned back
						// to imag.
						imag = imag.replace("\\","//");
						//把链接地址添加到数组里面
						pictureList.add(imag);
						Log.e("TAG","pictureList[i]"+str[i]);
						Log.e("TAG","imag="+imag);
					}
					// Called once after the loop rather than once per URL.
					pictureAdapter.notifyDataSetChanged();
				}
				// When the model list is null or empty the label shows the "no matching model" text.
				if (detialsEntity.getModelName() != null && detialsEntity.getModelName().size() > 0) {
					// Appends to whatever carList already holds, and pictureList behaves the same
					// way, so a second 1010 reply would add its entries after the first reply's
					// entries.
					carList.addAll(detialsEntity.getModelName());
					carstylrDetialAdapter.notifyDataSetChanged();
				}
				// The label depends on the accumulated carList. It shows the collapse text even if
				// the list's current visibility is GONE.
				if (carList.size() > 0) {
					matchStyleTV.setText("隐藏车型(点击折叠)");
				} else {
					matchStyleTV.setText("暂无匹配车型");
				}
				//商品名称
				goodNameTV = (TextView)findViewById(R.id.ed_goodname);
				if (StringUtils.isEmpty(detialsEntity.getData().getGoodname())){
					goodNameTV.setText("");
				}else {
					goodNameTV.setText(detialsEntity.getData().getGoodname());
				}
				//商品货号
				if (StringUtils.isEmpty(detialsEntity.getData().getGoodcode())){
					goodcodeTV.setText("");
				}else {
					goodcodeTV.setText(detialsEntity.getData().getGoodcode());
				}
				//商品数量
				if (StringUtils.isEmpty(""+detialsEntity.getData().getQty())){
					QtyTV.setText("");
				}else {
					QtyTV.setText(String.valueOf(detialsEntity.getData().getQty()));
				}
				//SortLabel
				String operatingitems_class3_name = detialsEntity.getData().getOperatingitems_class3_name();
				if (StringUtils.isEmpty(""+operatingitems_class3_name)){
					SortTv.setText("");
				}else {
					SortTv.setText(operatingitems_class3_name);
				}
				//品牌
				if (StringUtils.isEmpty(""+detialsEntity.getData().getBrand_name())){
					brandNameTV.setText("");
				}else {
					brandNameTV.setText(detialsEntity.getData().getBrand_name());
				}
				//制造商编码
				if (StringUtils.isEmpty(""+detialsEntity.getData().getScbm())){
					makeCodeTv.setText("");
				}else {
					makeCodeTv.setText(detialsEntity.getData().getScbm());
				}
				//OEM
				if (StringUtils.isEmpty(""+detialsEntity.getData().getOembm())){
					oEMTv.setText("");
				}else {
					oEMTv.setText(detialsEntity.getData().getOembm());
				}
				//出厂价
				double price = detialsEntity.getData().getPrice();
				// A double joined with "" is never an empty string: 12.5 gives "12.5" and 10 gives
				// "10.0". So for price and otprice the else branch always runs and shows that
				// decimal text.
				if (StringUtils.isEmpty(""+price)){
					otpriceTV.setText("");
				}else {
					otpriceTV.setText(""+price);
				}
				//经销价
				double otprice = detialsEntity.getData().getOtprice();
				if (StringUtils.isEmpty(""+otprice)){
					dispatpriceTV.setText("");
				}else {
					dispatpriceTV.setText(""+otprice);
				}
				//大客户价
				if (StringUtils.isEmpty(""+detialsEntity.getData().getVipPrice())){
					largepriceTV.setText("");
				}else {
					largepriceTV.setText(""+detialsEntity.getData().getVipPrice());
				}
				//4S
				if (StringUtils.isEmpty(""+detialsEntity.getData().getPrice4s())){
					s4priceTV.setText("");
				}else {
					s4priceTV.setText(""+detialsEntity.getData().getPrice4s());
				}
				//业内价
				if (StringUtils.isEmpty(""+detialsEntity.getData().getIndustryPrice())){
					compopelepriceTV.setText("");
				}else {
					compopelepriceTV.setText(""+detialsEntity.getData().getIndustryPrice());
				}
				//条形码
				if (StringUtils.isEmpty(""+detialsEntity.getData().getItemtm())){
					barcodeTV.setText("");
				}else {
					barcodeTV.setText(""+detialsEntity.getData().getItemtm());
				}
				//国标编码
				if (StringUtils.isEmpty(""+detialsEntity.getData().getGjbm())){
					equalQualityCodeTV.setText("");
				}else {
					equalQualityCodeTV.setText(""+detialsEntity.getData().getGjbm());
				}
				//规格
				if (StringUtils.isEmpty(""+detialsEntity.getData().getSpec())){
					specTV.setText("");
				}else {
					specTV.setText(""+detialsEntity.getData().getSpec());
				}
				//品质
				if (StringUtils.isEmpty(""+detialsEntity.getData().getPzname())){
					QATv.setText("");
				}else {
					QATv.setText(""+detialsEntity.getData().getPzname());
				}
				//车型
				if (StringUtils.isEmpty(""+detialsEntity.getData().getCarModel())){
					carModelTv.setText("");
				}else {
					carModelTv.setText(""+detialsEntity.getData().getCarModel());
				}
				//生产国
				if (StringUtils.isEmpty(""+detialsEntity.getData().getProductarea())){
					productareaTV.setText("");
				}else {
					productareaTV.setText(""+detialsEntity.getData().getProductarea());
				}
				//生产企业
				if (StringUtils.isEmpty(""+detialsEntity.getData().getCsmc())){
					factoryNameTV.setText("");
				}else {
					factoryNameTV.setText(""+detialsEntity.getData().getCsmc());
				}
				//采购员
				if (StringUtils.isEmpty(""+detialsEntity.getData().getProcurement())){
					buyCodeTV.setText("");
				}else {
					buyCodeTV.setText(""+detialsEntity.getData().getProcurement());
				}
				// 包装规格
				packstyleTV = (TextView)findViewById(R.id.ed_packstyle);
				if (StringUtils.isEmpty(""+detialsEntity.getData().getPack())){
					packstyleTV.setText("");
				}else {
					packstyleTV.setText(""+detialsEntity.getData().getPack());
				}
				//保质期
				if (StringUtils.isEmpty(""+detialsEntity.getData().getShelf_life())){
					shelfLifeTV.setText("");
				}else {
					shelfLifeTV.setText(""+detialsEntity.getData().getShelf_life());
				}
				//品名简称
				if (StringUtils.isEmpty(""+detialsEntity.getData().getGoodname2())){
					vulgoTV.setText("");
				}else {
					vulgoTV.setText(""+detialsEntity.getData().getGoodname2());
				}
				//单位
				if (StringUtils.isEmpty(""+detialsEntity.getData().getUnit())){
					unitTV.setText("");
				}else {
					unitTV.setText(""+detialsEntity.getData().getUnit());
				}
				//备注
				if (StringUtils.isEmpty(""+detialsEntity.getData().getRemark())){
					remarkTV.setText("");
				}else {
					remarkTV.setText(""+detialsEntity.getData().getRemark());
				}
				//通用车型
				if (StringUtils.isEmpty(""+detialsEntity.getData().getTycx())){
					commonStyleTV.setText("");
				}else {
					commonStyleTV.setText(""+detialsEntity.getData().getTycx());
				}
				//促销类型
				if (StringUtils.isEmpty(""+detialsEntity.getData().getPromotionType())){
					salesstyleTV.setText("");
				}else {
					salesstyleTV.setText(""+detialsEntity.getData().getPromotionType());
				}
				//开票情况
				if (StringUtils.isEmpty(""+detialsEntity.getData().getVat())){
					hasnoteTV.setText("");
				}else {
					hasnoteTV.setText(""+detialsEntity.getData().getVat());
				}
				//发货地
				if (StringUtils.isEmpty(""+detialsEntity.getData().getProvarea())){
					sendgoodAdressTV.setText("");
				}else {
					sendgoodAdressTV.setText(""+detialsEntity.getData().getProvarea());
				}
				//可运货物
				if (StringUtils.isEmpty(""+detialsEntity.getData().getFreight())){
					freightTV.setText("");
				}else {
					freightTV.setText(""+detialsEntity.getData().getFreight());
				}

				//完好
				if (StringUtils.isEmpty(detialsEntity.getData().getClzt())) {
					checkboxclzt.setChecked(false);
				} else {
					if ("0".equals(detialsEntity.getData().getClzt())) {
						checkboxclzt.setChecked(false);
					} else {
						checkboxclzt.setChecked(true);
					}
				}

				//滞销积压
				if ("1".equals(detialsEntity.getData().getIsOverstocked())) {
					isOverstockedLL.setVisibility(View.VISIBLE);
				} else {
					isOverstockedLL.setVisibility(View.GONE);
				}
				//电话
				String overTel = detialsEntity.getData().getOverstockedTel();
				// The phone and discount values are tested as returned, without joining them to
				// "", so null or empty clears the text.
				if (StringUtils.isEmpty(overTel)) {
					overstockedTelTV.setText("");
				}else {
					overstockedTelTV.setText(overTel);
				}
				//折扣
				String discount = detialsEntity.getData().getOverstockedDiscount();
				if (StringUtils.isEmpty(discount)) {
					overstockedDiscountTV.setText("");
				}else {
					overstockedDiscountTV.setText(discount);
				}
				break;
			}
			// Error reply: msg.obj is the message string, shown as a toast after the progress
			// dialog is hidden.
			case 1011: {
				mHandler.sendEmptyMessage(HIDE_PROGRESS);
				String message = (String) msg.obj;
				ToastUtil.show(this,message);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * ThreadMode.MAIN makes EventBus deliver the event on the main thread, so finish() runs there
	 * whichever thread posted the event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGoodsDetialsActivity2FinishEvent(GoodsDetialsActivity2FinishEvent event){
		GoodsDetialsActivity2.this.finish();
	}
	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy(), so no finish event reaches this instance once it
		// is being destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
