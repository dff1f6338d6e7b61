/*
 * Change-password form: on the button click it reads three fields, checks them in order and, when
 * all pass, sends the old and new password with the stored user name through TZDataBase.changepwd,
 * handing over mHandler for the reply. The handler closes the screen with a success toast on
 * message 3000 and shows the string carried in msg.obj on 3001.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.TZDataBase;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.ContainsEmojiEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {
    private ContainsEmojiEditText editoldpasswords;
    private ContainsEmojiEditText editnewpasswwd;
    private ContainsEmojiEditText editconfirmpasswwd;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, toolbar_title, "修改密码");
        // 初始化控件
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        editoldpasswords = (ContainsEmojiEditText) findViewById(R.id.edit_old_passwords);
        editnewpasswwd = (ContainsEmojiEditText) findViewById(R.id.edit_new_passwwd);
        editconfirmpasswwd = (ContainsEmojiEditText) findViewById(R.id.edit_confirm_passwwd);
        // Only the change button gets this activity as its click listener here.
        findViewById(R.id.change_pwd_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                finish();
                break;
            case R.id.change_pwd_btn:
                // 请求网络数据
                String old_pw;
                String new_pw;
                String confirm_pw;
                // The old password is taken as typed while the new and confirm fields are trimmed,
                // so a new " abc" and a confirm "abc" both become "abc" and match.
                old_pw = editoldpasswords.getText().toString();
                new_pw = editnewpasswwd.getText().toString().trim();
                confirm_pw = editconfirmpasswwd.getText().toString().trim();
                // Checks run in this order and the first failing one shows its toast and returns;
                // a blank old password of spaces is not empty and passes.
                if (TextUtils.isEmpty(old_pw)) {
                    ToastUtil.show(this, R.string.old_pwd_isnull);
                    return;
                } else if (TextUtils.isEmpty(new_pw)) {
                    ToastUtil.show(this, R.string.new_pwd_isnull);
                    return;
                } else if (TextUtils.isEmpty(confirm_pw)) {
                    ToastUtil.show(this, R.string.affirm_pwd_isnull);
                    return;
                } else if (!TextUtils.equals(new_pw, confirm_pw)) {
                    ToastUtil.show(this, R.string.new_affirm_pwd);
                    return;
                } else {
                    // 访问网络
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("oldpasswd", old_pw);
                    map.put("newpasswd", new_pw);
                    // Falls back to an empty user name when none is stored under
                    // Constant.USERNAME.
                    map.put("userName", SpUtil.getString(this, Constant.USERNAME, ""));
                    // No result is read here; the outcome comes back later as a message to
                    // mHandler.
                    TZDataBase.getInstance().changepwd(this, mHandler, map);
                }
                break;
        }
    }

    /**
     * Created with no looper argument during construction on the main thread, so handleMessage
     * runs on the main thread and may update the UI.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 正确返回
                case 3000:
                    finish();
                    ToastUtil.show(getContext(), "密码修改成功");
                    break;
                // 接口错误返回
                case 3001:
                    // msg.obj must be a String for this reply; any other type fails this cast.
                    String str = (String) msg.obj;
                    ToastUtil.show(getContext(), str);
                    break;
                // Other message codes are ignored and the screen stays open.
                default:
                    break;
            }
        }
    };
}
