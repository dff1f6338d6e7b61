/*
 * Shows payment methods as rows with a name, an icon and a checkbox, with mapChecked holding each
 * payment code's checked state. Construction checks the entry whose code equals
 * Constant.DEFAULTPAYCHANNEL and reports it. Tapping a row makes that code the only checked one,
 * redraws the list and sends message 3002 with a "code&name" string. The handler therefore hears
 * of the current choice both at start and on every tap.
 */
package com.valvaria.landgrafpertz.easeui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.easeui.bean.PayTypeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTypeAdapter extends BaseAdapter {
    private List<PayTypeEntity> lst;
    /**
     * Keyed by payment code, not by position, so entries that share a code share one state.
     */
    private Map<String, Boolean> mapChecked;
    private LayoutInflater mInflater = null;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private Context context;
    private Handler mHandler;

    public PayTypeAdapter(Context ctx, Handler hd, List<PayTypeEntity> lists) {
        this.mInflater = LayoutInflater.from(ctx);
        this.lst = lists;
        this.context=ctx;
        mHandler=hd;
        // initMap reads lst and posts to mHandler, so both must be assigned before it runs, as
        // they are above.
        initMap();
    }

    private void initMap() {
        mapChecked = new HashMap<String, Boolean>();
        for (int i = 0; i < lst.size(); i++) {
            PayTypeEntity et = lst.get(i);
            if(TextUtils.equals(et.getPayment_code(), Constant.DEFAULTPAYCHANNEL)){
                mapChecked.put(et.getPayment_code(),true);
                String strCode=et.getPayment_code()+"&"+et.getPayment_name();
                // The payload joins code and name with '&', so code A and name B give "A&B". It is
                // sent from the constructor, before any row is drawn.
                mHandler.sendMessage(mHandler.obtainMessage(3002, strCode));
            }else{
                mapChecked.put(et.getPayment_code(),false);
            }
        }
        // The small icon stands in while loading, for an empty URI and on failure. RGB_565 uses
        // two bytes per pixel instead of ARGB_8888's four, and images are cached in memory and on
        // disk.
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.icon_small)
                .showImageForEmptyUri(R.drawable.icon_small).showImageOnFail(R.drawable.icon_small).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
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
        final PayTypeEntity entity = lst.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.uqionline_paytype_store_supported, parent,false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.icon_paytype);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_paytype);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.ck_paytype);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(entity.getPayment_name());
        // initMap filled the keys from lst, so every current row has a state; a row added to lst
        // later would have no entry here.
        boolean checked = mapChecked.get(entity.getPayment_code()).booleanValue();
        holder.checkBox.setChecked(checked);
        // Only the first image URL of each entry is loaded.
        imageLoader.displayImage(entity.getPayment_image().get(0), holder.img,
                options);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the holder set at inflation, so the null check passes for views made
                // by this adapter.
                ViewHolder vv = (ViewHolder) v.getTag();
                if (vv == null ){
                    return;
                } else {
                    checkedStateChanged(entity);
                    String strCode=entity.getPayment_code()+"&"+entity.getPayment_name();
                    mHandler.sendMessage(mHandler.obtainMessage(3002, strCode));
                }
            }
        });
        return convertView;
    }

    //点击后改变其状态
    private void checkedStateChanged(PayTypeEntity entity) {
        //每次只keep一个checked，其他全部取消
        for(int i=0;i<lst.size();i++){
            String curret_code=entity.getPayment_code();
            String pos_code=lst.get(i).getPayment_code();
            // TextUtils.equals treats two nulls as equal. Every other code is set false, leaving
            // the tapped code as the one checked entry.
            if(TextUtils.equals(pos_code, curret_code)){
                mapChecked.put(curret_code, true);
            }else{
                mapChecked.put(pos_code,false);
            }
        }
        // The redraw re-runs getView, which reads each checkbox state back from mapChecked.
        notifyDataSetChanged();//通知UI改变数据了
    }

    private final class ViewHolder {
        private ImageView img;
        private TextView tvName;
        private CheckBox checkBox;
    }
}
