/*
 * Shows the car models that TZDataBase returns for the id passed in the intent, filtered by a year
 * and an engine chosen in two spinners, and lets the user tick any number of them. Every load, on
 * start or after a spinner change, sends the current id, year and engine. Each load goes through
 * one shared callback that replaces the whole list. The ticked state lives on each bean, and the
 * confirm button collects the ticked beans into a SelectedCarTypeMessageEvent. It posts that
 * event, then a SelectedCarTypeFinishEvent, on EventBus and closes the screen; CarActivity
 * subscribes to the first event to add the picks to its own list.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.adapter.CarAdapter;
import com.valvaria.landgrafpertz.common.entity.CarThirdBean;
import com.valvaria.landgrafpertz.common.event.SelectedCarTypeFinishEvent;
import com.valvaria.landgrafpertz.common.event.SelectedCarTypeMessageEvent;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.CommDatas;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CarListActivity extends BaseActivity implements View.OnClickListener {

	private ListView mListView;
	/** 年份 **/
	private Spinner tvYear;
	/** 发动机 **/
	private Spinner tvEnginee;
	private CarThirdBean carThirdBean = null;
	/** 品牌或者车系id **/
	private String id = "";
	/** 发动机 **/
	private String engine = "";
	/** 年份 **/
	private String year = "";
	private int yearPosition = 0;
	private int engineePosition = 0;
	private CarAdapter adapter;
	/**
	 * Backing list owned by the adapter. Loads clear and refill it in place rather than
	 * reassigning it.
	 */
	private List<CarThirdBean.CarProductListBean> carTypeLists = new ArrayList<>();
	private LinearLayout llSwichMap;

	private List<String> carModelYear;// 年款
	private List<String> carModelEngineTree;// 发动机

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.uqionline_mall_category_carlists);
		// -1 is MATCH_PARENT, so the window fills the screen in both directions.
		getWindow().setLayout(-1, -1);
		// The launching intent must carry an extras bundle holding the brand or series id used by
		// every load.
		id = getIntent().getExtras().getString("id");
		CommDatas.isLogining = true;
		initView();
		if (AppInfo.checkInternet(this)) {
			// The first load sends an empty year and engine, the same values the spinner handlers
			// use for no filter.
			TZDataBase.getInstance().uqiautocarGetmodellist(id, "", year, engine, uqiautocarGetmodellistCallBack);
		} else {
			ToastUtil.show(this, R.string.network_is_not_connected);
		}

	}

	private void initView() {
		TextView Title = (TextView) findViewById(R.id.title_content);
		Title.setVisibility(View.VISIBLE);
		Title.setText("车型");

		findViewById(R.id.weizhi_fanhui).setOnClickListener(this);

		llSwichMap = (LinearLayout) findViewById(R.id.ll_swichMap);
		llSwichMap.setVisibility(View.VISIBLE);
		llSwichMap.setOnClickListener(this);

		((TextView) findViewById(R.id.swich_righttitle)).setText("确定");

		mListView = (ListView) findViewById(R.id.country_lvcountry);
		adapter = new CarAdapter(getContext(), carTypeLists);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(carListLvOnItemClickListener);

		// 不需要的隐藏
		findViewById(R.id.textview_common_sort_left).setVisibility(View.GONE);
		findViewById(R.id.textview_common_sort_center).setVisibility(View.GONE);
		findViewById(R.id.imagview_common_sort_center).setVisibility(View.GONE);
		findViewById(R.id.imagview_common_sort_left).setVisibility(View.GONE);
		findViewById(R.id.ll_mall_search_i).setVisibility(View.GONE);

		tvYear = (Spinner) findViewById(R.id.sp_common_sort_left);
		tvEnginee = (Spinner) findViewById(R.id.sp_common_sort_center);
		tvYear.setVisibility(View.VISIBLE);
		tvEnginee.setVisibility(View.VISIBLE);
		tvYear.setOnItemSelectedListener(yearOnItemSelectedListener);
		tvEnginee.setOnItemSelectedListener(engineeOnItemSelectedListener);
	}

	/**
	 * 车型列表监听
	 **/
	AdapterView.OnItemClickListener carListLvOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// position indexes carTypeLists directly because no header row is added to this
			// ListView.
			CarThirdBean.CarProductListBean selectCar = carTypeLists.get(position);
			// The flag is flipped on the bean itself, so a tick survives scrolling and adapter
			// refreshes. A later load replaces these beans, so ticks made before a filter change
			// are dropped with them.
			selectCar.setChecked(!selectCar.isChecked());
			adapter.notifyDataSetChanged();
		}

	};

	/** 年份下拉框监听 **/
	AdapterView.OnItemSelectedListener yearOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (!AppInfo.checkInternet(CarListActivity.this)) {
				ToastUtil.show(CarListActivity.this, R.string.network_is_not_connected);
				return;
			}
			// Position 0 clears the filter to an empty string. Any other position takes the
			// matching entry from the spinner.
			if (position > 0) {
				yearPosition = position;
				year = String.valueOf(parent.getItemAtPosition(position));
			} else {
				year = "";
			}
			// Every selection triggers a fresh load with both current filters, so changing the
			// year keeps the chosen engine.
			TZDataBase.getInstance().uqiautocarGetmodellist(CarListActivity.this.id, "", year, engine, uqiautocarGetmodellistCallBack);
		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/** 发动机下拉框监听 **/
	AdapterView.OnItemSelectedListener engineeOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (!AppInfo.checkInternet(CarListActivity.this)) {
				ToastUtil.show(CarListActivity.this, R.string.network_is_not_connected);
				return;
			}
			// Works the same way as the year spinner, using engine.
			if (position > 0) {
				engineePosition = position;
				engine = String.valueOf(parent.getItemAtPosition(position));
			} else {
				engine = "";
			}
			// Sends the new engine together with the year already chosen.
			TZDataBase.getInstance().uqiautocarGetmodellist(CarListActivity.this.id, "", year, engine, uqiautocarGetmodellistCallBack);
		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	RequestCallBack uqiautocarGetmodellistCallBack = new RequestCallBack<String>() {
		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			stopProgressDialog();
			try {
				String json = responseInfo.result;
				JSONObject jsonObject = new JSONObject(json);
				// optString turns a missing code into an empty string, which leads to the failure
				// toast. The next getString only checks that message exists; if it is missing, it
				// throws into the catch, which logs the error without a toast.
				String code = jsonObject.optString("code");
				jsonObject.getString("message");
				if ("000000".equals(code)) {
					String body = jsonObject.getString("body");
					// Two characters or fewer, such as [], counts as no data. The toast appears
					// and the rows already shown stay.
					if (body.length() <= 2) {
						ToastUtil.showShort(getContext(), "没查到数据哦，亲");
					} else {
						Gson gson = new Gson();
						Type type = new TypeToken<List<CarThirdBean.CarProductListBean>>() {
						}.getType();
						List<CarThirdBean.CarProductListBean> productListBeanList = gson.fromJson(body, type);
						// A null or empty parse also leaves the current rows unchanged.
						if (productListBeanList != null && productListBeanList.size() > 0) {
							carTypeLists.clear();
							carTypeLists.addAll(productListBeanList);
							adapter.notifyDataSetChanged();
						}
					}
				} else {
					ToastUtil.showShort(getContext(), "请求失败, 请重试");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			stopProgressDialog();
			ToastUtil.show(getContext(), "网络异常，请检查您的网络哦！");
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weizhi_fanhui:
			onBackPressed();
			break;
		//多选
		case R.id.ll_swichMap:
			SelectedCarTypeMessageEvent event = new SelectedCarTypeMessageEvent();
			List<CarThirdBean.CarProductListBean> selectedList = new ArrayList<>();
			// Only ticked beans are sent. With none ticked, an event with an empty list is still
			// posted.
			for (CarThirdBean.CarProductListBean carProductListBeen : carTypeLists) {
				 if (carProductListBeen.isChecked()) {
					 selectedList.add(carProductListBeen);
				 }
			}
			event.setSelectedCarTypeLists(selectedList);
			// The selection event is posted before the finish event and before finish(). A post
			// from the main thread reaches a ThreadMode.MAIN subscriber such as CarActivity's
			// inside post itself, so that list is already updated when this screen closes.
			EventBus.getDefault().post(event);
			EventBus.getDefault().post(new SelectedCarTypeFinishEvent());
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
