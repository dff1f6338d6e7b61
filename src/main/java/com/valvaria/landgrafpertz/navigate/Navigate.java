/*
 * Collects static launch helpers: most build an explicit Intent for one target screen, copy the
 * caller's arguments into extras under string keys, and start it from the given Activity, Fragment
 * or Context. Helpers ending in ForResult, and the few others that take a request code, use
 * startActivityForResult, so that code comes back to the caller's onActivityResult; the rest start
 * without a result. Nothing is shared between calls, because each one builds its own Intent. The
 * extra keys and value types written here are therefore the contract the target screens read back,
 * and a change must be made on both sides together. One helper checks its input and may show a
 * toast instead of launching.
 */
package com.valvaria.landgrafpertz.navigate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.easeui.activity.ShopOrderListActivity;
import com.valvaria.landgrafpertz.modules.activity.CarTypesActivity;
import com.valvaria.landgrafpertz.modules.activity.GoodsDetialsActivity2;
import com.valvaria.landgrafpertz.modules.activity.MerchantDetailsActivity;
import com.valvaria.landgrafpertz.modules.client.activity.AddClientNewActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientAreaActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientDetialNewActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientFromActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientLevleActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientListActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientSearchtActivity;
import com.valvaria.landgrafpertz.modules.client.activity.LedgerSettingActivity;
import com.valvaria.landgrafpertz.modules.client.activity.PlatFromListActivity;
import com.valvaria.landgrafpertz.modules.draw_view.DrawViewActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.ActivitySharePhoto;
import com.valvaria.landgrafpertz.modules.enquiry.activity.EnquiryFiltrateParameterActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.EnquiryReportChartActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.HistoryReportDetailActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.LandscapeStaticsActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.MineEnquiryDetailActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.StoreEnquiryListActivity;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportSourceBean;
import com.valvaria.landgrafpertz.modules.goods.activity.AdaptationCarTypeActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsClassifyActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsPriceTacticsActivity;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.EngineOilExtendGoodsDetailsActivity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.NewAddGoodsFinishActivity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity.OilFilterEditOrShowActivity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.BrandNumber;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ModelListBean;
import com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity.RelevantBrandActivity;
import com.valvaria.landgrafpertz.modules.goods.relevantbrand.activity.SelectBrandActivity;
import com.valvaria.landgrafpertz.modules.order.activity.OrderDetialsActivity;
import com.valvaria.landgrafpertz.modules.order.activity.OrderFiltrateParameterActivity;
import com.valvaria.landgrafpertz.modules.order.activity.TimeLineActivity;
import com.valvaria.landgrafpertz.modules.order.transfer.activity.TransferOrderActivity;
import com.valvaria.landgrafpertz.modules.report.activity.HotPartBrandActivity;
import com.valvaria.landgrafpertz.modules.report.activity.RemarkActivity;
import com.valvaria.landgrafpertz.modules.report.activity.SearchByOEActivity;
import com.valvaria.landgrafpertz.modules.sellorder.activity.SelectedGoodsActivity;
import com.valvaria.landgrafpertz.modules.sellorder.address.activity.CustomerAddressAdministrationActivity;
import com.valvaria.landgrafpertz.modules.sellorder.address.activity.EditAddressActivity;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.AddressListBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectedGoodsListBean;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.CarDetailActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.CarFrameActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.activity.VinHistoryActivity;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.CarDataBean;
import com.valvaria.landgrafpertz.modules.vinsearch.enums.CarFramePageType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import valvaria.library.selectcarstyle1.EasyDamagePartSelectCayStyleActivity;
import valvaria.library.selectcarstyle1.event.CarTypeModelListBean;

/**
 * App统一的页面跳转方法集合类
 */
public class Navigate {

