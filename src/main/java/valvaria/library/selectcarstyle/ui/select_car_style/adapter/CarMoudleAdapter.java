/*
 * Turns a list of car models into one text row each, labelled by getUqiCheCodeNameNew. It keeps
 * the caller's list itself, so edits to that list appear once the ListView is refreshed.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import valvaria.library.selectcarstyle.R;
import valvaria.library.selectcarstyle.model.bean.CarThirdBean;

/**
 * 车型列表（ListView）：每行显示一个车型的名称
 */
public class CarMoudleAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarThirdBean.CarModelListBean> carModelList;

    public CarMoudleAdapter(Context context, List<CarThirdBean.CarModelListBean> carModelList) {
        this.mContext = context;
        this.carModelList = carModelList;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so getItem and getView are not reached.
        return carModelList == null ? 0 : carModelList.size();
    }

    @Override
    public CarThirdBean.CarModelListBean getItem(int position) {
        return carModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; attach is false because the ListView adds
        // the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_car_style_expandablelist_item, parent, false);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.carBrandChildNameTv);
        nameTv.setText(getItem(position).getUqiCheCodeNameNew());
        return convertView;
    }
}
