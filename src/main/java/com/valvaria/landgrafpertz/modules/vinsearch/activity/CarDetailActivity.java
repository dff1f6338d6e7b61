/*
 * Shows the details of one vehicle passed in through the launching Intent and opens the parts
 * catalogue for it. initEventAndData reads a CarDataBean from the "carInfoBean" extra. It loads
 * the model picture with Glide from a URL built from the picture path and the stored access token,
 * then fills eighteen label rows with a title and a value. The purchase button reads the same
 * extra again, registers an image-edit callback with EPCAgent and starts EPCStructureChatActivity
 * with the vehicle's tid.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solderel.epc.activity.EPCStructureChatActivity;
import com.solderel.epc.interfaces.EPCParameterCallBack;
import com.solderel.epc.navigate.EPCAgent;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarDataBean;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarInfoBean;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarModelInfo;
import com.valvaria.landgrafpertz.navigate.Navigate;

public class CarDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.btn_go_parts_purchase)
    Button btnGoPartsPurchase;

    public static final String INTENT_KEY_BOOT_TYPE = "boot_type";
    public static final String BOOT_TYPE_IM = "im";

    private static final String TAG = "CarDetailActivity";

    private String plate;
    private String bootType = "";

    /**
     * Row titles, in the same order as the injectData calls below: index 0 goes to the brand row
     * and index 17 to the rear wheel row.
     */
    private String[] titles = new String[]{"品牌", "车系", "出厂日期", "车辆配置", "底盘号", "排放标准",
            "厂家名称", "车厢形式", "发动机", "燃油标号", "变速箱", "驱动方式", "变速器类型",
            "新车价", "上市年月", "停产年份", "前轮规格", "后轮规格"};

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "车辆详情");

        // A missing boot type extra becomes an empty string rather than null.
        bootType = getIntent().getStringExtra(INTENT_KEY_BOOT_TYPE);
        if (bootType == null) {
            bootType = "";
        }
        // This extra must be present: its picture path is read straight away, so a null bean fails
        // at that point.
        CarDataBean carDataBean = (CarDataBean) getIntent().getSerializableExtra("carInfoBean");
        getIntent().getStringExtra("vin_code");
        plate = getIntent().getStringExtra("plate");
        String accessToken = SpUtil.getString(this, Constant.access_token, "");
        // The path and the token are both URI-encoded so that characters such as & or spaces
        // cannot break the query string. A token that was never stored is sent as an empty value.
        String url = "https://api.data.example/interface/timer/pic/carModel.do?path="
                + Uri.encode(carDataBean.getModepath()) + "&access_token=" + Uri.encode(accessToken);

        if (!TextUtils.isEmpty(url)) {
            // Glide keeps both the source image and the transformed image in its disk cache, and
            // shows the default_ask drawable until the picture arrives.
            Glide.with(mContext).load(url)
                    .centerCrop()
                    .placeholder(R.drawable.default_ask)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCarImg);
        }

        injectData(R.id.title_brand, titles[0], carDataBean.getC_oem_brand());
        injectData(R.id.title_car_series, titles[1], carDataBean.getC_series());
        injectData(R.id.title_vehicle_made_date, titles[2], carDataBean.getT_car_year());
        injectData(R.id.title_vehicle_configuration, titles[3], carDataBean.getC_timer_model_name());
        // The rows for titles[4], titles[16] and titles[17] show only their title, because their
        // value is set to an empty string.
        injectData(R.id.title_engine_number, titles[4], "");
        injectData(R.id.title_env_standard, titles[5], carDataBean.getT_env_standard());
        injectData(R.id.title_oem_abbrebiation, titles[6], carDataBean.getC_oem_abbrebiation());
        injectData(R.id.title_car_body, titles[7], carDataBean.getC_car_body());
        injectData(R.id.title_engine_model, titles[8], carDataBean.getC_engine_model());
        injectData(R.id.title_fuel_type, titles[9], carDataBean.getC_fuel_type());
        injectData(R.id.title_transmission, titles[10], carDataBean.getT_transmission());
        injectData(R.id.title_drive_form, titles[11], carDataBean.getC_drive_form());
        injectData(R.id.title_transmission_type, titles[12], carDataBean.getC_transmission_type());
        injectData(R.id.title_new_price, titles[13], carDataBean.getC_MSRP_newest());
        injectData(R.id.title_variant_sop, titles[14], carDataBean.getC_variant_sop());
        injectData(R.id.title_platform, titles[15], carDataBean.getC_platform());
        injectData(R.id.title_front_wheel, titles[16], "");
        injectData(R.id.title_behind_wheel, titles[17], "");

    }

    /**
     * Each row id must point at a LinearLayout that contains its own title_front and title_behind
     * TextViews. The lookup runs inside that row, which is how every row can reuse the same two
     * child ids.
     */
    private void injectData(int viewID, String frontTitle, String behindTitle) {
        LinearLayout linearLayout = (LinearLayout) findViewById(viewID);
        TextView frontView = (TextView) linearLayout.findViewById(R.id.title_front);
        frontView.setText(frontTitle);
        TextView behindView = (TextView) linearLayout.findViewById(R.id.title_behind);
        behindView.setText(behindTitle);
    }


    @OnClick(R.id.btn_go_parts_purchase)
    public void onViewClicked() {
        CarDataBean carDataBean = (CarDataBean) getIntent().getSerializableExtra("carInfoBean");
        // The callback is registered before the catalogue screen starts. An edited picture
        // returned through it opens the drawing screen with the picture's path.
        EPCAgent.getInstance(getContext()).register(new EPCParameterCallBack() {
            @Override
            public void editImageCallBack(String path) {
                //EPC图片编辑接口调用此方法返回画好的图片
                Navigate.startDrawViewActivity(getContext(), "", path);
            }
        });
        Intent intent1 = new Intent(getContext(), EPCStructureChatActivity.class);
        intent1.putExtra("tid", carDataBean.getTid());
        startActivity(intent1);
    }

    /**
     * Builds a CarModelInfo from a CarInfoBean. The model name becomes the brand, and the series,
     * a space and the model year form the model name. modepath gives the image, and both date
     * fields stay empty.
     */
    private CarModelInfo carInfoBeanToCarModelInfo(CarInfoBean carInfoBean) {
        String brand = carInfoBean.getC_model_name(), carModelName = carInfoBean.getC_series()+' '+carInfoBean.getC_model_year(),
            imgUrl = carInfoBean.getModepath(), outDate = "", sop = "";
        return new CarModelInfo(brand, carModelName, imgUrl, outDate, sop);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_car_detail_layout;
    }
}
