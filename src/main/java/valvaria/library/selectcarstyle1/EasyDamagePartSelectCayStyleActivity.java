/*
 * Runs a three-step vehicle picker (brand, then series, then year style) using three fragments
 * stacked in one frame, with only the current step's fragment visible. Brand and series choices
 * arrive as EventBus events, and year and model-list choices arrive as callbacks. Each choice
 * stores the picked name, switches the visible fragment and updates the checked state and text of
 * the step indicators. Picking a year sends an EasyDamagePartCarBean back through setResult. The
 * finish menu item instead sends back the current model list. The EventBus registration made in
 * initEventAndData is removed in onDestroy.
 */
package valvaria.library.selectcarstyle1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import valvaria.library.selectcarstyle1.base.BaseActivity;
import valvaria.library.selectcarstyle1.event.CarTypeModelListBean;
import valvaria.library.selectcarstyle1.event.SelectYearBean;
import valvaria.library.selectcarstyle1.event.SelectedBrandEvent;
import valvaria.library.selectcarstyle1.event.SelectedMoudleEvent;
import valvaria.library.selectcarstyle1.event.SendBrandIdEvent;
import valvaria.library.selectcarstyle1.model.bean.EasyDamagePartCarBean;
import valvaria.library.selectcarstyle1.model.bean.SelectedSeriesEvent;
import valvaria.library.selectcarstyle1.ui.select_car_style.fragment.CarBrandFragment;
import valvaria.library.selectcarstyle1.ui.select_car_style.fragment.CarSeriesFragment;
import valvaria.library.selectcarstyle1.ui.select_car_style.fragment.CarYearFragment;
import valvaria.library.selectcarstyle1.ui.select_car_style.interfaces.CarYearSelectCallBack;
import valvaria.library.selectcarstyle1.ui.select_car_style.interfaces.OutQualityItemClickCallBack;
import valvaria.library.selectcarstyle1.util.ToastUtil;

/**
 * The two callback interfaces deliver the year pick (onSelectYear) and an output size
 * (getOutQualityItemArguments).
 */
public class EasyDamagePartSelectCayStyleActivity extends BaseActivity implements CarYearSelectCallBack, OutQualityItemClickCallBack {
    private static final String TAG = "EasyDamagePartSelectCayStyleActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkBox_pai)
    CheckedTextView checkBoxPai;
    @BindView(R.id.chtv_lin1)
    CheckedTextView chtvLin1;
    @BindView(R.id.checkBox_xi)
    CheckedTextView checkBoxXi;
    @BindView(R.id.chtv_lin2)
    CheckedTextView chtvLin2;
    @BindView(R.id.checkBox_kuan)
    CheckedTextView checkBoxKuan;
    @BindView(R.id.tv_brand_switch)
    CheckedTextView brandSwitchTV;
    @BindView(R.id.tv_series_switch)
    CheckedTextView seriesSwitchTV;
    @BindView(R.id.tv_year_style_switch)
    CheckedTextView tv_year_style_switch;

    private List<SelectYearBean> myearList;//年款
    /**
     * Stays null until onCreateOptionsMenu runs, and the event handlers and onViewClicked call
     * setVisible on it, so they depend on the menu already existing.
     */
    private MenuItem actionFinish; //完成
    boolean isForResult = false;

    private CarBrandFragment carBrandFragment;
    private CarSeriesFragment carSeriesFragment;
    private CarYearFragment carYearFragment;
    private FrameLayout frameLayout;
    private FragmentManager mFragmentManager = null;

    FragmentTransaction tmpTransaction = null;

    /**
     * Selection state filled step by step; brandName starts from the launching intent and is
     * replaced when a brand event arrives.
     */
    private String brandName;
    private String seriesName;
    private String brandId;
    private String factoryName;
    private String year;
    private String yearStyle;
    private String outPutSize;

    private List<CarTypeModelListBean> modelListBeanList = new ArrayList<>();
    /**
     * Seeded from the "modelList" extra, then replaced by the year fragment through
     * mCarNumberCallBack. It is passed to the year fragment on each series pick and returned by
     * the finish item.
     */
    private List<CarTypeModelListBean> modelList;

    @Override
    protected int getLayout() {
        return R.layout.easy_damage_select_car_style_select_carstyle_activity;
    }

