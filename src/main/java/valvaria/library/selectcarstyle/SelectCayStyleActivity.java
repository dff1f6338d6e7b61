/*
 * Runs a three-step car picker in one activity: brand, then series, then year style. Each step is
 * a fragment stacked in the same FrameLayout and switched by hiding the other two. The brand and
 * series fragments report their choices as EventBus events. Each handler stores the choice, shows
 * the next fragment, updates the checked header labels and posts an event that carries the choice
 * on to the next fragment. The year fragment's callback ends the flow, and the activity must stay
 * registered on EventBus between initEventAndData and onDestroy for the handlers to fire.
 */
package valvaria.library.selectcarstyle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import valvaria.library.selectcarstyle.base.BaseActivity;
import valvaria.library.selectcarstyle.event.SelectedBrandEvent;
import valvaria.library.selectcarstyle.event.SelectedMoudleEvent;
import valvaria.library.selectcarstyle.event.SendBrandIdEvent;
import valvaria.library.selectcarstyle.model.bean.CarBean;
import valvaria.library.selectcarstyle.model.bean.SelectedSeriesEvent;
import valvaria.library.selectcarstyle.ui.select_car_style.fragment.CarBrandFragment;
import valvaria.library.selectcarstyle.ui.select_car_style.fragment.CarSeriesFragment;
import valvaria.library.selectcarstyle.ui.select_car_style.fragment.CarYearFragment;
import valvaria.library.selectcarstyle.ui.select_car_style.interfaces.CarYearSelectCallBack;
import valvaria.library.selectcarstyle.ui.select_car_style.interfaces.OutQualityItemClickCallBack;
import valvaria.library.selectcarstyle.util.ToastUtil;

/**
 * Reached through the "/select/carstyle" route. The extras brandName, isFromHomePage and
 * isForResult, read in initEventAndData, decide where the flow starts and how it ends.
 */
@Route(path = "/select/carstyle")
public class SelectCayStyleActivity extends BaseActivity implements CarYearSelectCallBack, OutQualityItemClickCallBack {

    private static final String TAG = SelectCayStyleActivity.class.getSimpleName();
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
    //产出质量栏目下拉TV
    private TextView outQualitySwitchTV;
    private FrameLayout frameLayout;
    private CarBrandFragment carBrandFragment;
    private CarSeriesFragment carSeriesFragment;

