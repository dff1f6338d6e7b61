/*
 * Shows one customer's details fetched by id from the network and lets the user phone that
 * customer's mobile number. initEventAndData reads the id from the launching intent, and
 * getDataForNet checks connectivity before findCustomerByCustomerIdForNet queries the API on an IO
 * thread and fills the bound text views on the main thread. The mobile field is set only when that
 * response arrives. The phone button, the call dialog and the permission callback all read it, so
 * tapping the button before data loads just shows an empty-number toast.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.entity.FindCustomerResposeBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MerchantDetailsActivity extends BaseActivity {
	public final static String INTENT_KEY_CUSTOMERID = "customerId";
	/**
	 * Request code passed to requestPermissions for CALL_PHONE and matched again in
	 * onRequestPermissionsResult, so both places must keep using this same constant.
	 */
	private static final int REQUEST_TAKE_CALL_PHOTO = 111;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.tv_logo)
	TextView tv_logo;
	@BindView(R.id.customerTitleTv)
	TextView customerTitleTv;
	@BindView(R.id.addressTv)
	TextView addressTv;
	@BindView(R.id.relationTv)
	TextView relationTv;
	@BindView(R.id.mobileTv)
	TextView mobileTv;
	@BindView(R.id.levelNameTv)
	TextView levelNameTv;
	@BindView(R.id.mobile1Tv)
	TextView mobile1Tv;
	@BindView(R.id.remarkTv)
	TextView remarkTv;

	/**
	 * Starts at -1, but initEventAndData always overwrites it with the intent extra, which falls
	 * back to 0 when the extra is absent.
	 */
	long customerId = -1;
	private int followStatus;
	private long id;
	/**
	 * Mobile number of the last loaded customer; it stays null until a response with the matching
	 * code arrives, which is what btn_phone checks before offering a call.
	 */
	private String mobile;
	private String logoUrl;

	@Override
	protected int getLayout() {

		return R.layout.activity_merchant_details;
	}

	@Override
	protected void initEventAndData() {
		setToolBar(toolbar, "商户详情");

		// Callers must put a long under INTENT_KEY_CUSTOMERID; an int extra is not returned by
		// getLongExtra, so 0 would be requested instead.
		customerId =  getIntent().getLongExtra(INTENT_KEY_CUSTOMERID, 0);

		getDataForNet();
	}

	private void getDataForNet() {
		// When offline, a toast is shown and no request is made, so the views keep their layout
		// defaults and mobile stays null.
		if (!AppInfo.checkInternet(getContext())) {
			ToastUtil.show(getContext(), R.string.network_is_not_connected);
			return;
		} else {
			startLoading("");
			findCustomerByCustomerIdForNet();
		}
	}
	void findCustomerByCustomerIdForNet(){
		// startLoading is also called by getDataForNet just before this; onNext, onError and
		// onComplete each call stopLoading.
		startLoading("");
		// The request runs on the IO scheduler and is tied to this activity's lifecycle through
		// bindToLifecycle. Results are observed on the main thread so the views can be set
		// directly.
		RetrofitHelper.getBaseApis().findCustomerByCustomerId(customerId)

			.subscribeOn(Schedulers.io())
				.compose(this.<FindCustomerResposeBean>bindToLifecycle())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Observer<FindCustomerResposeBean>() {
				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(FindCustomerResposeBean value) {
					stopLoading();
					// A null value changes nothing, and a code other than "000000" only shows the
					// response's message. Only the matching code reads the nested customer data
					// and fills the views.
					if (value != null) {
						if ("000000".equals(value.getCode())) {
							FindCustomerResposeBean.DataBean.AppInfoBean.CustomerBean customer=value.getData().getAppInfo().getCustomer();
							String address=customer.getAddress();
							String customerTitle=customer.getCustomerTitle();
							String relation=customer.getRelation();
							String remark=customer.getRemark();
							String mtPicUrl=customer.getMtPicUrl();/*照片*/
							// The image is replaced only when a photo URL is present; otherwise
							// iv_back keeps whatever the layout gave it.
							if (!TextUtils.isEmpty(mtPicUrl)) {
								ImageLoaderUtil.load(getContext(),iv_back,mtPicUrl,R.mipmap.detailsbackground);
							}
							// The logo shows the first two characters of the title, or the whole
							// title if it is shorter. For example, "AB Motors" gives "AB" and "X"
							// gives "X". A null or empty title falls back to the fixed label.
							if (!TextUtils.isEmpty(customerTitle) && customerTitle != "") {
                                String s = customerTitle.substring(0, Math.min(2, customerTitle.length()));

                                tv_logo.setText(s);
                            }else{
                                tv_logo.setText("商户");
                            }
							addressTv.setText(address);
							customerTitleTv.setText(customerTitle);
							relationTv.setText(relation);
							// Kept in the field as well as displayed, because btn_phone and
							// onRequestPermissionsResult read it later.
							mobile = customer.getMobile();
							mobileTv.setText(mobile);
							levelNameTv.setText(customer.getLevelName());
							mobile1Tv.setText(customer.getMobile1());
							remarkTv.setText(remark);
						}else{
							ToastUtil.show(getContext(), value.getMessage());
						}
					}
				}

				@Override
				public void onError(Throwable e) {
					// On failure the stack trace is printed and a retry toast is shown. Nothing is
					// retried automatically, and the views keep their previous contents.
					stopLoading();
					e.printStackTrace();
					ToastUtil.show(getContext(), "请求失败请重试");
				}

				@Override
				public void onComplete() {
					stopLoading();
				}
			});

	}
	/**
	 * Bound to clicks but empty, so tapping the image does nothing.
	 */
	@OnClick(R.id.iv_back)
	public void iv_back() {
	}
	/*
	  打电话
	 */
	@OnClick(R.id.btn_phone)
	public void btn_phone() {
		// A null or empty number, including the state before the request returns, only shows a
		// toast and opens no dialog.
		if (TextUtils.isEmpty(mobile) || mobile == "") {
			ToastUtil.showShort(getContext(), "电话号码为空！");
		}else {
			showCallPhone(mobile);

		}
	}
	/**
	 * Shows the number in a dialog and checks CALL_PHONE each time the positive button is pressed.
	 * If the permission is granted, ACTION_CALL places the call at once; otherwise the permission
	 * is requested and the outcome is handled in onRequestPermissionsResult. The negative button
	 * has a null listener, so it only dismisses the dialog.
	 */
	public void showCallPhone(final String phone) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("提示");
		builder.setMessage(phone);
		builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(getContext(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_TAKE_CALL_PHOTO);
				}else {
					// Uses the captured phone parameter, not the field, so the number called is
					// the one the dialog displayed.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
					startActivity(intent);
				}
			}
		});
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_TAKE_CALL_PHOTO:
				// An empty grantResults array is treated like a denial. On a grant, the dialer
				// opens with the field mobile through ACTION_DIAL, so the user still presses call
				// there.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
					startActivity(intent);
				} else {
					ToastUtil.show(getContext(), "请到设置开启拨号权限！");
				}
				break;
		}
		// The base class is called for every request code, including ones this switch does not
		// handle.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

	}


	@OnClick(R.id.btn_collect)
	public void btn_collect() {

	}

}
