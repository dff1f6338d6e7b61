/*
 * Shows a centred loading dialog built from a styled layout. createDialog keeps the instance it
 * builds in a static field, and setMessage and setTitile both act on and return that last-built
 * instance, so createDialog must run before either of them.
 */
package com.solderel.userregisterlibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.solderel.userregisterlibrary.R;

public class MyProgressDialog extends Dialog {
    /**
     * Set by each createDialog call, and a later call replaces it, so setMessage targets the
     * newest dialog even when called on another instance.
     */
    private static MyProgressDialog customProgressDialog = null;

    public MyProgressDialog(Context context){
        super(context);
    }
    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static MyProgressDialog createDialog(Context context){
        customProgressDialog = new MyProgressDialog(context, R.style.MyProgressDialog);
        customProgressDialog.setContentView(R.layout.myprogressdialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){

        if (customProgressDialog == null){
            return;
        }
    }

    /**
     * 标题（未使用，直接返回对话框）
     */
    public MyProgressDialog setTitile(String strTitle){
        return customProgressDialog;
    }

    /**
     * 设置提示内容
     */
    public MyProgressDialog setMessage(String strMessage){
        // If the layout has no message view, the text is skipped and the dialog is still returned.
        TextView tvMsg = (TextView)customProgressDialog.findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null){
            tvMsg.setText(strMessage);
        }

        return customProgressDialog;
    }
}
