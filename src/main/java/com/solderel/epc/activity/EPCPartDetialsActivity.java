/*
 * Shows one part's details. It reads the picture and part beans passed in the Intent, fills the
 * header views and the photo, and builds a three-tab pager of replacement-info fragments. It then
 * sends one request with tid, oe and the access token, and the callback pushes the factory, brand
 * and car-model lists from the response into the matching fragment instances. The fragments must
 * exist before the request starts, because the callback uses these fields directly. Leaving
 * through the toolbar returns kps_code to the caller as RESULT_OK data, and tapping show_big_img
 * hands pic_path to the registered EPCParameterCallBack.
 */
package com.solderel.epc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.solderel.epc.R;
import com.solderel.epc.R2;
import com.solderel.epc.adapter.TabLayoutAdater;
import com.solderel.epc.bean.BrandReplace;
import com.solderel.epc.bean.CarModelListBean;
import com.solderel.epc.bean.EPCPartsInforDetialsBean;
import com.solderel.epc.bean.EpcPartBean;
import com.solderel.epc.bean.EpcPictureBean;
import com.solderel.epc.bean.FactoryReplaceBean;
import com.solderel.epc.bean.InfoCarBean;
import com.solderel.epc.fragment.BrandReplaceMsgFragment;
import com.solderel.epc.fragment.CarStylyReplaceMsgFragment;
import com.solderel.epc.fragment.PrimaryFactoryReplaceMsgFragment;
import com.solderel.epc.interfaces.EPCParameterCallBack;
import com.solderel.epc.navigate.EPCAgent;
import com.solderel.epc.net.retrofit.RetrofitHelper;
import com.solderel.epc.utils.ImageLoaderUtil;
import com.solderel.epc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*
  <pre>
        Description: EPC零部件详情页面
</pre>
*/
public class EPCPartDetialsActivity extends BaseActivity {

