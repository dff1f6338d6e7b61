/*
 * Displays one transport order, whose order number arrives under INTENT_KEY_ORDER_SN. ButterKnife
 * binds the views. initEventAndData sets the toolbar, starts the Retrofit request and attaches
 * LogsAdapter over mList. detailCallback stops the loading indicator on every outcome. If the
 * reply body's code is "000000", it passes the result to initView(ResultBean), which fills the
 * sender, receiver, payment and route fields and replaces the log list. Any other reply, or a
 * failed request, shows a toast instead.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.LogsAdapter;
import com.valvaria.landgrafpertz.common.entity.GoodsOrderDetailResponseBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GoodsOrderDetailActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	/**
	 * The intent-extra key callers use to pass the order number; a missing extra means null is
	 * sent to getTmsOrderInfo.
	 */
	public static final String INTENT_KEY_ORDER_SN = "order_sn";
	@BindView(R.id.tv_send_factory_name)
	TextView tvSendFactoryName;
	@BindView(R.id.tv_send_name)
	TextView tvSendName;
	@BindView(R.id.tv_send_mobile)
	TextView tvSendMobile;
	@BindView(R.id.tv_send_adress)
	TextView tvSendAdress;
	@BindView(R.id.tv_receive_factory_name)
	TextView tvReceiveFactoryName;
	@BindView(R.id.tv_receive_name)
	TextView tvReceiveName;
	@BindView(R.id.tv_receive_mobile)
	TextView tvReceiveMobile;
	@BindView(R.id.tv_receive_adress)
	TextView tvReceiveAdress;
	@BindView(R.id.tv_orderSn)
	TextView tvOrderSn;
	@BindView(R.id.tv_payby)
	TextView tvPayby;
	@BindView(R.id.tv_payment)
	TextView tvPayment;
	@BindView(R.id.tv_print_barCode)
	TextView tvPrintBarCode;
	@BindView(R.id.tv_good_acount)
	TextView tvGoodAcount;
	@BindView(R.id.tv_transportCharge)
	TextView tvTransportCharge;
	@BindView(R.id.tv_insurance)
	TextView tvInsurance;
	@BindView(R.id.tv_print_note)
	TextView tvPrintNote;
	@BindView(R.id.rc_logs)
	RecyclerView rcLogs;
	@BindView(R.id.lin_name)
	TextView linName;
	@BindView(R.id.lin_sn_name)
	TextView linSnName;
	/**
	 * Shared with logsAdapter; initView clears it and refills it from the response, then notifies
	 * the adapter.
	 */
	private List<String> mList = new ArrayList<>();
	private LogsAdapter	logsAdapter;
	@Override
	protected int getLayout() {
		return R.layout.activity_good_order_detials;
	}

	@Override
	protected void initEventAndData() {
		setToolBar(toolbar, toolbarTitle, "货单详情");
		// The request starts before logsAdapter exists. Retrofit on Android posts its callbacks to
		// the main thread, so onResponse runs only after this method has returned and the adapter
		// is set.
		getDetailData(getIntent().getStringExtra(INTENT_KEY_ORDER_SN));
		rcLogs.setLayoutManager(new LinearLayoutManager(this));
		logsAdapter = new LogsAdapter(getContext(), mList);
		rcLogs.setAdapter(logsAdapter);
	}



	/**
	 * Both print actions are bound, but their cases are empty, so clicks have no effect.
	 */
	@OnClick({R.id.tv_print_barCode, R.id.tv_print_note})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_print_barCode:
				break;
			case R.id.tv_print_note:
				break;
		}
	}

	/**
	 * Created together with the activity instance. Both branches call stopLoading to end the
	 * indicator that getDetailData started.
	 */
	retrofit2.Callback<GoodsOrderDetailResponseBean> detailCallback = new retrofit2.Callback<GoodsOrderDetailResponseBean>() {
		@Override
		public void onResponse(Call<GoodsOrderDetailResponseBean> call, Response<GoodsOrderDetailResponseBean> response) {
			stopLoading();
			GoodsOrderDetailResponseBean	body = response.body();
			// Retrofit returns a null body for non-2xx responses, so these and any code other than
			// "000000" fall to the error toast.
			if (body != null && "000000".equals(body.getCode())) {
				initView(body.getResult());
			}else {
				ToastUtil.show(GoodsOrderDetailActivity.this,"请求数据有误");
			}

		}

		@Override
		public void onFailure(Call<GoodsOrderDetailResponseBean> call, Throwable t) {
			stopLoading();
			// Retrofit calls onFailure when no usable response was obtained, for example on a
			// network error or when the body cannot be converted.
			ToastUtil.show(GoodsOrderDetailActivity.this,"网络请求出错！");
		}
	};

	private void getDetailData(String orderSn) {
		// startLoading is paired with the stopLoading calls in both detailCallback branches.
		startLoading("");
		Call<GoodsOrderDetailResponseBean> call = RetrofitHelper.getBaseApis()
				.getTmsOrderInfo(orderSn);
		call.enqueue(detailCallback);

	}

	/**
	 * Different from BaseActivity setup: it takes the response result and fills the bound views.
	 * Numeric fields are joined with "", so a payment of 3 is shown as "3".
	 */
	private void initView(GoodsOrderDetailResponseBean.ResultBean result) {
		tvSendFactoryName.setText(result.getConsignerCompany());
		tvSendName.setText(result.getConsigner());
		tvSendMobile.setText(result.getConsignerMobile());
		tvSendAdress.setText(result.getConsignerAddress());
		tvReceiveFactoryName.setText(result.getReceiveCompany());
		tvReceiveName.setText(result.getReceivePerson());
		tvReceiveMobile.setText(result.getReceiveTelephone());
		tvReceiveAdress.setText(result.getReceiveAddress());
		tvOrderSn.setText(result.getOrderSn());
		tvPayby.setText(result.getTrPayer());
		tvPayment.setText(""+result.getCollectionPayment());
		linName.setText(result.getLineName());
		linSnName.setText(result.getLineSnName());
		tvGoodAcount.setText(""+result.getFeeGoodsCount());
		tvTransportCharge.setText(result.getTransportCharge());
		tvInsurance.setText(result.getInsurance());
		// Clearing first makes the list show only this response's logs, not logs appended after
		// earlier ones.
		mList.clear();
		mList.addAll(result.getLogs());
		logsAdapter.notifyDataSetChanged();
	}

}
