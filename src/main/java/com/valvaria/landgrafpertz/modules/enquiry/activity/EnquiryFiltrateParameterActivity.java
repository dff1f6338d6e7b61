package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;
import com.valvaria.landgrafpertz.common.utils.DateUtilByGushi;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.navigate.Navigate;

import java.util.Calendar;
import java.util.Date;

/**
 * 询价单搜索: collects the enquiry list filters (platform, customer, car model, plate, a date
 * range) and returns them with RESULT_OK; MineEnquiryActivity hands them to
 * EnquiryListCallBack.resetParameter. Untouched fields come back as empty strings.
 */
public class EnquiryFiltrateParameterActivity extends BaseActivity {

    public static final String TAG = "EnquiryFiltrateParameterActivity";

    public static final int SELECTED_PLATFROM_REQUEST_CODE = 100;
    public static final String INTENT_KEY_PLATFROM_DATA = "platfrom_data";
    public static final String INTENT_KEY_PLATFROM_ID = "platfrom_id";
    public static final String INTENT_RESULT_KEY_CUSTOMER = "customer";
    public static final String INTENT_RESULT_KEY_CAR_MODEL = "carModel";
    public static final String INTENT_RESULT_KEY_CAR_NUM = "carNum";
    public static final String INTENT_RESULT_KEY_START_TIME = "askStarTime";
    public static final String INTENT_RESULT_KEY_END_TIME = "askEndTime";

    Toolbar toolbar;
    TextView PlatformTv;
    EditText customerEt;
    EditText carModelEt;
    EditText carNumEt;
    TextView startDateTv;
    TextView endDateTv;

    private String platform_id = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_enquiry_filtrate_parameter;
    }

    @Override
    protected void initEventAndData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        PlatformTv = (TextView) findViewById(R.id.PlatformTv);
        customerEt = (EditText) findViewById(R.id.customerEt);
        carModelEt = (EditText) findViewById(R.id.carModelEt);
        carNumEt = (EditText) findViewById(R.id.carNumEt);
        startDateTv = (TextView) findViewById(R.id.startDateTv);
        endDateTv = (TextView) findViewById(R.id.endDateTv);
        setToolBar(toolbar, "询价单搜索");

        PlatformTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigate.startPlatFromListActivityForResult(getContext(), 1, SELECTED_PLATFROM_REQUEST_CODE);
            }
        });
        startDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(startDateTv);
            }
        });
        endDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(endDateTv);
            }
        });
        findViewById(R.id.resetBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platform_id = "";
                PlatformTv.setText("");
                customerEt.setText("");
                carModelEt.setText("");
                carNumEt.setText("");
                startDateTv.setText("");
                endDateTv.setText("");
            }
        });
        findViewById(R.id.queryBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQueryBtnClicked();
            }
        });
    }

    /**
     * Opens a date picker at the date already in textView (today when empty) and writes the
     * picked day back as yyyy-MM-dd.
     */
    private void pickDate(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        String dateStr = textView.getText().toString();
        if (!TextUtils.isEmpty(dateStr)) {
            Date date = DateUtilByGushi.strToDate2(dateStr);
            if (date != null) {
                calendar.setTime(date);
            }
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                textView.setText(DateUtilByGushi.dateToString2(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void onQueryBtnClicked() {
        String askStarTime = startDateTv.getText().toString().trim();
        String askEndTime = endDateTv.getText().toString().trim();
        if (!TextUtils.isEmpty(askStarTime) && !TextUtils.isEmpty(askEndTime)
                && askStarTime.compareTo(askEndTime) > 0) {
            ToastUtil.showShort(getContext(), "开始日期不能大于结束日期！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_PLATFROM_ID, platform_id);
        intent.putExtra(INTENT_RESULT_KEY_CUSTOMER, customerEt.getText().toString().trim());
        intent.putExtra(INTENT_RESULT_KEY_CAR_MODEL, carModelEt.getText().toString().trim());
        intent.putExtra(INTENT_RESULT_KEY_CAR_NUM, carNumEt.getText().toString().trim());
        intent.putExtra(INTENT_RESULT_KEY_START_TIME, askStarTime);
        intent.putExtra(INTENT_RESULT_KEY_END_TIME, askEndTime);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SELECTED_PLATFROM_REQUEST_CODE == requestCode && RESULT_OK == resultCode && data != null) {
            PlatfomListBean bean = (PlatfomListBean) data.getSerializableExtra(INTENT_KEY_PLATFROM_DATA);
            platform_id = bean.getId();
            PlatformTv.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        }
    }
}
