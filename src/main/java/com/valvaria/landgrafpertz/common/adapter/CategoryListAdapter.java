/*
 * Binds goods to list rows. Each row shows the name, the store, the sales count, the price to
 * charge, the market price struck through, and an image loaded with xUtils BitmapUtils. The price
 * shown depends on the promotion type and, for type 1, on whether the group-buy end time is still
 * ahead. Tapping a row's add area turns the goods into a JSON message description, stores it in
 * the easeui CommDatas.recommondInfos field, and finishes the Activity.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.CHGUtils;
import com.valvaria.landgrafpertz.easeui.SalesEntity;
import com.valvaria.landgrafpertz.easeui.utils.CommDatas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryListAdapter extends BaseAdapter {

    private Context mContext;
    private Handler mHandler;
    private List<SalesEntity> lst;
    private Activity activity;

    /**
     * This constructor leaves activity null, but the add-area click calls activity.finish(). Use
     * the Activity constructor when that tap must work.
     */
    public CategoryListAdapter(Context context, Handler handler, List<SalesEntity> list) {
        lst = list;
        mContext = context;
        mHandler = handler;
    }

    public CategoryListAdapter(Activity activity, Handler handler, List<SalesEntity> list) {
        lst = list;
        this.activity = activity;
        mContext = activity.getApplicationContext();
        mHandler = handler;
    }

    @Override
    public int getCount() {
        return lst.size();
    }

    @Override
    public Object getItem(int position) {
        return lst.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the row to it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.uqionline_common_listview_item2, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.quick_buy);
            holder.tvTitles = (TextView) convertView.findViewById(R.id.quick_buy_type);
            holder.shoplist_browseCnt = (TextView) convertView.findViewById(R.id.shoplist_browseCnt);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.quick_buy_price);
            holder.quick_buy_price2 = (TextView) convertView.findViewById(R.id.quick_buy_price2);
            // OR-ing the flag keeps the other paint flags. It is set once per inflated view, and
            // recycled views keep the strike-through.
            holder.quick_buy_price2.getPaint().setFlags(holder.quick_buy_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.imgIcon = (ImageView) convertView.findViewById(R.id.img_hot_sales);
            holder.imgBuy1 = (android.widget.LinearLayout) convertView.findViewById(R.id.ll_add_carts);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SalesEntity sales = lst.get(position);
        holder.tvName.setText(sales.getGoods_name());
        holder.tvTitles.setText(sales.getStore_name());
        holder.shoplist_browseCnt.setText(sales.getGoods_salenum());
        String goods_promotion_type = sales.getGoods_promotion_type();
        String price = sales.getGoods_price();
        // Type 2 with lower_limit 1 uses the promotion price. Type 1 uses it only while the
        // group-buy end time, in seconds, is later than now, which is milliseconds divided by
        // 1000. For example, an end time of 5000 with now at 4000 s uses the promotion price, but
        // with now at 6000 s it keeps goods_price. TextUtils.equals accepts nulls, so missing
        // fields fall back to goods_price.
        if (TextUtils.equals(goods_promotion_type, "2") && TextUtils.equals(sales.getLower_limit(), "1"))
            price = sales.getGoods_promotion_price();
        else if (TextUtils.equals(goods_promotion_type, "1"))
            if (CHGUtils.parseLong(sales.getGroupbuy_end_time()) > System.currentTimeMillis() / 1000)
                price = sales.getGoods_promotion_price();
        holder.tvPrice.setText("￥" + price);
        holder.quick_buy_price2.setText(sales.getGoods_marketprice());
        // A new display config and BitmapUtils are created on each bind. The load-failed drawable
        // is shown when the image cannot be loaded.
        BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
        displayConfig.setShowOriginal(false);// 显示原始图片,不压缩, 尽量不要使用, 图片太大可能导致OOM，默认为false
        displayConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(R.drawable.icon_default_small));
        BitmapUtils bitmapUtils = new BitmapUtils(mContext);
        bitmapUtils.display(holder.imgIcon, sales.getGoods_image_url(), displayConfig);
        holder.imgBuy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both id and goodsid carry the goods id, the store and supplier fields are sent
                // empty, and messageType is set to goods.
                Map<String, String> spaceMap = new HashMap<>();
                spaceMap.put("id", sales.getGoods_id());
                spaceMap.put("goodsid", sales.getGoods_id());
                spaceMap.put("storeid", "");
                spaceMap.put("supplierid", "");
                spaceMap.put("supplierType", "");
                spaceMap.put("title", "商品信息");
                spaceMap.put("messageType", "goods");
                spaceMap.put("description", sales.getGoods_name());
                spaceMap.put("imgUrl", sales.getGoods_image_url());
                // This is the easeui.utils CommDatas, which is a different class from the
                // common.utils CommDatas used by the car-type adapters.
                CommDatas.recommondInfos = new Gson().toJson(spaceMap);
                activity.finish();
            }
        });
        //设置每项点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            // The empty body still makes the row clickable, so a tap is taken by the row and does
            // not reach a ListView item-click listener.
            @Override
            public void onClick(View arg0) {
            }
        });
        return convertView;
    }

    private final class ViewHolder {
        ImageView imgIcon;
        TextView tvName;
        TextView tvTitles;
        TextView shoplist_browseCnt, quick_buy_price2;
        TextView tvPrice;
        LinearLayout imgBuy1;
    }
}
