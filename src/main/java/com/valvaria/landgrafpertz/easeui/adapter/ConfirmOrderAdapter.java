/*
 * Binds a confirm-order screen as an expandable list: each group is a store from the cart entity
 * and each child is one of that store's goods. The last child of a group also shows that store's
 * summary: delivery services, buyer note, item count, coupon, freight and total. Construction
 * resets a set of static maps keyed by store id, which the views fill as the user picks a service
 * or types a note, and static getters expose them without an adapter reference. Totals leave
 * through the supplied Handler: message 1002 carries the sum of all stores' amounts, and 1004
 * carries the summed discounts and coupon amounts. CommDatas.orderInfos keeps each store's chosen
 * service and note so that recycled rows can restore them.
 */
package com.valvaria.landgrafpertz.easeui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.CHGUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.easeui.BuyEntity;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartDetailEntity;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartDetailEntity.StoreCartListBean;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartDetailEntity.StoreCartListBean.GoodsListBean;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartDetailEntity.StoreCartListBean.StoreGoodsStatisticBean;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartDetailEntity.StoreShippingInfoBean;
import com.valvaria.landgrafpertz.easeui.utils.CommDatas;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单适配器
 */
@SuppressLint("HandlerLeak")
public class ConfirmOrderAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater = null;
    private ShopCartDetailEntity entity;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private Context aCtx;
    /**
     * Only the Activity constructor sets this field, so it stays null when the Context constructor
     * is used; aCtx is set on both paths.
     */
    private Activity activity;
    private Handler mHandler;
    /**
     * These maps are static, so every adapter instance shares them, and each new instance's
     * initMap wipes what an earlier one stored.
     */
    private static Map<String, String> mapShippingType;
    // store_id__msg
    private static Map<String, String> mapMessages;
    //前端显示优惠信息
    private static Map<String, String> mapMessagesCoupon;
    // store_id__discount
    private static Map<String, String> mapShopDisccount = new HashMap<>();
    /**
     * Only ever created empty in this class; getServiceInfo and getCoupon4Step2 hand it to other
     * code.
     */
    private static Map<String, String> mapCoupon;


    /**
     * Keeps the application context in aCtx for resources and toasts, and the Activity itself in
     * activity.
     */
    public ConfirmOrderAdapter(Activity activity, ShopCartDetailEntity entity, Handler mHandler) {
        mInflater = LayoutInflater.from(activity);
        this.entity = entity;
        this.activity = activity;
        this.aCtx = activity.getApplicationContext();
        this.mHandler = mHandler;
        initMap();
    }

    /**
     * With a plain Context, aCtx holds that context as given and activity remains null.
     */
    public ConfirmOrderAdapter(Context context, ShopCartDetailEntity entity, Handler mHandler) {
        mInflater = LayoutInflater.from(context);
        this.entity = entity;
        this.aCtx = context;
        this.mHandler = mHandler;
        initMap();
    }

    /**
     * Must run before any view is bound, because getChildView reads mapMessagesCoupon and
     * CommDatas.orderInfos without null checks. It replaces every static map and
     * CommDatas.orderInfos with new empty ones. It then seeds one entry per store in the shipping
     * info: an empty note, the coupon value "M&未使用" meaning no coupon chosen, and a discount of
     * "0".
     */
    private void initMap() {
        mapShippingType = new HashMap<String, String>();
        mapMessages = new HashMap<String, String>();
        mapMessagesCoupon = new HashMap<String, String>();
        mapShopDisccount = new HashMap<String, String>();
        mapCoupon = new HashMap<String, String>();
        // Replacing this shared map drops any service choice or note saved by an earlier adapter.
        CommDatas.orderInfos = new HashMap<String, String>();
        final List<StoreShippingInfoBean> storeMemberBean = entity
                .getStore_shipping_info();
        // With null or empty shipping info nothing is seeded, so every map stays empty.
        if (storeMemberBean != null && !storeMemberBean.isEmpty()) {
            for (int i = 0; i < storeMemberBean.size(); i++) {
                StoreShippingInfoBean sBean = storeMemberBean.get(i);
                mapMessages.put(sBean.getStore_id() + "", "");
                // The value is a flag and an amount joined by "&". getChildView reads "M" in the
                // first slot as no coupon and shows the second part as the label.
                mapMessagesCoupon.put(sBean.getStore_id() + "", "M" + "&" + "未使用");
                mapShopDisccount.put(sBean.getStore_id() + "", 0 + "");
            }
        }

        // The same default drawable is used as the placeholder, for empty URIs and on failure.
        // Bitmaps are cached in memory and on disc, and RGB_565 uses two bytes per pixel instead
        // of ARGB_8888's four.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_default_small)
                .showImageForEmptyUri(R.drawable.icon_default_small)
                .showImageOnFail(R.drawable.icon_default_small).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Serializes the shipping-type, note and coupon maps to JSON with Gson and joins the three
     * with "&". For example, store 7 with note "hi" and the other two maps empty gives
     * {}&{"7":"hi"}&{}.
     */
    public static String getServiceInfo() {
        return appendixInfos(mapShippingType) + "&" + appendixInfos(mapMessages) + "&" + appendixInfos(mapCoupon);
    }

    /**
     * Returns the live static map rather than a copy, so changes made through it are seen by
     * getChildView on the next bind.
     */
    public static Map<String, String> getCouponInfo() {
        return mapMessagesCoupon;
    }

    /**
     * Also returns the live map rather than a copy.
     */
    public static Map<String, String> getCoupon4Step2() {
        return mapCoupon;
    }

    @Override
    public int getGroupCount() {
        // Assumes store_cart_list is non-null; there is one group per store entry.
        return entity.getStore_cart_list().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return entity.getStore_cart_list().get(groupPosition).getGoods_list()
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return entity.getStore_cart_list().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return entity.getStore_cart_list().get(groupPosition).getGoods_list()
                .get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Position-based ids change whenever the list changes, so they are not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A recycled header reuses its holder from the tag, so findViewById runs only when a view
        // is inflated.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.uqionline_common_confirm_item, parent, false);

            holder = new ViewHolder();
            holder.tvShopName = (TextView) convertView.findViewById(R.id.shop_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvShopName.setText(entity.getStore_cart_list().get(groupPosition)
                .getStore_name());

        // Each header bind recomputes the grand total over every store, not just this group, so
        // 1002 is sent once per bound header with the same value. Example: store amounts "12.5"
        // and "7.456" sum to 19.956, which is formatted as "19.96".
        List<StoreCartListBean> list2 = entity.getStore_cart_list();
        double sum = 0;
        for (int i = 0; i < list2.size(); i++) {
            sum += CHGUtils.parseDouble(list2.get(i).getStore_goods_total_amount());
        }
        // The pattern always keeps two decimals, so 5 becomes "5.00".
        DecimalFormat df = new DecimalFormat("######0.00");
        String strsum = df.format(sum);
        // The receiving Handler gets what 1002 with the formatted total as obj.
        mHandler.sendMessage(mHandler.obtainMessage(1002, strsum));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolderChild holderChild;
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.uqionline_common_confirm_item_child, parent, false);
            holderChild = new ViewHolderChild();

            holderChild.tvShopName = (TextView) convertView
                    .findViewById(R.id.quick_buy);
            holderChild.tvDisAccount = (TextView) convertView
                    .findViewById(R.id.quick_buy_price);
            holderChild.tvDeliverType = (TextView) convertView
                    .findViewById(R.id.tv_number);
            holderChild.img = (ImageView) convertView.findViewById(R.id.img_hot_sales);
            holderChild.llResult = (LinearLayout) convertView.findViewById(R.id.ll_result);
            // Hidden at inflation; the summary block is shown only for a group's last child.
            holderChild.llResult.setVisibility(View.GONE);
            holderChild.tvDisAccount2 = (TextView) convertView.findViewById(R.id.shop_promotion);
            holderChild.tvDeliverType2 = (TextView) convertView.findViewById(R.id.shop_deliver_type);
            holderChild.tvPostFee = (TextView) convertView.findViewById(R.id.shop_shipment);
            // The layout's own freight text and colour are saved once per inflated view, so a
            // recycled view can be restored after it showed a fee in black.
            holderChild.postFeeDefaultText = holderChild.tvPostFee.getText();
            holderChild.postFeeDefaultColor = holderChild.tvPostFee.getCurrentTextColor();
            holderChild.tvSms = (EditText) convertView.findViewById(R.id.shop_buyer_sms);
            holderChild.tvTotalCommodities = (TextView) convertView.findViewById(R.id.shop_commody_number);
            holderChild.tvGroupTotalPrice = (TextView) convertView.findViewById(R.id.shop_commody_total_price);
            holderChild.tvCouponNum = (TextView) convertView.findViewById(R.id.shop_coupon_num);
            holderChild.tvCoupon = (TextView) convertView.findViewById(R.id.shop_coupon);

            holderChild.tvService1 = convertView.findViewById(R.id.service1);
            holderChild.tvService2 = convertView.findViewById(R.id.service2);
            holderChild.tvService3 = convertView.findViewById(R.id.service3);

            (convertView.findViewById(R.id.service_context1)).setVisibility(View.GONE);
            (convertView.findViewById(R.id.service_context2)).setVisibility(View.GONE);
            convertView.setTag(holderChild);
        } else {
            holderChild = (ViewHolderChild) convertView.getTag();
        }
        // Only the last child of a group carries the store summary. The else branch hides it for
        // other children, which is needed because views are recycled between positions.
        if (childPosition == entity.getStore_cart_list().get(groupPosition)
                .getGoods_list().size() - 1) {
            // storeId comes from the first goods item, while store_shipping_info is indexed by
            // groupPosition, so both lists must list the stores in the same order.
            final String storeId = entity.getStore_cart_list().get(groupPosition)
                    .getGoods_list().get(0).getStore_id();
            entity.getStore_shipping_info().get(groupPosition).getCirigerida();
            entity.getStore_shipping_info().get(groupPosition).getXianshida();

            holderChild.llResult.setVisibility(View.VISIBLE);
            StoreCartListBean storeBean = entity.getStore_cart_list().get(groupPosition);

            //频道优惠
            String storeName = storeBean.getStore_goods_statistic().getAlipay().getMsg();
            // A null or empty channel message is shown as "无".
            if (TextUtils.isEmpty(storeName)) {
                storeName = "无";
            }
            holderChild.tvDisAccount2.setText(storeName);

            double postFare = 0;
            // 物流费 isFreight等于1时为有物流费
            if ("1".equals(String.valueOf(storeBean.getFreight()))) {
                String freight = "￥" + storeBean.getFreight_fee();
                postFare = CHGUtils.parseDouble(storeBean.getFreight_fee());
                holderChild.tvPostFee.setText(freight);
                holderChild.tvPostFee.setTextColor(Color.BLACK);
            } else {
                // Restores the defaults saved at inflation, so a recycled row does not keep
                // another store's fee.
                holderChild.tvPostFee.setText(holderChild.postFeeDefaultText);
                holderChild.tvPostFee.setTextColor(holderChild.postFeeDefaultColor);
            }

            final StoreShippingInfoBean deliverEntity = entity.getStore_shipping_info().get(groupPosition);
            // Both service rows are made visible first and then hidden per store, because a
            // recycled view may still be GONE from an earlier store.
            convertView.findViewById(R.id.ll_service1).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.ll_service2).setVisibility(View.VISIBLE);

            // Only the second option exists, so row 1 is hidden. When the second tag is non-empty,
            // option 2 gets a style and a click listener that highlights it and toasts its title;
            // this path writes nothing to orderInfos.
            if (deliverEntity.getCirigerida().getTag() == null) {
                convertView.findViewById(R.id.ll_service1).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(deliverEntity.getXianshida().getTag())) {
                    holderChild.tvService2.setBackgroundResource(R.drawable.tv_circle_rectangle10);
                    holderChild.tvService2.setText(deliverEntity.getXianshida().getTag());
                    final ViewHolderChild hasViewHolderChild = holderChild;
                    holderChild.tvService2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasViewHolderChild.tvService1.setBackgroundResource(R.drawable.tv_circle_rectangle10);
                            hasViewHolderChild.tvService2.setBackgroundResource(R.drawable.tv_circle_rectangle6);
                            hasViewHolderChild.tvService1.setTextColor(aCtx.getResources().getColor(R.color.gray));
                            hasViewHolderChild.tvService2.setTextColor(aCtx.getResources().getColor(R.color.red));
                            ToastUtil.show(aCtx, deliverEntity.getXianshida().getTitle());
                        }
                    });

                }
            }
            // Mirror case where only the first option exists: it is shown in red, and its click
            // toasts the first title without recording a choice.
            if (deliverEntity.getXianshida().getTag() == null) {
                convertView.findViewById(R.id.ll_service2).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(deliverEntity.getCirigerida().getTag())) {
                    holderChild.tvService1.setBackgroundResource(R.drawable.tv_circle_rectangle6);
                    holderChild.tvService1.setTextColor(aCtx.getResources().getColor(R.color.red));
                    holderChild.tvService1.setText(deliverEntity.getCirigerida().getTag());
                    final ViewHolderChild hasViewHolderChild = holderChild;
                    holderChild.tvService1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasViewHolderChild.tvService1.setBackgroundResource(R.drawable.tv_circle_rectangle6);
                            hasViewHolderChild.tvService2.setBackgroundResource(R.drawable.tv_circle_rectangle10);
                            hasViewHolderChild.tvService1.setTextColor(aCtx.getResources().getColor(R.color.red));
                            hasViewHolderChild.tvService2.setTextColor(aCtx.getResources().getColor(R.color.gray));
                            ToastUtil.show(aCtx, deliverEntity.getCirigerida().getTitle());
                        }
                    });
                }
            }
            // With neither tag, both option rows are hidden and row 3 shows "无".
            if (deliverEntity.getCirigerida().getTag() == null &&
                    deliverEntity.getXianshida().getTag() == null) {
                convertView.findViewById(R.id.ll_service1).setVisibility(View.GONE);
                convertView.findViewById(R.id.ll_service2).setVisibility(View.GONE);
                convertView.findViewById(R.id.ll_service3).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(deliverEntity.getXianshida().getTag()) || TextUtils.isEmpty(deliverEntity.getCirigerida().getTag())) {
                    holderChild.tvService3.setText("无");
                }

            } else {
                // At least one tag exists here. Text is set for both options, and the saved choice
                // in orderInfos decides which one is red: "1" means the first and "2" the second.
                // With no saved choice the first is styled as selected and the second is left as
                // it was.
                convertView.findViewById(R.id.ll_service3).setVisibility(View.GONE);
                holderChild.tvService1.setText(deliverEntity.getCirigerida().getTag());
                holderChild.tvService2.setText(deliverEntity.getXianshida().getTag());
                if (TextUtils.equals(CommDatas.orderInfos.get(storeId), "1")) {
                    holderChild.tvService1.setBackgroundResource(R.drawable.tv_circle_rectangle6);
                    holderChild.tvService1.setTextColor(aCtx.getResources().getColor(R.color.red));
                    holderChild.tvService2.setBackgroundResource(R.drawable.tv_circle_rectangle10);
                    holderChild.tvService2.setTextColor(aCtx.getResources().getColor(R.color.gray));
                } else if (TextUtils.equals(CommDatas.orderInfos.get(storeId), "2")) {
                    holderChild.tvService1.setBackgroundResource(R.drawable.tv_circle_rectangle10);
                    holderChild.tvService1.setTextColor(aCtx.getResources().getColor(R.color.gray));
                    holderChild.tvService2.setBackgroundResource(R.drawable.tv_circle_rectangle6);
                    holderChild.tvService2.setTextColor(aCtx.getResources().getColor(R.color.red));

                } else {
                    holderChild.tvService1.setBackgroundResource(R.drawable.tv_circle_rectangle6);
                    holderChild.tvService1.setTextColor(aCtx.getResources().getColor(R.color.red));
                }
                final ViewHolderChild hasViewHolderChild = holderChild;
                // Each click records the choice under storeId so the highlight survives recycling,
                // then toasts that option's title.
                holderChild.tvService1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasViewHolderChild.tvService1.setBackgroundResource(R.drawable.tv_circle_rectangle6);
                        hasViewHolderChild.tvService2.setBackgroundResource(R.drawable.tv_circle_rectangle10);
                        hasViewHolderChild.tvService1.setTextColor(aCtx.getResources().getColor(R.color.red));
                        hasViewHolderChild.tvService2.setTextColor(aCtx.getResources().getColor(R.color.gray));
                        CommDatas.orderInfos.put(storeId, "1");
                        ToastUtil.show(aCtx, deliverEntity.getCirigerida().getTitle());
                    }
                });
                holderChild.tvService2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasViewHolderChild.tvService1.setBackgroundResource(R.drawable.tv_circle_rectangle10);
                        hasViewHolderChild.tvService2.setBackgroundResource(R.drawable.tv_circle_rectangle6);
                        hasViewHolderChild.tvService1.setTextColor(aCtx.getResources().getColor(R.color.gray));
                        hasViewHolderChild.tvService2.setTextColor(aCtx.getResources().getColor(R.color.red));
                        CommDatas.orderInfos.put(storeId, "2");
                        ToastUtil.show(aCtx, deliverEntity.getXianshida().getTitle());
                    }
                });
            }


            // 买家留言
            if (holderChild.smsWatcher != null) {
                // The old watcher must come off before setText. Otherwise setting this store's
                // text would fire a watcher that still writes under the previously bound store's
                // id.
                holderChild.tvSms.removeTextChangedListener(holderChild.smsWatcher);
            }
            // The note is restored from orderInfos under storeId plus "sms", so text typed before
            // the row scrolled away comes back.
            if (TextUtils.isEmpty(CommDatas.orderInfos.get(storeId + "sms"))) {
                holderChild.tvSms.setText("");
            } else {
                holderChild.tvSms.setText(CommDatas.orderInfos.get(storeId + "sms"));
                // This key matches the tag set for this store on the next line.
                mapMessages.put(Integer.valueOf(deliverEntity.getStore_id()) + "", CommDatas.orderInfos.get(storeId + "sms"));
            }
            // The tag carries the numeric store id, which the watcher uses as its mapMessages key.
            holderChild.tvSms.setTag(Integer.valueOf(deliverEntity.getStore_id()));
            final ViewHolderChild viewHolder = holderChild;
            // Keeping the watcher in the holder lets the next bind of this view remove it.
            holderChild.tvSms.addTextChangedListener(holderChild.smsWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                private Handler handler = new Handler() {

                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 10000) {
                            // 保存商家留言
                            mapMessages.put(storeId, viewHolder.tvSms.getText()
                                    .toString().trim());
                        }
                    }
                };

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text is stored. Clearing the field resets the saved message in
                    // both maps.
                    if (!TextUtils.isEmpty(s.toString())) {
                        mapMessages.put(viewHolder.tvSms.getTag() + "", s.toString());
                        CommDatas.orderInfos.put(storeId + "sms", s.toString());
                    } else {
                        mapMessages.put(viewHolder.tvSms.getTag() + "", "");
                        CommDatas.orderInfos.remove(storeId + "sms");
                    }
                }
            });

            // 统计商品数量
            List<GoodsListBean> goodslist = entity.getStore_cart_list().get(groupPosition).getGoods_list();
            // Quantities are summed across all goods of the store; for example, nums "2" and "3"
            // show "共5件商品".
            int sum = 0;
            for (int i = 0; i < goodslist.size(); i++) {
                sum += CHGUtils.parseInt(goodslist.get(i).getGoods_num());
            }
            holderChild.tvTotalCommodities.setText("共" + sum + "件商品");


            // 商品购买总额
            StoreGoodsStatisticBean store_goods_statistic = storeBean.getStore_goods_statistic();
            // The store total starts from the statistic's amount, then takes the coupon, the
            // channel discount and freight, in that order.
            double groupTotal = CHGUtils.parseDouble(store_goods_statistic.getAlipay().getStore_goods_total_amount());

            double alipayDiscstr = CHGUtils.parseDouble(store_goods_statistic.getAlipay().getOnline_youhui());
            //优惠券 (第一个为标识，第二个为实际价钱)
            String couponDisc = mapMessagesCoupon.get(storeId);
            String[] couponArry = couponDisc.split("&");
            String groupTotalPrice = "";
            double groupPrice = 0d;

            String couponPrice = couponArry[1];
            DecimalFormat df = new DecimalFormat("######0.00");
            // Flag "M" leaves the total unchanged and shows the stored text, initially "未使用". Any
            // other flag subtracts the amount and shows "减免<amount>元"; for example, "X&5" with a
            // total of 100 gives 95 and "减免5元".
            if (TextUtils.equals(couponArry[0], "M")) {
                groupPrice = groupTotal;
            } else {
                groupPrice = groupTotal - CHGUtils.parseDouble(couponArry[1]);
                couponPrice = ("减免" + couponArry[1] + "元");
            }

            if (alipayDiscstr > 0) { // 频道优惠存在
                // The factors of 1000 cancel, so the discount is groupPrice times the rate. For
                // example, 95 at 0.05 gives 4.75, leaving 90.25, and "4.75" is stored for this
                // store.
                double alipayDisc = 1000 * groupPrice * alipayDiscstr / 1000;
                groupPrice = groupPrice - alipayDisc;
                mapShopDisccount.put(storeId, df.format(alipayDisc));
            }
            // Message 1004 carries the sum of all stores' discounts and the sum of the coupon
            // values, joined by "&"; the first part is "4.75" when one store has that discount and
            // the others have "0".
            mHandler.sendMessage(mHandler.obtainMessage(1004, map2String(mapShopDisccount) + "&" + map2String(mapMessagesCoupon)));
            // Freight is added after the discounts, so 90.25 plus 8 shows "合计：￥98.25".
            groupTotalPrice = df.format(groupPrice + postFare);
            holderChild.tvGroupTotalPrice.setText("合计：￥" + groupTotalPrice);

            // 优惠券数量
            String couponCount = storeBean.getStore_coupon_list() + "";
            // The coupon label is shown only for a positive count; zero or below hides and clears
            // it.
            if (storeBean.getStore_coupon_list() <= 0) {
                holderChild.tvCouponNum.setVisibility(View.GONE);
                holderChild.tvCouponNum.setText("");
            } else if (storeBean.getStore_coupon_list() > 0) {
                holderChild.tvCouponNum.setVisibility(View.VISIBLE);
                holderChild.tvCouponNum.setText("优惠券");
            }
            // Shows either the no-coupon text or the deduction label chosen above.
            holderChild.tvCoupon.setText(couponPrice);


            // 优惠券点击：拼接商品ID与分类ID
            holderChild.tvCoupon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StringBuffer salesRuleIds = new StringBuffer();
                    StringBuffer cateIds = new StringBuffer();
                    for (int j = 0; j < goodslist.size(); j++) {
                        if (cateIds.length() == 0) {
                            salesRuleIds.append(goodslist.get(j).getGoods_id());
                            cateIds.append(goodslist.get(j).getGc_id());
                        } else {
                            salesRuleIds.append("|");
                            salesRuleIds.append(goodslist.get(j).getGoods_id());
                            cateIds.append("|");
                            cateIds.append(goodslist.get(j).getGc_id());
                        }
                    }
                }
            });


        } else {
            // Non-last children hide the summary, which a recycled view may still be showing.
            holderChild.llResult.setVisibility(View.GONE);
        }

        // Item fields are bound for every child, the last one included, after its summary.
        GoodsListBean bean = entity.getStore_cart_list().get(groupPosition)
                .getGoods_list().get(childPosition);
        holderChild.tvShopName.setText(bean.getGoods_name());
        holderChild.tvDisAccount.setText("￥" + bean.getGoods_price());
        holderChild.tvDeliverType.setText("X" + bean.getGoods_num());
        // Loading uses the shared options, so a missing or failing URL shows the default small
        // icon.
        imageLoader.displayImage(bean.getGoods_image_url(), holderChild.img, options);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; clicks are handled by the service and coupon views inside the
        // summary.
        return false;
    }

    /**
     * Caches the header's name view on the inflated view's tag.
     */
    private final class ViewHolder {
        TextView tvShopName;
    }

    /**
     * Holds the child row's views plus per-view state: the freight defaults captured at inflation
     * and the watcher currently attached to the note field.
     */
    private final class ViewHolderChild {

        TextView tvShopName, tvDisAccount, tvDeliverType, tvDisAccount2,
                tvDeliverType2;
        LinearLayout llResult;
        TextView tvPostFee, tvTotalCommodities, tvGroupTotalPrice, tvCouponNum, tvCoupon, tvInvoiceLook, tvContent1, tvContent2;
        TextView tvService1, tvService2, tvService3;
        CharSequence postFeeDefaultText;
        int postFeeDefaultColor;
        /**
         * Kept so that a rebind can detach this watcher before attaching one for another store.
         */
        TextWatcher smsWatcher;

        ImageView img;
        EditText tvSms;
    }


    private String getLimitUpInfos(BuyEntity.LimitUpEntity limitUpEntity) {
        return "3" + "@@1@@" + limitUpEntity.getTag() + "@@" + limitUpEntity.getTimeaging() + "@@" + limitUpEntity.getFeeperson() + "@@" + limitUpEntity.getCtimenode();
    }

    private String getCirieridaInfos(BuyEntity.CirigeridaEntity cirigeridaEntity) {
        if (cirigeridaEntity.getCtime() == null || "".equals(cirigeridaEntity.getCtime())) {
            return "";
        }
        return cirigeridaEntity.getType() + "@@" + cirigeridaEntity.getProvider() +
                "@@" + cirigeridaEntity.getType() + "@@" + cirigeridaEntity.getTimeNode() +
                "@@" + cirigeridaEntity.getDateTime();
    }


    /**
     * Gson writes the map as a JSON object, so an empty map yields "{}".
     */
    public static String appendixInfos(Map<String, String> map) {
        return new Gson().toJson(map);
    }

    /**
     * Sums every value: an entry containing "&" contributes its second "&"-separated part, and any
     * other entry is parsed whole. The result is the double's string, so "4.75" and "0" give
     * "4.75" and an empty map gives "0.0".
     */
    public static String map2String(Map<String, String> map) {
        Collection<String> col = map.values();
        double finalPrice = 0d;
        for (String price : col) {
            if (price.contains("&")) {
                finalPrice += CHGUtils.parseDouble(price.split("&")[1]);
            } else {
                finalPrice += CHGUtils.parseDouble(price);
            }
        }
        return finalPrice + "";
    }

    /**
     * Joins the values, not the keys, with commas, in the map's iteration order, which a HashMap
     * leaves unspecified; an empty map gives "".
     */
    public static String mapTString(Map<String, String> map) {
        Collection<String> col = map.values();
        String keys = "";
        for (String key : col) {
            if (keys.length() == 0) {
                keys = key;
            } else {
                keys += "," + key;
            }
        }

        return keys;
    }
}