    private static final String TAG = "EPCPartDetialsActivity";
    @BindView(R2.id.photo_view)
    PhotoView photoView;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.pic_name)
    TextView picName;
    @BindView(R2.id.aread_selected_part)
    TextView areadSelectedPart;
    @BindView(R2.id.tv_part_name)
    TextView tvPartName;
    @BindView(R2.id.tv_4s_price)
    TextView tv4sPrice;
    @BindView(R2.id.tv_oem)
    TextView tvOem;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.mainTl)
    TabLayout mainTl;
    @BindView(R2.id.mainVp)
    ViewPager mainVp;
    /**
     * Pager pages and tab titles, kept in step by index: 0 is factory, 1 is brand, 2 is car model.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    //    - 品牌替换信息
    private BrandReplaceMsgFragment brandReplaceMsgFragment;
    //  - 原厂替换信息
    private PrimaryFactoryReplaceMsgFragment primaryFactoryReplaceMsgFragment;
    //    - 车款替换信息
    private CarStylyReplaceMsgFragment carStylyReplaceMsgFragment;
    private InfoCarBean infoCarBean;
    /**
     * Query parameters for the detail request, taken from the Intent extras with the same names.
     */
    private String tid, oe;
    private String pic_path;
    private String pic_num;
    TabLayoutAdater myAdater;

    List<FactoryReplaceBean> mFactoryReplace = new ArrayList<>();
    /**
     * Part code from EpcPartBean, shown in tvOem and returned to the caller when the toolbar arrow
     * is pressed.
     */
    private String kps_code;

    @Override
    protected int getLayout() {
        return R.layout.epc_part_detials_activity;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "");
        toolbar.setNavigationIcon(R.drawable.left_arrow__black);
        // The navigation arrow does not just finish: it first sets RESULT_OK with kps_code in the
        // result Intent, so an activity that started this one for a result can read the part code.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SubAssemblyDetialsActivity.class);
                intent.putExtra("kps_code", kps_code);
                EPCPartDetialsActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

        Intent intent = getIntent();
        infoCarBean = (InfoCarBean) getIntent().getSerializableExtra("infoCarBean");
        // Both beans are dereferenced below without null checks, so the launching code must always
        // supply the epcBean and EpcPartBean extras.
        EpcPictureBean.ResultBean.ListBean picBean = (EpcPictureBean.ResultBean.ListBean) intent.getSerializableExtra("epcBean");
        EpcPartBean partBean = (EpcPartBean) intent.getSerializableExtra("EpcPartBean");

        tid = getIntent().getStringExtra("tid");
        oe = getIntent().getStringExtra("oe");

        picBean.getTimer_sub_assembly();
        pic_path = picBean.getPic_path();
        pic_num = picBean.getPic_num();

        ImageLoaderUtil.load(getContext(), photoView, pic_path);
        String kps_name = partBean.getKps_name();
        String price_4s = partBean.getPrice_4s();
        kps_code = partBean.getKps_code();
        String pic_sequence = partBean.getPic_sequence();

        // TextUtils.isEmpty treats null and "" alike, so each view gets an empty string rather
        // than null when a field is missing.
        tvPartName.setText(TextUtils.isEmpty(kps_name) ? "" : kps_name);
        tv4sPrice.setText(TextUtils.isEmpty(price_4s) ? "" : price_4s);
        tvOem.setText(TextUtils.isEmpty(kps_code) ? "" : kps_code);
        tvCode.setText(TextUtils.isEmpty(pic_sequence) ? "" : pic_sequence);

        primaryFactoryReplaceMsgFragment = new PrimaryFactoryReplaceMsgFragment();
        brandReplaceMsgFragment = new BrandReplaceMsgFragment();
        carStylyReplaceMsgFragment = new CarStylyReplaceMsgFragment();

        fragmentList.add(primaryFactoryReplaceMsgFragment);
        fragmentList.add(brandReplaceMsgFragment);
        fragmentList.add(carStylyReplaceMsgFragment);

        titleList.add("原厂替换信息");
        titleList.add("品牌替换信息");
        titleList.add("车款替换信息");

        // The adapter gets both lists, and setupWithViewPager builds the tabs from the adapter's
        // page titles, so fragmentList and titleList must keep the same length and order.
        myAdater = new TabLayoutAdater(getSupportFragmentManager(), fragmentList, titleList);
        mainVp.setAdapter(myAdater);
        mainVp.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every fragment attached while another tab is shown,
        // so the instances that the network callback fills are not torn down.
        mainVp.setOffscreenPageLimit(3);
        mainTl.setupWithViewPager(mainVp);

        // Started last, after all three fragments exist, because the callback writes into them.
        getEpcPartListForNet();

    }

    private void getEpcPartListForNet() {
        startLoading();
        // The token comes from BaseActivity.getString with an empty-string default, so a missing
        // token is still sent as "".
        String token = getString(this, access_token, "");
        // enqueue runs the call off the main thread, and Retrofit on Android delivers
        // epcPartBeanCallback back on the main thread, where it touches views and fragments.
        RetrofitHelper.getUdateApis().getPartsInfoBytidAndoe(tid, oe, token).enqueue(epcPartBeanCallback);

    }

    /**
     * Handles the detail response in three cases. HTTP 401 asks BaseActivity for a new access
     * token without retrying here. Code "000000" with a result pushes the three lists to their
     * fragments. Any other code shows the server's message as a toast. Loading is stopped first in
     * every case.
     */
    retrofit2.Callback<EPCPartsInforDetialsBean> epcPartBeanCallback = new retrofit2.Callback<EPCPartsInforDetialsBean>() {
        @Override
        public void onResponse(Call<EPCPartsInforDetialsBean> call, Response<EPCPartsInforDetialsBean> response) {
            stopLoading();
            if (response.code() != 401) {
                EPCPartsInforDetialsBean body = response.body();
                if (body == null) {
                    ToastUtil.showShort(getContext(), "请求失败");
                    return;
                }
                String code = body.getCode();
                if (code.equals("000000")) {
                    EPCPartsInforDetialsBean.ResultBean result = body.getResult();
                    // A success code with a null result leaves all three tabs unchanged.
                    if (result != null) {
                        List<FactoryReplaceBean> factory_replace = result.getFactory_replace();
                        primaryFactoryReplaceMsgFragment.setRefershFactoryData(factory_replace);

                        List<BrandReplace> brand_replace = result.getBrand_replace();
                        brandReplaceMsgFragment.setRefershBrandData(brand_replace);

                        List<CarModelListBean> car_model_list = result.getCar_model_list();
                        carStylyReplaceMsgFragment.setRefershStyleData(car_model_list);
                    }
                } else {
                    String message = body.getMessage();
                    ToastUtil.showShort(getContext(), message);
                }
            } else {
                getAccess_token();
            }

        }

        @Override
        public void onFailure(Call<EPCPartsInforDetialsBean> call, Throwable t) {
            t.printStackTrace();
            stopLoading();
            ToastUtil.showShort(getContext(), "请求失败");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Nothing happens unless an EPCParameterCallBack has been registered with the EPCAgent
     * singleton; if one has, it receives the same pic_path used to load photoView.
     */
    @OnClick(R2.id.show_big_img)
    public void onBigImgClick() {
        EPCParameterCallBack register = EPCAgent.getInstance(getContext()).getRegister();
        if (register != null) {
            register.editImageCallBack(pic_path);
        }
    }
}
