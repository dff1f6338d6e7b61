/*
 * Binds a list of SalesEntity goods to rows that show a name, a store, a sales count, an effective
 * price, a struck-through market price and an image, and lets each row add its goods to a cart
 * list. getView picks the shown price from the promotion fields. The add button appends to
 * shopCartList unless an entry with the same goods id is already there, then sends message 1020 to
 * the handler. The caller shares the cart list only through the four-argument constructor.
 */
package com.valvaria.landgrafpertz.easeui.adapter;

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

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.CHGUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.easeui.SalesEntity;

import java.util.ArrayList;
import java.util.List;

public class HelpBuyListAdapter extends BaseAdapter {
    /**
     * Backing data; getCount, getItem and getView index straight into it, so it must be non-null
     * before the list asks for rows.
     */
    private List<SalesEntity>lst;
    private Handler mHandler;
    private Context mContext;
    private List<SalesEntity> shopCartList;
    /**
     * Set in the three-argument constructor only when the context is an Activity; it is the
     * context for the duplicate-goods toast.
     */
    private Activity activity;
    public HelpBuyListAdapter(Context ctx, Handler hd,List<SalesEntity> lists) {
        this.lst=lists;
        this.mContext=ctx;
        mHandler=hd;
        this.shopCartList=new ArrayList<SalesEntity>();
        if(ctx instanceof Activity){
            activity=(Activity)ctx;
        }
    }

    /**
     * Only this constructor takes a caller-supplied shopCartList; the three-argument constructor
     * uses its own empty cart list.
     */
    public HelpBuyListAdapter(Activity ctx, Handler hd, List<SalesEntity> list, List<SalesEntity> shopCartList) {
        this.lst=list;
        activity=ctx;
        this.mContext=ctx.getApplicationContext();
        mHandler=hd;
        this.shopCartList=shopCartList;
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
        // The row id is the position itself, so ids follow positions and change if lst is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and view lookup run only for a new row; recycled rows reuse the ViewHolder
        // kept in the tag, so every field below is rebound on each call to avoid showing a
        // previous row's data.
        if (convertView == null) {
            holder=new ViewHolder();
               convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_help_buy, parent, false);
                holder.tvName=(TextView)convertView.findViewById(R.id.quick_buy);
                holder.tvTitles=(TextView)convertView.findViewById(R.id.quick_buy_type);
                holder.shoplist_browseCnt=(TextView)convertView.findViewById(R.id.shoplist_browseCnt);
                holder.tvPrice=(TextView)convertView.findViewById(R.id.quick_buy_price);
                holder.quick_buy_price2=(TextView)convertView.findViewById(R.id.quick_buy_price2);
                // The flag is OR-ed into the existing paint flags and set once at inflation,
                // because the paint stays with the recycled view.
                holder.quick_buy_price2.getPaint().setFlags(holder.quick_buy_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加中划线
                holder.imgIcon=(ImageView)convertView.findViewById(R.id.img_hot_sales);
                holder.imgBuy1=(LinearLayout)convertView.findViewById(R.id.ll_add_carts);//购买按钮
                convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        final SalesEntity pe=lst.get(position);
            holder.tvName.setText(pe.getGoods_name());
            holder.tvTitles.setText(pe.getStore_name());
            holder.shoplist_browseCnt.setText(pe.getGoods_salenum());
        String type=pe.getGoods_promotion_type();
        String youxiaoPrize="";
        //判断有限抢购
        if(TextUtils.equals(type,"2")&&TextUtils.equals(pe.getLower_limit(),"1")){
            youxiaoPrize=pe.getGoods_promotion_price();
        }else if(TextUtils.equals(type,"1")){//判断限时折扣
            Long time=CHGUtils.parseLong(pe.getGroupbuy_end_time());
            // currentTimeMillis is divided by 1000 so that both sides are in epoch seconds.
            if(time>System.currentTimeMillis()/1000){
                youxiaoPrize=pe.getGoods_promotion_price();
            }else{
                youxiaoPrize=pe.getGoods_price();
            }
        }else{
            youxiaoPrize=pe.getGoods_price();
        }
        holder.tvPrice.setText("￥"+youxiaoPrize);
            holder.quick_buy_price2.setText(pe.getGoods_marketprice());
            // A fresh config and BitmapUtils are made on each bind; a failed load shows the small
            // default icon instead of the goods image.
            BitmapDisplayConfig up=new BitmapDisplayConfig();
            up.setShowOriginal(false);
            up.setLoadFailedDrawable(mContext.getResources().getDrawable(R.drawable.icon_default_small));
            BitmapUtils  bu=new BitmapUtils(mContext);
            bu.display(holder.imgIcon,pe.getGoods_image_url(),up);
            // The listener is replaced on every bind, so it always acts on the entity currently
            // shown in this row.
            holder.imgBuy1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(shopCartList.size()==0){
                        shopCartList.add(pe);
                        mHandler.sendEmptyMessage(1020);
                    }else{//去重
                        String goodsid=pe.getGoods_id();
                        Boolean flag=true;//标记购物中是否有该商品
                        // Scans the whole cart comparing goods ids with equals, so cart entries
                        // need a non-null id. Any match clears flag and shows the toast, and
                        // nothing is added or sent.
                        for (int i=0;i<shopCartList.size();i++){
                            SalesEntity pe2=shopCartList.get(i);
                            if(pe2.getGoods_id().equals(goodsid)){
                                flag=false;
                                ToastUtil.show(activity,"该商品已在购物车");
                            }
                        }
                        if(flag){
                            shopCartList.add(pe);
                            mHandler.sendEmptyMessage(1020);
                        }
                    }
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        return convertView;
    }
    /**
     * Holds the row's child views so findViewById runs only once per inflated row.
     */
    private final class ViewHolder {
        TextView tvName,tvTitles,tvPrice,shoplist_browseCnt,quick_buy_price2;
        ImageView imgIcon;
        LinearLayout imgBuy1;
    }

}
