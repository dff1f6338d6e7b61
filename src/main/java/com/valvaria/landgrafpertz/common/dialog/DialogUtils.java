/*
 * Creates dialogs through getInstance, which also stores the new instance in the static dialog
 * field used by BaseDialog. dialogSuerOrCancel shows a centered message with two buttons and
 * reports 0 or 1 to a listener. dialogArea shows a bottom three-wheel province, city and district
 * picker fed by BaseDialog's static area data, so preDatas must have loaded it first. Each method
 * sets the content and window, wires listeners, then shows.
 */
package com.valvaria.landgrafpertz.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.dialog.bean.AreaIds;
import com.valvaria.landgrafpertz.common.dialog.wheel.ArrayWheelAdapter;
import com.valvaria.landgrafpertz.common.dialog.wheel.click.AreaListener;
import com.valvaria.landgrafpertz.common.dialog.wheel.click.Constant;
import com.valvaria.landgrafpertz.common.dialog.wheel.click.MyOnClickListener;
import com.valvaria.landgrafpertz.common.dialog.wheel.click.OnClickDialogItemListener;
import com.valvaria.landgrafpertz.common.dialog.wheel.other.OnWheelChangedListener;
import com.valvaria.landgrafpertz.common.dialog.wheel.other.WheelView;

public class DialogUtils extends BaseDialog implements Constant {
    /**
     * Each constructor sets the context and inflater that BaseDialog's setContentView and area
     * helpers read.
     */
    public DialogUtils(Context context) {
        super(context);
        super.setDialogContext(context);
        super.inflater = LayoutInflater.from(context);
    }

    public DialogUtils(Context context, int themeResId) {
        super(context, themeResId);
        super.setDialogContext(context);
        super.inflater = LayoutInflater.from(context);
    }

    protected DialogUtils(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        super.setDialogContext(context);
        super.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the shared dialog on every call, so content, window and show calls target the
     * instance created last.
     */
    static public DialogUtils getInstance(Context context, int themeResId) {
        dialog = new DialogUtils(context, themeResId);
        return dialog;
    }

    public void dialogSuerOrCancel(String message,
                                   final OnClickDialogItemListener listener) {
        super.setContentView(R.layout.dialog_suer_or_cancel);
        super.initWindow(Gravity.CENTER, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, R.style.animation_fade);
        TextView txv_message = (TextView) getView().findViewById(R.id.txv_message);
        txv_message.setText(message);
        final Button btn_sure = (Button) getView().findViewById(R.id.btn_suer);
        final Button btn_cancel = (Button) getView().findViewById(R.id.btn_cancel);
        MyOnClickListener doClick = new MyOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.dismiss();
                // Cancel reports 1 and sure reports 0; the dialog is dismissed first, and a null
                // listener only closes it.
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (listener != null) {
                            listener.onClick(1);
                        }
                        break;

                    case R.id.btn_suer:
                        if (listener != null) {
                            listener.onClick(0);
                        }
                        break;
                }
            }
        };
        btn_sure.setOnClickListener(doClick);
        btn_cancel.setOnClickListener(doClick);
        // Back press and outside taps cannot close it, so the user must choose a button.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dialogArea(final AreaListener areaListener) {
        super.setContentView(R.layout.dialog_area);
        super.initWindow(Gravity.BOTTOM, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                R.style.animation_fade);
        final WheelView whl_province = (WheelView) getView().findViewById(R.id.whl_province);
        final WheelView whl_city = (WheelView) getView().findViewById(R.id.whl_city);
        final WheelView whl_district = (WheelView) getView().findViewById(R.id.whl_district);
        // A province change refills cities and districts, and a city change refills districts. A
        // district change only records the district at the new index of the current city's list.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == whl_province) {
                    updateCities(getDialogContext(), whl_province, whl_city, whl_district);
                } else if (wheel == whl_city) {
                    updateAreas(getDialogContext(), whl_city, whl_district);
                } else if (wheel == whl_district) {
                    currentDistrictName = districtDatasMap.get(currentCityName.getName()).get(
                            newValue);
                }
            }
        };
        // The adapter reads the static province list filled by preDatas.
        ArrayWheelAdapter<AreaIds> provinceAdapter = new ArrayWheelAdapter<>(getDialogContext(),
                provinceDatas);
        whl_province.setViewAdapter(provinceAdapter);
        // 设置可见条目数量
        whl_province.setVisibleItems(7);
        whl_city.setVisibleItems(7);
        whl_district.setVisibleItems(7);
        // Fills the city and district wheels for the initial province before the change listeners
        // are attached.
        updateCities(getDialogContext(), whl_province, whl_city, whl_district);
        updateAreas(getDialogContext(), whl_city, whl_district);
        whl_province.addChangingListener(listener);
        whl_city.addChangingListener(listener);
        whl_district.addChangingListener(listener);
        Button btn_sure = (Button) getView().findViewById(R.id.btn_sure);
        Button btn_cancel = (Button) getView().findViewById(R.id.btn_cancel);
        MyOnClickListener doClick = new MyOnClickListener() {
            @Override
            public void doClick(View v) {
                // Dismisses first. Cancel only closes; sure passes the current province, city and
                // district picks.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        break;

                    case R.id.btn_sure:
                        if (areaListener != null) {
                            areaListener.area(currentProviceName, currentCityName,
                                    currentDistrictName);
                        }
                        break;
                }
            }
        };
        btn_sure.setOnClickListener(doClick);
        btn_cancel.setOnClickListener(doClick);
        // Cancelable, so a back press closes the picker without calling areaListener.
        dialog.setCancelable(true);
        dialog.show();
    }
}