    /**
     * 跳转车架查询详情页
     *
     * @param activity
     * @param carInfoBean
     * @param vinCode     车架
     * @param bootType    车架查询(vin码查询)的车列表和零件型号列表属性展示
     */
    public static void startCarDetailActivity(Activity activity, CarDataBean carInfoBean,
                                              String vinCode, String bootType, String plate) {
        // The extras are first collected in a separate Bundle and then merged with putExtras. The
        // receiver still reads them with getStringExtra or getSerializableExtra, just as if they
        // had been put directly.
        Intent intent = new Intent(activity, CarDetailActivity.class);
        Bundle bundle = new Bundle();
        // The boot_type key is also written by startCarFrameActivity, so both screens read the
        // boot type under the same name.
        bundle.putString("boot_type", bootType);
        bundle.putSerializable("carInfoBean", carInfoBean);
        bundle.putString("vin_code", vinCode);
        bundle.putString("plate", plate);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Takes no arguments, so the target gets an Intent with no extras.
     */
    public static void startCarTypesActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CarTypesActivity.class));
    }

    public static void startGoodsDetialsActivity2(Activity activity, String goodId) {
        Intent intent = new Intent(activity, GoodsDetialsActivity2.class);
        intent.putExtra("goodId", goodId);
        activity.startActivity(intent);
    }

    public static void startOilFilterActivity(Activity activity, String className, String classCode, GoodsPageType mPageType) {
        Intent intent = new Intent(activity, OilFilterEditOrShowActivity.class);
        // The category name and code use Chinese literal keys. The receiving screen must read them
        // with exactly these strings; a mismatched key yields null from getStringExtra rather than
        // an error.
        intent.putExtra("分类名称", className);
        intent.putExtra("分类编码", classCode);
        // GoodsPageType is an enum and so Serializable, which selects the putExtra(String,
        // Serializable) overload. The receiver reads it back with getSerializableExtra and a cast.
        intent.putExtra("mPageType", mPageType);
        activity.startActivity(intent);
    }

    /**
     * Sends the same extras as startOilFilterActivity plus the isforResult flag, and the result
     * comes back under requestCode. A negative requestCode makes startActivityForResult behave
     * like startActivity, so no result is delivered.
     */
    public static void startOilFilterForResult(Activity activity, boolean isForResult, String className, String classCode, GoodsPageType mPageType, int requestCode) {
        Intent intent = new Intent(activity, OilFilterEditOrShowActivity.class);
        intent.putExtra("分类名称", className);
        intent.putExtra("分类编码", classCode);
        intent.putExtra("mPageType", mPageType);
        // The flag is forwarded unchanged and does not change how this method launches: passing
        // false still goes through startActivityForResult.
        intent.putExtra("isforResult", isForResult);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload names an existing item by goodId instead of a category. The category name and
     * code extras are absent, so reading them in the target returns null.
     */
    public static void startOilFilterActivity(Activity activity, String goodId, GoodsPageType mPageType) {
        Intent intent = new Intent(activity, OilFilterEditOrShowActivity.class);
        intent.putExtra("goodId", goodId);
        intent.putExtra("mPageType", mPageType);
        activity.startActivity(intent);
    }

    /**
     * price and inprice are forwarded as strings, with no parsing or validation here.
     */
    public static void startGoodsPriceTacticsActivity(Activity activity, String price, String inprice, String goodId, GoodsPageType mPageType) {
        Intent intent = new Intent(activity, GoodsPriceTacticsActivity.class);
        intent.putExtra("goodId", goodId);
        intent.putExtra("price", price);
        intent.putExtra("inprice", inprice);
        intent.putExtra("mPageType", mPageType);
        activity.startActivity(intent);
    }

    /**
     * Puts the same four extras as startGoodsPriceTacticsActivity and differs only in the launch.
     * Keep the two key sets in step when either changes.
     */
    public static void startGoodsPriceTacticsActivityForResult(Activity activity, String price, String inprice, String goodId, GoodsPageType mPageType, int requestCode) {
        Intent intent = new Intent(activity, GoodsPriceTacticsActivity.class);
        intent.putExtra("goodId", goodId);
        intent.putExtra("price", price);
        intent.putExtra("inprice", inprice);
        intent.putExtra("mPageType", mPageType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动订单详情
     *
     * @param activity
     * @param orderSn
     */
    public static void startOrderDetialsActivity(Activity activity, String orderSn) {
        Intent intent = new Intent(activity, OrderDetialsActivity.class);
        intent.putExtra("orderSn", orderSn);
        activity.startActivity(intent);
    }

    /**
     * 开启商家订单列表界面
     *
     * @param activity
     * @param customerId
     */
    public static void startShopOrderListActivity(Activity activity, String customerId) {
        Intent intent = new Intent(activity, ShopOrderListActivity.class);
        intent.putExtra("customerId", customerId);
        activity.startActivity(intent);
    }

    /**
     * 开启商家询价记录
     *
     * @param activity
     * @param customerId
     */
    public static void startStoreEnquiryListActivity(Activity activity, String customerId) {
        Intent intent = new Intent(activity, StoreEnquiryListActivity.class);
        intent.putExtra("customerId", customerId);
        activity.startActivity(intent);
    }


    public static void startMineEnquiryDetailActivity(Activity activity, String goodId) {
        Intent intent = new Intent(activity, MineEnquiryDetailActivity.class);
        // The goodId parameter is stored under key_enquiry_id, not under goodId.
        intent.putExtra("key_enquiry_id", goodId);

        activity.startActivity(intent);
    }

    public static void startMineEnquiryDetailActivity(Activity activity, String goodId, String id) {
        Intent intent = new Intent(activity, MineEnquiryDetailActivity.class);
        // Adds an id extra to what the single-argument overload sends. When that overload is used,
        // this key is absent and getStringExtra("id") returns null.
        intent.putExtra("key_enquiry_id", goodId);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    public static void startHistoryReportDetailActivity(Activity activity, String partName, String partCode, String customerId) {
        Intent intent = new Intent(activity, HistoryReportDetailActivity.class);
        intent.putExtra("partName", partName);
        intent.putExtra("partCode", partCode);
        intent.putExtra("customerId", customerId);
        activity.startActivity(intent);
    }

    public static void startRemarkActivity(Activity activity, String activityTitle, int position, ReportSourceBean reportSourceBean, int requestCode) {
        // The Intent starts empty and gets its component from setClass further down. The order
        // does not matter, because the extras and the component are separate fields of the Intent.
        Intent intent = new Intent();
        // activityTitle is stored under the key type.
        intent.putExtra("type", activityTitle);
        intent.putExtra("position", position);
        intent.setClass(activity, RemarkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("reportSourceBean", reportSourceBean);
        // putExtras merges the Bundle into the extras already set, so type and position stay
        // alongside reportSourceBean.
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startRemarkActivity(Activity activity, String activityTitle, int position, int sub_position, ReportSourceBean reportSourceBean, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("type", activityTitle);
        intent.putExtra("position", position);
        // Adds sub_position on top of the shorter overload's extras. When the shorter overload is
        // used, this key is absent and getIntExtra falls back to its default.
        intent.putExtra("sub_position", sub_position);
        intent.setClass(activity, RemarkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("reportSourceBean", reportSourceBean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startReportBrandSelectActivity(Activity activity, int requstCode) {
        // No extras are sent, so the caller can tell this launch apart only by requstCode in
        // onActivityResult.
        Intent intent = new Intent(activity, HotPartBrandActivity.class);
        activity.startActivityForResult(intent, requstCode);
    }


    public static void startEnquiryFiltrateParameterActivityForResult(Activity activity, int requstCode) {
        Intent intent = new Intent(activity, EnquiryFiltrateParameterActivity.class);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startOrderFiltrateParameterActivityForResult(Fragment fragment, int requstCode) {
        // The fragment's activity serves only as the package context. The launch goes through the
        // Fragment, so the result is routed to the fragment's onActivityResult. The support
        // Fragment accepts only request codes in the lower 16 bits. The fragment must be attached:
        // getActivity() returns null once it is detached.
        Intent intent = new Intent(fragment.getActivity(), OrderFiltrateParameterActivity.class);
        fragment.startActivityForResult(intent, requstCode);
    }

    /**
     * 跳转到商家详情页面
     *
     * @param activity
     * @param customerId
     */
    public static void startMerchantDetailsActivity(Activity activity, long customerId) {
        Intent intent = new Intent(activity, MerchantDetailsActivity.class);
        // customerId is a long here, while other helpers put a String under the same key. Each
        // target must use the getter that matches; getStringExtra on a long value returns null.
        intent.putExtra("customerId", customerId);
        activity.startActivity(intent);
    }

    public static void startActivitySharePhoto(Activity activity, List<String> list) {
        Intent intent = new Intent(activity, ActivitySharePhoto.class);
        // The List is cast so that it fits putExtra(String, Serializable). The caller must pass a
        // Serializable list such as ArrayList, or the cast throws ClassCastException here.
        intent.putExtra("photoList", (Serializable) list);
        activity.startActivity(intent);
    }


    /**
     * 启动物流时间轴界面
     *
     * @param activity
     * @param orderSn
     */
    public static void startTimeLineActivity(Activity activity, String orderSn) {
        Intent intent = new Intent(activity, TimeLineActivity.class);
        intent.putExtra("orderSn", orderSn);
        activity.startActivity(intent);
    }

    public static void startSearchByOEActvity(Activity activity, int position, String partOe, String tid, int startCode) {
        Intent intent = new Intent(activity, SearchByOEActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("tid", tid);
        // The part OE key comes from a constant on SearchByOEActivity, so renaming it there
        // updates both sides. The literal position and tid keys would have to be changed by hand.
        intent.putExtra(SearchByOEActivity.INTENT_KEY_PART_OE, partOe);
        activity.startActivityForResult(intent, startCode);
    }


    /**
     * 启动机油滤清器扰动商品详情页面
     *
     * @param activity
     * @param goodId
     */
    public static void startEngineOilExtendGoodsDetailsActivity(Activity activity, String goodId, int typeId, EngineOilExtendGoodsDetailsActivity.GoodsDetailsPageType detailsPageType) {
        // Only typeId 6 gets through. Any other value, for example 5, shows a short toast and
        // returns before an Intent is built, so nothing is opened.
        if (typeId != 6) {
            ToastUtil.showShort(activity, "目前仅可以查看，（机油滤清器）分类");
            return;
        }
        Intent intent = new Intent(activity, EngineOilExtendGoodsDetailsActivity.class);
        intent.putExtra("goodId", goodId);
        // typeId is forwarded under the key goodsType; after the check above it is always 6 here.
        intent.putExtra("goodsType", typeId);
        // detailsPageType is the nested enum of the target screen and travels as a Serializable
        // extra.
        intent.putExtra("mPageType", detailsPageType);
        activity.startActivity(intent);
    }

    public static void startAdaptationCarTypeActivityForResult(Activity activity, boolean isEdit,
                                                               List<ModelListBean> modelListBean, int requstCode) {
        Intent intent = new Intent(activity, AdaptationCarTypeActivity.class);
        intent.putExtra("isEdit", isEdit);
        // As in startActivitySharePhoto, the list must be Serializable or this cast fails.
        intent.putExtra("modelList", (Serializable) modelListBean);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startRelevantBrandActivityForResult(Activity activity, RelevantBrandActivity.PageType mPageType, int goodsType, String productType, ArrayList<BrandNumber> brandNumberList, int requstCode) {
        Intent intent = new Intent(activity, RelevantBrandActivity.class);
        // pageType is RelevantBrandActivity's own enum, stored under pageType rather than the
        // mPageType key used by other helpers.
        intent.putExtra("pageType", mPageType);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("productType", productType);
        // ArrayList selects the Serializable overload, so every BrandNumber in it must be
        // serializable when the Intent is marshalled.
        intent.putExtra("brandNumberBeanList", brandNumberList);
        activity.startActivityForResult(intent, requstCode);
    }

    /**
     * Puts the same extras as the ForResult variant but passes no request code, so no result
     * returns to the caller.
     */
    public static void startRelevantBrandActivity(Activity activity, RelevantBrandActivity.PageType mPageType, int goodsType, String productType, ArrayList<BrandNumber> brandNumberList) {
        Intent intent = new Intent(activity, RelevantBrandActivity.class);
        intent.putExtra("pageType", mPageType);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("productType", productType);
        intent.putExtra("brandNumberBeanList", brandNumberList);
        activity.startActivity(intent);
    }

    public static void startSelectBrandActivityForResult(Activity activity, int goodsType, int requstCode) {
        Intent intent = new Intent(activity, SelectBrandActivity.class);
        intent.putExtra("goodsType", goodsType);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startEasyDamagePartSelectCayStyleActivityForResult(Activity activity, List<CarTypeModelListBean> modelListBean, int requstCode) {
        Intent intent = new Intent(activity, EasyDamagePartSelectCayStyleActivity.class);
        // Same Serializable cast as in startAdaptationCarTypeActivityForResult; the list must be
        // Serializable.
        intent.putExtra("modelList", (Serializable) modelListBean);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startNewAddGoodsFinishActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NewAddGoodsFinishActivity.class));
    }

    /**
     * id and url go in as plain strings. This variant needs an Activity because it asks for a
     * result.
     */
    public static void startDrawViewActivityForResult(Activity activity, String id, String url, int requstCode) {
        Intent intent = new Intent(activity, DrawViewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requstCode);
    }

    /**
     * Accepts any Context and sets no intent flags. It cannot request a result, because that needs
     * an Activity.
     */
    public static void startDrawViewActivity(Context context, String id, String url) {
        Intent intent = new Intent(context, DrawViewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 开启车架查询详情界面
     *
     * @param activity
     * @param data_type
     * @param mPageType
     * @param bootType  VIN码查询页面的type，用于车列表展示判断
     */
    public static void startCarFrameActivity(Activity activity, String data_type, String bootType, CarFramePageType mPageType) {
        Intent intent = new Intent(activity, CarFrameActivity.class);
        // data_type keeps its parameter name as the key, while bootType is stored as boot_type,
        // the same key startCarDetailActivity uses.
        intent.putExtra("data_type", data_type);
        intent.putExtra("boot_type", bootType);
        // CarFramePageType, VIN or EPC, is passed as a Serializable enum and read back with
        // getSerializableExtra.
        intent.putExtra("mPageType", mPageType);
        activity.startActivity(intent);
    }

    /**
     * 打开查看车架查询历史界面
     *
     * @param activity
     * @param pageType
     */
    public static void startVinHistoryActivity(Activity activity, CarFramePageType pageType) {
        Intent intent = new Intent(activity, VinHistoryActivity.class);
        // Sends only the mode, so the history screen learns whether VIN or EPC lookups are meant
        // from this one extra.
        intent.putExtra("mPageType", pageType);
        activity.startActivity(intent);
    }

    public static void startClientDetialNewActivity(Activity activity, long id) {
        Intent intent = new Intent(activity, ClientDetialNewActivity.class);
        // id is a long, so the target must read it with getLongExtra; getStringExtra on the same
        // key would return null.
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void startLedgerSettingActivity(Activity activity, long id) {
        Intent intent = new Intent(activity, LedgerSettingActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    /**
     * Puts the same long id extra as startLedgerSettingActivity; only the launch mode differs.
     */
    public static void startLedgerSettingActivityForResult(Activity activity, long id, int requstCode) {
        Intent intent = new Intent(activity, LedgerSettingActivity.class);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startAddClientNewActivityForResult(Activity activity, int requstCode) {
        Intent intent = new Intent(activity, AddClientNewActivity.class);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startGoodsClassifyActivity(Activity activity) {

        // No isforResult extra is sent here, unlike the ForResult variant below.
        Intent intent = new Intent(activity, GoodsClassifyActivity.class);
        activity.startActivity(intent);
    }

    public static void startGoodsClassifyActivityForResult(Activity activity, boolean isForResult, int requstCode) {
        Intent intent = new Intent(activity, GoodsClassifyActivity.class);
        intent.putExtra("isforResult", isForResult);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startClientActivity(Activity activity) {
        Intent intent = new Intent(activity, ClientListActivity.class);
        // Both client-list helpers open the same screen and differ only in the PageType they pass:
        // NOR here, and SELECTED_CLIENT in the ForResult variant.
        intent.putExtra("mPageType", ClientListActivity.PageType.NOR);
        activity.startActivity(intent);
    }

    public static void startClientActivityForResult(Activity activity, int requstCode) {
        Intent intent = new Intent(activity, ClientListActivity.class);
        intent.putExtra("mPageType", ClientListActivity.PageType.SELECTED_CLIENT);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startSelectedGoodsActivityForResult(Activity activity, ArrayList<SelectedGoodsListBean> gooodData, String keyword, int pageType, int requstCode) {
        Intent intent = new Intent(activity, SelectedGoodsActivity.class);
        intent.putExtra("keyword", keyword);
        // The key gooodData is spelled exactly as the target reads it. The ArrayList goes through
        // the Serializable overload, so its elements must be serializable.
        intent.putExtra("gooodData", gooodData);
        // pageType is a plain int here, not an enum as in the other helpers, so the receiver must
        // use getIntExtra.
        intent.putExtra("pageType", pageType);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startPlatFromListActivityForResult(Activity activity, int type, int requstCode) {
        Intent intent = new Intent(activity, PlatFromListActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startEnquiryReportChartActivity(Activity activity) {
        Intent intent = new Intent(activity, EnquiryReportChartActivity.class);
        activity.startActivity(intent);
    }

    public static void startLandscapeStaticsActivity(Activity activity, int type, int tabType, String start_time, String end_time) {
        Intent intent = new Intent(activity, LandscapeStaticsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tabType", tabType);
        // start_time and end_time are stored under the camelCase keys startTime and endTime, so
        // the keys differ from the parameter names. Both are strings with no format check here.
        intent.putExtra("startTime", start_time);
        intent.putExtra("endTime", end_time);
        activity.startActivity(intent);
    }

    public static void startCustomerAddressAdministrationActivityForResult(Activity activity, long wmsCustomerId, int requstCode) {
        Intent intent = new Intent(activity, CustomerAddressAdministrationActivity.class);
        // wmsCustomerId is a long, so it must be read with getLongExtra.
        intent.putExtra("wmsCustomerId", wmsCustomerId);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startEditAddressActivity(Activity activity, EditAddressActivity.OperateType operateType, long wmsCustomerId,
                                                AddressListBean bean, int requstCode) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        // operateType is EditAddressActivity's own enum, sent together with the customer id and
        // the address bean.
        intent.putExtra("operateType", operateType);
        intent.putExtra("wmsCustomerId", wmsCustomerId);
        intent.putExtra("addressBean", bean);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startClientFromActivityForResult(Activity activity, int requstCode) {
        Intent intent = new Intent(activity, ClientFromActivity.class);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startClientAreaActivityForResult(Activity activity, int requstCode) {
        Intent intent = new Intent(activity, ClientAreaActivity.class);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startClientLevleActivityForResult(Activity activity, String platfrom_id, int requstCode) {
        Intent intent = new Intent(activity, ClientLevleActivity.class);
        // The key keeps the platfrom_id spelling, which the receiver must match exactly.
        intent.putExtra("platfrom_id", platfrom_id);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startClientSearchtActivityForResult(Activity activity, String keyword, int requstCode) {
        Intent intent = new Intent(activity, ClientSearchtActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivityForResult(intent, requstCode);
    }

    public static void startTransferOrderActivityForResult(Activity activity, int requstCode) {
        // No extras are sent, so the caller can tell this launch apart only by requstCode in
        // onActivityResult.
        Intent intent = new Intent(activity, TransferOrderActivity.class);
        activity.startActivityForResult(intent, requstCode);
    }

}