    private CarYearFragment carYearFragment;
    private String brandName;
    private String seriesName;
    private String yearStyle;
    private String brandId;
    private String seriesId;
    private String year;
    private String outPutSize;
    /**
     * When true, onSelectYear sets a RESULT_OK result before finishing. Otherwise it finishes
     * without setting a result.
     */
    boolean isForResult = false;
    private boolean isFromHomePage;
    @Override
    protected void onStart() {
        // onStart runs on every start, not only the first. So with isFromHomePage true and a
        // non-empty brandName, each start jumps to the series step and re-posts the brand.
        // Example: started with brandName "X", the series fragment is shown and the brand header
        // reads "X".
        super.onStart();
        if(isFromHomePage){
            if(!TextUtils.isEmpty(brandName)){
                setTabSelection(R.id.tv_series_switch);
                setCheckOne(brandName);
                SendBrandIdEvent sendBrandIdEvent = new SendBrandIdEvent();
                sendBrandIdEvent.setBrandName(brandName);
                EventBus.getDefault().post(sendBrandIdEvent);
            }

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.select_car_style_select_carstyle_activity;
    }

    @Override
    protected void initEventAndData() {
        brandName = getIntent().getStringExtra("brandName");
        isFromHomePage = getIntent().getBooleanExtra("isFromHomePage",false);
        isForResult = getIntent().getBooleanExtra("isForResult", false);
        // Must stay paired with the unregister in onDestroy. Without it, none of the @Subscribe
        // handlers below receive anything.
        EventBus.getDefault().register(this);
        setToolBar(toolbar, "选择车型");
        FragmentManager fragmentManager = getContext().getSupportFragmentManager();

        if (carBrandFragment != null) {
            fragmentManager.beginTransaction().remove(carBrandFragment);
        }

        initView();
    }


    /**
     * 初始化View
     */
    private void initView() {
        // All three fragments are created and added once, with brand shown and the other two
        // hidden. setTabSelection hides and shows these fields directly, so initView must run
        // before any tab switch.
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


    //================== 点击切换页面 ==============================
    private FragmentManager mFragmentManager = null;
    FragmentTransaction tmpTransaction = null;



    //设置被选中的Tab
    private void setTabSelection (int selectId) {
        // Shows exactly one of the three fragments and hides the other two. An id matching none of
        // the three commits an empty transaction and leaves visibility as it was.
        FragmentManager fragmentManager = getContext().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (selectId == R.id.tv_brand_switch) {
            transaction.hide(carYearFragment).hide(carSeriesFragment).show(carBrandFragment);
        } else if (selectId == R.id.tv_series_switch) {
            transaction.hide(carYearFragment).hide(carBrandFragment).show(carSeriesFragment);
        } else if (selectId == R.id.tv_year_style_switch) {
            transaction.hide(carSeriesFragment).hide(carBrandFragment).show(carYearFragment);
        }

        transaction.commit();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button closes the picker without setting a result.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedBrandEvent(SelectedBrandEvent selectedBrandEvent) {
        // Stores the brand, moves to the series step, resets the headers and forwards the brand
        // name in a SendBrandIdEvent. These are the same steps onStart takes for a preset brand.
        brandName = selectedBrandEvent.getBrandListBean().getBrandName();
        setTabSelection(R.id.tv_series_switch);
       setCheckOne(brandName);
        SendBrandIdEvent sendBrandIdEvent = new SendBrandIdEvent();
        sendBrandIdEvent.setBrandName(brandName);
        EventBus.getDefault().post(sendBrandIdEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectedSeriesEvent(SelectedSeriesEvent seriesEvent) {
        // Keeps the series name and brand id, because later steps need them. The brand id and
        // series name are then posted together in a SelectedMoudleEvent, and the headers are
        // updated after the post.
        seriesName = seriesEvent.getSeriesName();
        brandId = seriesEvent.getBrandId();
        setTabSelection(R.id.tv_year_style_switch);
        SelectedMoudleEvent selectedMoudleEvent = new SelectedMoudleEvent();
        selectedMoudleEvent.setBrandId(brandId);
        selectedMoudleEvent.setSeriesName(seriesName);
        EventBus.getDefault().post(selectedMoudleEvent);
        setCheckTwo(seriesName);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onSelectYear(int postion, String yearStyle, String tid) {
        Log.i(TAG, "onSelectYear() position = " + postion + " mYearStyle = " + yearStyle);
        this.yearStyle = yearStyle;
        setCheckThree(yearStyle);

        if (isForResult) {
            CarBean carBean = new CarBean();
            carBean.setBrandName(brandName);
            carBean.setSeriesName(seriesName);
            carBean.setYearStyle(this.yearStyle);
            carBean.setTid(tid);

            // The extras go onto the activity's own launching intent. So the returned intent still
            // carries its original extras next to carBean and tid.
            Intent carIntent = getIntent();
            Bundle carBundle = new Bundle();
            carBundle.putSerializable("carBean", carBean);
            carIntent.putExtras(carBundle);

            // tid is returned twice: inside the CarBean and as a plain "tid" extra. The caller can
            // read either one.
            carIntent.putExtra("tid", tid);

            setResult(RESULT_OK, carIntent);
            finish();
        }else {
            // With no result requested, this CarBean is built but never handed on, and the
            // activity simply finishes.
            CarBean carBean = new CarBean();
            carBean.setBrandName(brandName);
            carBean.setSeriesName(seriesName);
            carBean.setYearStyle(this.yearStyle);
            carBean.setTid(tid);
            carBean.setYearStyleToBrand(true);
            finish();
        }
    }

    @Override
    public void getOutQualityItemArguments(int positon, String paramVal) {
        // Stores the chosen value and shows it, or an empty text if it is empty. A toast then
        // follows whenever any of brand, series, year style or this value is still empty.
        this.outPutSize = paramVal;
        if (this.outQualitySwitchTV != null) {
            this.outQualitySwitchTV.setText(TextUtils.isEmpty(outPutSize) ? "" : outPutSize);
        }
      if ( TextUtils.isEmpty(brandName) || TextUtils.isEmpty(seriesName) || TextUtils.isEmpty(yearStyle) || TextUtils.isEmpty(outPutSize)) {
          ToastUtil.show(getContext(), "参数不全！");
      }
    }


    @OnClick({R.id.checkBox_pai, R.id.checkBox_xi, R.id.checkBox_kuan})
    public void onViewClicked(View view) {
        FragmentManager fragmentManager = getContext().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int selectId = view.getId();
        if (selectId == R.id.checkBox_pai) {
            setTabSelection(R.id.tv_brand_switch);
        } else if (selectId == R.id.checkBox_xi) {
            setTabSelection(R.id.tv_series_switch);
        } else if (selectId == R.id.checkBox_kuan) {
            setTabSelection(R.id.tv_year_style_switch);
        }

        transaction.commit();

    }

    /**
     * 品牌选中后重置各栏状态并标记品牌已选
     * @param brandName 品牌名称
     */
    private void setCheckOne(String brandName){
        // Clears every mark and resets the series and year labels to their placeholders, so
        // choices made under a previous brand no longer show. Only the brand step is then marked.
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
        /*品牌选好后*/
        checkBoxPai.setChecked(true);
        brandSwitchTV.setChecked(true);
        brandSwitchTV.setText(brandName);

    }

    /**
     * 选好品牌再选车系
     * @param seriesName 车系名称
     */
    private void setCheckTwo(String seriesName){
        // Leaves the brand marks untouched and resets only the year step, so picking a new series
        // clears a year style chosen earlier.
        checkBoxKuan.setChecked(false);
        tv_year_style_switch.setChecked(false);
        tv_year_style_switch.setText("车款选择");
        chtvLin1.setChecked(true);
        checkBoxXi.setChecked(true);
        seriesSwitchTV.setChecked(true);
        seriesSwitchTV.setText(seriesName);
    }

    /**
     * 选好车系再选车款
     * @param yearStyle 车款名称
     */
    private void setCheckThree(String yearStyle){
        // Marks both connector views, so the whole chain reads as complete even if the step was
        // reached directly from its header.
        chtvLin1.setChecked(true);
        chtvLin2.setChecked(true);
        checkBoxKuan.setChecked(true);
        tv_year_style_switch.setChecked(true);
        tv_year_style_switch.setText(yearStyle);
    }
}
