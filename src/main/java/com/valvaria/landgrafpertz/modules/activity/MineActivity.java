/*
 * A personal screen that shows the stored username and current cache size, and routes row taps to
 * change-password, about, cache clearing and logout. The activity is its own click listener, and
 * onClick switches on the view id. Cache clearing and logout first go through confirmation dialogs
 * built from DialogUtils. Logout signs out of the Hyphenate chat client, and only on success
 * clears shared preferences and opens LoginActivity2. onHandlerThread reacts to message codes 8000
 * and 8001 by starting an update or showing toasts.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.CheckUpdateEntity;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.DataCleanManager;
import com.valvaria.landgrafpertz.common.utils.DialogUtils;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.utils.UpdateUtils;
import com.valvaria.landgrafpertz.common.view.MyCircleView;
import com.valvaria.landgrafpertz.modules.BaseActivity;

public class MineActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "as";
    /**
     * Kept as a field because the clear-cache confirmation rewrites it with the size measured
     * after deletion.
     */
    private TextView clear;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView is the base-class hook; the layout must be set before init so its findViewById
        // calls find the views.
        setContentView(R.layout.activity_mine);
        init();
    }

    private void init() {
        LinearLayout common_title_back = (LinearLayout) findViewById(R.id.common_title_back);
        common_title_back.setVisibility(View.VISIBLE);
        common_title_back.setOnClickListener(this);
        TextView title_name = (TextView)findViewById(R.id.title_name);
        title_name.setText("我的");
        MyCircleView myCircleView = (MyCircleView) findViewById(R.id.iv_my_avatar);
        myCircleView.setCircleRadiu(-1);
        TextView username = (TextView)findViewById(R.id.username);
        // Shows an empty string when nothing is stored under Constant.USERNAME.
        username.setText(SpUtil.getString(this, Constant.USERNAME, ""));

        clear = (TextView) findViewById(R.id.clear);
        // Measuring the cache size may throw; a failure is only printed, and the label keeps its
        // layout text.
        try {
            clear.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All four rows and the back button share this one listener, so each id must have a case
        // in onClick.
        findViewById(R.id.rl_update_pwd).setOnClickListener(this);
        findViewById(R.id.rl_about_us).setOnClickListener(this);
        findViewById(R.id.rl_clean_cache).setOnClickListener(this);
        findViewById(R.id.rl_loginout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.rl_update_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutOurActivity.class));
                break;
            case R.id.rl_clean_cache:
                AlertDialog.Builder builder2 = DialogUtils.getAlertDialog(this, true);
                AlertDialog alertDialog = builder2.setTitle("提示").setMessage("确定清除缓存吗？")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The four clean-ups run in this order, then the size is measured
                                // again so the label reflects what remains.
                                DataCleanManager.clearAllCache(MineActivity.this);
                                DataCleanManager.cleanInternalCache(MineActivity.this);
                                DataCleanManager.cleanExternalCache(MineActivity.this);
                                DataCleanManager.cleanApplicationData(MineActivity.this);
                                try {
                                    clear.setText(DataCleanManager.getTotalCacheSize(MineActivity.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                alertDialog.show();
                break;
            case R.id.rl_loginout:

                AlertDialog.Builder builder = DialogUtils.getAlertDialog(this, true);
                // Reuses the alertDialog variable declared in the clear-cache case, because all
                // cases of the switch share one scope; it is assigned here before use.
                alertDialog = builder.setTitle("提示").setMessage("确定退出该账号?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Preferences are cleared and login is opened only in onSuccess.
                                // The task is cleared and this screen is finished there, so it does
                                // not stay in the back stack behind the login activity.
                                EMClient.getInstance().logout(true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e(TAG, "环信退出成功");
                                        DataCleanManager.cleanSharedPreference(MineActivity.this);
                                        Intent intent = new Intent(MineActivity.this, LoginActivity2.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        // On failure only a log line is written, and the user
                                        // stays signed in to this screen.
                                        Log.e(TAG, "环信退出失败");
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {
                                        // Progress callbacks log the same text as a failure and
                                        // take no other action.
                                        Log.e(TAG, "环信退出失败");
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                alertDialog.show();
                break;
        }
    }

    @Override
    protected void onHandlerThread(Message msg) {
        super.onHandlerThread(msg);
        // Runs after the base class has handled the message. Only 8000 and 8001 are acted on, and
        // other codes are ignored here.
        switch (msg.what) {
            case 8000:
                // For 8000, obj must be a CheckUpdateEntity. A result of exactly "YES" hands it to
                // UpdateUtils, and any other result toasts the latest version string.
                CheckUpdateEntity mEntity = (CheckUpdateEntity) msg.obj;
                if (mEntity.getResult().equals("YES")) {
                    UpdateUtils.onUpdateHandler(this, mEntity);
                } else {
                    ToastUtil.show(this, "当前已经是最新版本【" + mEntity.getLatestVersion() + "】");
                }

                break;
            case 8001:
                // For 8001, obj must be a String, which is shown as a toast.
                ToastUtil.show(this, (String) msg.obj);
                break;
            default:
                break;
        }

    }

}
