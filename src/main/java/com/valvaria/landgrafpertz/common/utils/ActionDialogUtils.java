package com.valvaria.landgrafpertz.common.utils;

import android.content.Context;

import com.valvaria.landgrafpertz.common.Bean.OptionBean;
import com.valvaria.landgrafpertz.common.view.ActionSheetDialog;

import java.util.ArrayList;

/**
 * Offers a list of options (e.g. the statistic periods) as an action sheet; the picked option's
 * label and code go to the listener.
 */
public class ActionDialogUtils {

    public static void showDialog(Context context, ArrayList<OptionBean> optionList, final SheetItemClickListener listener) {
        ActionSheetDialog dialog = new ActionSheetDialog(context).builder();
        for (final OptionBean option : optionList) {
            dialog.addSheetItem(option.getName(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if (listener != null) {
                                listener.onClick(option.getName(), option.getType());
                            }
                        }
                    });
        }
        dialog.show();
    }
}