    @Override
    protected void initEventAndData() {
        // Unchecked cast; the result is null when the launching intent carries no "modelList"
        // extra.
        modelList = (List<CarTypeModelListBean>) getIntent().getSerializableExtra("modelList");
        brandName = getIntent().getStringExtra("brandName");
        //注册EventBus
        EventBus.getDefault().register(this);
        //初始化Toolbar
        setToolBar(toolbar, "选择车型");
        FragmentManager fm = getContext().getSupportFragmentManager();
        if (carBrandFragment != null) fm.beginTransaction().remove(carBrandFragment);
        initView();
        // Must come after initView, which is where carYearFragment is created.
        carYearFragment.setCarNumberCallBack(mCarNumberCallBack);
    }

    /**
     * All three fragments are added once in a single transaction, tagged "brand", "series" and
     * "year", with only the brand one shown. Switching steps later only toggles visibility, so
     * each fragment keeps its state.
     */
    private void initView() {
        carBrandFragment = new CarBrandFragment();
        carSeriesFragment = new CarSeriesFragment();
        carYearFragment = new CarYearFragment();
        mFragmentManager = getContext().getSupportFragmentManager();
        tmpTransaction = mFragmentManager.beginTransaction();
        tmpTransaction.add(R.id.frameLayout, carBrandFragment, "brand").show(carBrandFragment);
        tmpTransaction.add(R.id.frameLayout, carSeriesFragment, "series").hide(carSeriesFragment);
        tmpTransaction.add(R.id.frameLayout, carYearFragment, "year").hide(carYearFragment);
        tmpTransaction.commit();
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
    }

