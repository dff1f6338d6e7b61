/*
 * A dialog for loading messages. createDialog builds one with the MyProgressDialog style and
 * layout, centres its window and sets the message text, and it also keeps the newest instance in a
 * static field. setMessage writes to this dialog's text view and returns it for chaining, while
 * setTitile sets nothing and returns the static instance.
 */
package valvaria.library.selectcarstyle.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import valvaria.library.selectcarstyle.R;

public class MyProgressDialog extends Dialog {

    /**
     * Replaced on each createDialog call, so it refers only to the most recently created dialog.
     */
    private static MyProgressDialog customProgressDialog = null;

    public MyProgressDialog(Context context){
        super(context);
    }

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static MyProgressDialog createDialog(Context context,String message){
        customProgressDialog = new MyProgressDialog(context, R.style.MyProgressDialog);
        customProgressDialog.setContentView(R.layout.myprogressdialog);
        // Centres the window on screen before it is shown.
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // setContentView must come first, since setMessage finds its text view in that layout.
        customProgressDialog.setMessage(message);

        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){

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
        // Returns the dialog from the latest createDialog call, which need not be this one if this
        // was built through a constructor.
        return customProgressDialog;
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
