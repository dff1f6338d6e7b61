/*
 * Shows a status history as a vertical step view, built from JSON lists passed as intent extras.
 * The "flag" extra selects which extra is parsed and into which entity type. Each parsed record
 * becomes one step whose text is a message line followed by a time line. The same chained call
 * then sets the completed position, the colors and the icons.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.entity.OrderDetialsEntity;
import com.valvaria.landgrafpertz.common.entity.TransitionDetialsEntity;
import com.valvaria.landgrafpertz.common.view.VerticalStepView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StateDetialActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private VerticalStepView mSetpview0;
    /**
     * "1" parses "logs" as order log records, "2" parses "logs" as transition log records, and "3"
     * parses "moneylogs" as money audit records.
     */
    private String flag;

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, toolbar_title, "状态详情");
        init();
        Loaddata();
    }

    private void init() {
        mSetpview0 = (VerticalStepView) findViewById(R.id.step_view0);
    }

    private void Loaddata() {

        Intent intent = getIntent();
        String data = intent.getStringExtra("logs");
        String moneyData = intent.getStringExtra("moneylogs");
        flag = intent.getStringExtra("flag");
        //流程数据
        List<String> msgs = new ArrayList<String>();
        // flag must be present, since equals is called on it directly. Any value other than "1",
        // "2" or "3" leaves msgs empty.
        if (flag.equals("1")) {
            Type listType = new TypeToken<List<OrderDetialsEntity.LogsBean>>() {
            }.getType();
            Gson gson = new Gson();
            // Gson returns null for a null string, so the chosen extra must hold a JSON array for
            // lst.size() to work.
            List<OrderDetialsEntity.LogsBean> lst = gson.fromJson(data, listType);
            for (int i = 0; i < lst.size(); i++) {
                msgs.add(lst.get(i).getMsg() + "\n" + lst.get(i).getLogTime());
            }
        }
        if (flag.equals("2")) {
            Type listType = new TypeToken<List<TransitionDetialsEntity.LogsBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<TransitionDetialsEntity.LogsBean> lst = gson.fromJson(data, listType);
            for (int i = 0; i < lst.size(); i++) {
                // Transition logs use optMsg and time where order logs use msg and logTime. Both
                // produce the same "message\ntime" step text.
                msgs.add(lst.get(i).getOptMsg() + "\n" + lst.get(i).getTime());
            }
        }
        if (flag.equals("3")) {
            Type listType = new TypeToken<List<TransitionDetialsEntity.MoneyBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<TransitionDetialsEntity.MoneyBean> lsts = gson.fromJson(moneyData, listType);
            for (int i = 0; i < lsts.size(); i++) {
                // The audit status value is shown as the step's first line, concatenated as it is.
                msgs.add(lsts.get(i).getAudit_status() + "\n" + lsts.get(i).getAudit_time());
            }
        }
        // The completed position is the step count minus 3. For example, 5 steps give position 2,
        // and fewer than 3 steps give a negative value.
        mSetpview0
                .setStepsViewIndicatorComplectingPosition(msgs.size() - 3)//设置完成的步数
                .reverseDraw(true)
                .setStepViewTexts(msgs)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.red))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, android.R.color.black))//设置StepsView完成文字的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.black))//设置StepsView未完成文字的颜色
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.complted1))//设置StepsViewIndicator完成时的图标
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_icon1))//设置StepsViewIndicator默认时的图标
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.attention));//设置StepsViewIndicator警告时的图标

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_state_detial;
    }
}
