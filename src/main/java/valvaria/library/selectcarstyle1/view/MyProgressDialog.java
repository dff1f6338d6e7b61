package valvaria.library.selectcarstyle1.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import valvaria.library.selectcarstyle1.R;

public class MyProgressDialog extends Dialog {

    /**
     * Static; createDialog does not store the dialog here, so no Context is retained.
     */
    private static MyProgressDialog customProgressDialog = null;

    public MyProgressDialog(Context context){
        super(context);
    }

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Always builds a new dialog.
     */
    public static MyProgressDialog createDialog(Context context,String message){
        MyProgressDialog customProgressDialog = new MyProgressDialog(context, R.style.MyProgressDialog);
        customProgressDialog.setContentView(R.layout.myprogressdialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // An empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            customProgressDialog.setMessage(message);
        }

        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){

        // Does nothing in either branch; there is no other behavior on focus change.
        if (customProgressDialog == null){

            return;
        }
    }


    /**
     *
     * [Summary]
     *       setTitile 不设置标题，直接返回当前对话框
     */
    public MyProgressDialog setTitile(String strTitle){
        // Ignores strTitle and returns this dialog.
        return this;
    }

    /**
     *
     * [Summary]
     *       setMessage 提示内容
     */
    public MyProgressDialog setMessage(String strMessage){
        // Acts on this dialog; when the layout lacks the text view the
        // message is silently dropped.
        TextView tvMsg = (TextView)findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null){
            tvMsg.setText(strMessage);
        }

        return this;
    }
}