    //只显示与所选标签对应的Fragment
    private void setTabSelection(int resId) {
        FragmentManager fm = getContext().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (resId == R.id.tv_brand_switch) {
            fragmentTransaction
                    .hide(carYearFragment)
                    .hide(carSeriesFragment)
                    .show(carBrandFragment);
        } else if (resId == R.id.tv_series_switch) {
            fragmentTransaction
                    .hide(carYearFragment)
                    .hide(carBrandFragment)
                    .show(carSeriesFragment);

        } else if (resId == R.id.tv_year_style_switch) {
            fragmentTransaction
                    .hide(carSeriesFragment)
                    .hide(carBrandFragment)
                    .show(carYearFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * 创建Menu菜单Item
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        actionFinish = menu.findItem(R.id.action_finish);
        // Hidden at start; it is shown only after a series is picked, and hidden again on a new
        // brand or on a brand or series tab click.
        actionFinish.setVisible(false);
        return true;
    }

    /**
     * 创建的Menu菜单Item的点击监听事件
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Puts the model list into the same intent that started this activity, under
        // "modelListBeanList", and finishes. Every item, this one included, still goes on to the
        // superclass.
        if (item.getItemId() == R.id.action_finish) {
            Intent intent = getIntent();
            intent.putExtra("modelListBeanList", (Serializable) modelList);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flow for a brand tap in the brand fragment: hide finish, switch to the series fragment,
     * reset the indicators to show only the brand, then post a SendBrandIdEvent that carries the
     * brand name.
     */
    @Subscribe
    public void onSelectedBrandEvent(SelectedBrandEvent event) {
        actionFinish.setVisible(false);
        brandName = event.getBrandListBean().getBrandName();
        setTabSelection(R.id.tv_series_switch);
        setCheckOne(brandName);
        SendBrandIdEvent sendBrandIdEvent = new SendBrandIdEvent();
        sendBrandIdEvent.setBrandName(brandName);
        EventBus.getDefault().post(sendBrandIdEvent);
    }


    /**
     * Stores the series name, brand id and factory name, and shows finish because a model list can
     * now be returned. It then opens the year step and hands the year fragment the brand id, the
     * series name and the current modelList.
     */
    @Subscribe
    public void SelectedSeriesEvent(SelectedSeriesEvent event) {
        seriesName = event.getSeriesName();
        brandId = event.getBrandId();
        factoryName = event.getFactoryName();
        actionFinish.setVisible(true);
        setTabSelection(R.id.tv_year_style_switch);
        SelectedMoudleEvent selectedMoudleEvent = new SelectedMoudleEvent();
        selectedMoudleEvent.setBrandId(brandId);
        selectedMoudleEvent.setSeriesName(seriesName);
        carYearFragment.setselectedMoudleEvent(selectedMoudleEvent, modelList);
        setCheckTwo(seriesName);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //年款选中点击事件
    @Override
    public void onSelectYear(int position, String level_id, String sales_name, String carTypeId, String carModelName, String mYearStyle, String factory_name) {
        yearStyle = mYearStyle;
        setCheckThree(yearStyle);
        EasyDamagePartCarBean easyDamagePartCarBean = new EasyDamagePartCarBean();
        easyDamagePartCarBean.setLevel_id(level_id);
        easyDamagePartCarBean.setFactory_name(sales_name);
        easyDamagePartCarBean.setBrandName(brandName);
        easyDamagePartCarBean.setSeriesName(seriesName);
        easyDamagePartCarBean.setYearStyle(yearStyle);
        easyDamagePartCarBean.setSales_name(factory_name);

        Intent intentservice = getIntent();
        Bundle mbundle = new Bundle();
        mbundle.putSerializable("easyDamagePartCarBean", easyDamagePartCarBean);
        intentservice.putExtras(mbundle);
        setResult(RESULT_OK, intentservice);
        finish();
    }

    @Override
    public void getOutQualityItemArguments(int position, String outPutSize) {
        this.outPutSize = outPutSize;
        // outQualitySwitchTV is never bound or assigned, so the text is set only when it exists.
        if (outQualitySwitchTV != null)
            outQualitySwitchTV.setText(TextUtils.isEmpty(this.outPutSize) ? "" : this.outPutSize);
        if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(seriesName) &&
                !TextUtils.isEmpty(yearStyle) && !TextUtils.isEmpty(this.outPutSize))
            return;
        ToastUtil.show(getContext(), "参数不全！");
    }


    private TextView outQualitySwitchTV;

    @OnClick({R.id.checkBox_pai, R.id.checkBox_xi, R.id.checkBox_kuan})
    public void onViewClicked(View view) {
        FragmentManager fm = getContext().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        int id = view.getId();
        if (id == R.id.checkBox_pai) {
            setTabSelection(R.id.tv_brand_switch);
            actionFinish.setVisible(false);
        } else if (id == R.id.checkBox_xi) {
            setTabSelection(R.id.tv_series_switch);
            actionFinish.setVisible(false);
        } else if (id == R.id.checkBox_kuan) {
            setTabSelection(R.id.tv_year_style_switch);
        }
        fragmentTransaction.commit();
    }


    /**
     * A field initializer, so it already exists when initEventAndData attaches it to the year
     * fragment.
     */
    CarYearFragment.CarNumberCallBack mCarNumberCallBack = new CarYearFragment.CarNumberCallBack() {
        @Override
        public void setSelectYearBean(List<CarTypeModelListBean> modelList) {
            EasyDamagePartSelectCayStyleActivity.this.modelList = modelList;
        }
    };

    //品牌
    private void setCheckOne(String resId) {
        checkBoxPai.setChecked(false);
        checkBoxXi.setChecked(false);
        checkBoxKuan.setChecked(false);

        brandSwitchTV.setChecked(false);
        seriesSwitchTV.setChecked(false);
        tv_year_style_switch.setChecked(false);

        brandSwitchTV.setText("品牌选择");
        seriesSwitchTV.setText("车系选择");
        tv_year_style_switch.setText("车款选择");

        chtvLin1.setChecked(false);
        chtvLin2.setChecked(false);

        checkBoxPai.setChecked(true);
        brandSwitchTV.setChecked(true);
        brandSwitchTV.setText(resId);
    }

    //车系
    private void setCheckTwo(String resId) {
        checkBoxKuan.setChecked(false);
        tv_year_style_switch.setChecked(false);
        tv_year_style_switch.setText("车款选择");
        chtvLin1.setChecked(true);
        checkBoxXi.setChecked(true);
        seriesSwitchTV.setChecked(true);
        seriesSwitchTV.setText(resId);
    }

    //车款
    private void setCheckThree(String resId) {
        chtvLin1.setChecked(true);
        chtvLin2.setChecked(true);
        checkBoxKuan.setChecked(true);
        tv_year_style_switch.setChecked(true);
        tv_year_style_switch.setText(resId);
    }


}
