/*
 * Base Fragment that inflates the layout id a subclass returns, binds its views with ButterKnife
 * once the view exists, then hands control to the subclass's initEventAndData, and unbinds in
 * onDestroyView. It keeps the Activity it was attached to and uses it for the toolbar, a single
 * reusable progress dialog and a static string store in the private "config" SharedPreferences.
 * getAccess_token reads the saved username and password from that store and requests a token
 * asynchronously. The callback saves the token and then calls the onAccessTokenSaved hook.
 */
package valvaria.library.selectcarstyle1.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valvaria.library.selectcarstyle1.model.bean.SearchBrandResposeBean;
import valvaria.library.selectcarstyle1.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle1.view.MyProgressDialog;

/**
 * <p>
 * 描述：Fragment 基类
 * 功能：封装业务基类需要的基本操作
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    protected View mView;
    /**
     * Set only in onAttach(Activity) and returned by getContext, so it is null before attachment;
     * the toolbar, dialog and preference helpers all rely on it.
     */
    private Activity context;
    private MyProgressDialog progressDialog;

    @Override
    public Activity getContext() {
        return context;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //绑定布局
        mView = inflater.inflate(getLayoutId(), null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, before initEventAndData, ensures annotated view fields are already set
        // when the subclass's setup code reads them.
        unbinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    //绑定视图layout
    protected abstract int getLayoutId();

    /**
     * 设置ToolBar
     * @param toolbar
     * @param title
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        //加载主题Activity
        ((AppCompatActivity) context).setSupportActionBar(toolbar);
        //决定左上角的图标是否可以点击
        ((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) context).getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    //业务操作
    protected abstract void initEventAndData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 显示等待框
     * @param msg
     */
    public void startLoading(String msg) {
        // The dialog is built once with the first message and then reused. For example,
        // startLoading("A") followed by startLoading("B"), with no stopLoading between them, still
        // shows "A".
        if(progressDialog == null){
            progressDialog = MyProgressDialog.createDialog(context,msg);
        }
        progressDialog.show();
    }
    /**
     * 关闭等待框
     */
    public void stopLoading() {
        if (progressDialog != null){
            progressDialog.dismiss();
            // Clearing the field makes the next startLoading build a new dialog with its own
            // message.
            progressDialog = null;
        }
    }



    /**
     * Preference
     */
    private static SharedPreferences sp;
    /**
     * Keys under which the token and the saved login are stored in the shared "config"
     * preferences.
     */
    public static String access_token = "access_token";
    public static String datausername = "datausername";
    public static String datapassword = "datapassword";

    /**
     * The SharedPreferences handle is static and created once, in private mode, by whichever of
     * getString or putString runs first.
     */
    public static String getString(Context context, String key, String defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getString(key,defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // commit writes to disk synchronously on the calling thread; its boolean result is
        // discarded.
        sp.edit().putString(key, value).commit();
    }

    public void getAccess_token(){
        // With nothing saved, both default to empty strings and the request is still sent with
        // them.
        String username = getString(getContext(), datausername, "");
        String password = getString(getContext(), datapassword, "");
        // enqueue returns at once and the result arrives later in carModelInfoCallback, so the new
        // token is not yet stored when this method returns.
        RetrofitHelper.getUDataApis().getGETNEWDATAACCESSTOKEN("mobile", "mobile", "password",password,username).enqueue(carModelInfoCallback);
    }

    /**
     * A response with no body (for example a non-2xx status) stores nothing and keeps the previous
     * token. Network failures are ignored silently. A stored token lets the fragment resend its
     * request.
     */
    Callback<SearchBrandResposeBean> carModelInfoCallback = new Callback<SearchBrandResposeBean>() {

        @Override
        public void onResponse(Call<SearchBrandResposeBean> call, Response<SearchBrandResposeBean> response) {
            SearchBrandResposeBean accessTokenBean = response.body();
            if (accessTokenBean!=null){
                putString(getContext(), access_token, accessTokenBean.getAccess_token());
                onAccessTokenSaved();
            }
        }
        @Override
        public void onFailure(Call<SearchBrandResposeBean> call, Throwable t) {
        }
    };

    /**
     * Called once a new access_token is stored; a fragment whose request got a 401 sends it again.
     */
    protected void onAccessTokenSaved() {
    }


}
