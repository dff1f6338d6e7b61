/*
 * Dialog for choosing a quantity and a unit. In onCreate it inflates its layout, sets the
 * AmountView to start at 1 within 0 to Integer.MAX_VALUE, fills the spinner from arr and widens
 * the window to 80% of the screen width. Confirm and cancel both dismiss the dialog first and then
 * call the ClickListenerInterface, if one is set. Confirm passes the current amount and the chosen
 * unit with "/箱" appended.
 */
package com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.AmountView;

public class CustomberDialog extends Dialog {
    private TextView tvTitle, tvConfirm, tvCancel;
    private AmountView amountView;
    private Context mContext;
    private Spinner spinner;
    /**
     * These are the spinner entries. On confirm, the selected index is used to read this same
     * array again, so the spinner and the array must keep the same order.
     */
    String arr[] = {"个", "条", "根", "瓶", "桶", "盒", "只", "张", "页"};

    public CustomberDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View v1 = LayoutInflater.from(mContext).inflate(R.layout.custum_dialog_layout, null);
        setContentView(v1);
        tvTitle = v1.findViewById(R.id.title);
        tvConfirm = v1.findViewById(R.id.confirm);
        tvCancel = v1.findViewById(R.id.cancel);
        amountView = v1.findViewById(R.id.amountView);
        // The upper limit is effectively unbounded, and the count starts at 1.
        amountView.setMaX(Integer.MAX_VALUE);
        amountView.setCurrentNum(1);
        amountView.setMin(0);
        spinner = findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, arr);
        spinner.setAdapter(adapter);
        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // A 1080-pixel-wide screen, for example, gives a dialog 864 pixels wide; only the width is
        // changed.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }


    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        public void doConfirm(int number, String s);

        public void doCancel();
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // One clickListener class serves both buttons and tells them apart by view id; any
            // other id does nothing.
            switch (v.getId()) {
                case R.id.confirm:
                    dismiss();
                    if (clickListenerInterface != null) {
                        int number = amountView.getCurrentNum();
                        int selectedItemPosition = spinner.getSelectedItemPosition();
                        // For example, index 3 yields "瓶/箱".
                        String s = arr[selectedItemPosition] + "/箱";
                        clickListenerInterface.doConfirm(number,s);
                    }
                    break;
                case R.id.cancel:
                    dismiss();
                    if (clickListenerInterface != null) {
                        clickListenerInterface.doCancel();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * amountView exists only after onCreate has run init, so a call made before the dialog is
     * first shown does nothing.
     */
    public void setNumber(int number) {
        if (amountView != null) {
            amountView.setCurrentNum(number);
        }
    }
}
