/*
 * Shows car types as name-only rows inside the nested lists built by CarTypeDetailAdapter. Tapping
 * a row closes the shared popup, puts the search parameters for that type into CommDatas.modelMap,
 * and starts CarListActivity with a slide transition on the holding Activity.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.CommDatas;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.easeui.CarTypeListsEntity;
import com.valvaria.landgrafpertz.modules.activity.CarListActivity;

import java.util.HashMap;
import java.util.List;

public class CarTypeDetailItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarTypeListsEntity.CarType> lst;
    private Activity activity;
    private PopupWindow pop;
    /**
     * This is the id of the parent entry, and it is sent as fid when a row is tapped.
     */
    private String id;

    /**
     * This constructor leaves activity and pop null, but the click handler calls methods on both,
     * so rows built this way cannot handle a tap.
     */
    public CarTypeDetailItemAdapter(Context context, List<CarTypeListsEntity.CarType> list, String fid) {

        mContext = context;
        lst = list;

        id = fid;
    }

    public CarTypeDetailItemAdapter(Activity activity, PopupWindow pop, List<CarTypeListsEntity.CarType> list, String fid) {
        this.activity = activity;
        this.pop = pop;
        mContext = activity.getApplicationContext();
        lst = list;

        id = fid;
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        final CarTypeListsEntity.CarType mContent = lst.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.category_brand_item3, null);
            // The brand image is hidden once, when the row is inflated, and recycled rows keep it
            // hidden.
            convertView.findViewById(R.id.img_brand).setVisibility(View.GONE);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_brand_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(mContent.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // modelMap is shared static state; CarListActivity itself reads the "id" extra, so
                // the id goes into both.
                if (CommDatas.modelMap == null) {
                    // The map is created only when missing. Later taps reuse it, and put
                    // overwrites the keys below while leaving any other keys in place.
                    CommDatas.modelMap = new HashMap();
                }
                // This closes the popup opened by CarTypeAdapter, which must be non-null at this
                // point.
                pop.dismiss();
                CommDatas.modelMap.put("fid", id);
                // The city id is read through SpUtil under Constant.CITYID, with CommDatas.CITYID
                // passed as the default argument.
                CommDatas.modelMap.put("city_id", SpUtil.getString(mContext, Constant.CITYID, CommDatas.CITYID));
                CommDatas.modelMap.put("id", mContent.getId());
                // The request asks for the first page with 50 results, and the engine and year
                // filters are sent as empty strings.
                CommDatas.modelMap.put("page", "1");
                CommDatas.modelMap.put("pagesize", "50");
                CommDatas.modelMap.put("engine", "");
                CommDatas.modelMap.put("year", "");
                Intent intent = new Intent(mContext, CarListActivity.class);
                // NEW_TASK is required because startActivity is called on the application context,
                // not on an Activity. NO_HISTORY keeps CarListActivity off the back stack once the
                // user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("itemName", "车型");
                intent.putExtra("id", mContent.getId());
                mContext.startActivity(intent);
                // This must follow startActivity directly to apply to that transition. It needs
                // the Activity, because the application context has no such method.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });
        return convertView;
    }

    static final class ViewHolder {
        TextView tvTitle;

        TextView tvLetter;

    }
}
