/*
 * Base for support-library fragments: onCreateView inflates the subclass's layout id,
 * onViewCreated binds views with ButterKnife and then calls initEventAndData, and onDestroyView
 * releases that binding. The Activity saved in onAttach is the context for setToolBar and for the
 * static getString and putString helpers, which share one cached preferences file. getAccess_token
 * reads the saved username and password from that file and enqueues a Retrofit request. Its
 * callback stores the returned token and then calls onAccessTokenSaved, so subclasses react in
 * that hook rather than right after the call.
 */
package valvaria.library.selectcarstyle.base;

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

import valvaria.library.selectcarstyle.model.bean.SearchBrandResposeBean;
import valvaria.library.selectcarstyle.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle.view.MyProgressDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * Null until onAttach runs, so getContext, setToolBar and getAccess_token need an attached
     * fragment.
     */
    private Activity context;
//存储
    public static String datausername="datausername";
    /**
     * These are keys in the preferences file: getAccess_token reads the login under datausername
     * and datapassword, and the callback writes the token under access_token.
     */
    public static String datapassword="datapassword";
    public static String access_token="access_token";
    protected View mView;
    /**
     * Set in onViewCreated and released in onDestroyView, so it follows the view's lifetime.
     */
    private Unbinder unbinder;
    /**
     * Cached on first use by getString or putString and then reused for every fragment; both open
     * the file in private mode.
     */
    private static SharedPreferences sp;

    /**
     * 获取access_token后存储
     */
    Callback<SearchBrandResposeBean> carModelInfoCallback = new Callback<SearchBrandResposeBean>() {
        // Runs after getAccess_token; a null body stores nothing and a failure is ignored, so the
        // old token stays in place. A stored token lets the fragment resend its request.
        @Override
        public void onResponse(Call<SearchBrandResposeBean> call, Response<SearchBrandResposeBean> response) {
            // Retrofit gives a null body for a non-2xx status, so only a successful, parsed reply
            // gets stored.
            SearchBrandResposeBean listBeans = response.body();
            if (listBeans != null) {
                // commit finishes the write before onAccessTokenSaved runs, so the hook can read
                // the new token through getString.
                putString(getContext(),access_token,listBeans.getAccess_token());//存储
                onAccessTokenSaved();
            }
        }
        @Override
        public void onFailure(Call<SearchBrandResposeBean> call, Throwable t) {
        }
    };

    /**
     * 获得Context
     */
    public Activity getContext() {
        // Returns the stored Activity in place of the base Fragment context, so callers get an
        // Activity type.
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
        mView = inflater.inflate(getLayoutId(), null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定view
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so subclasses can use their bound fields here.
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /**
     * The host must be an AppCompatActivity, because the stored context is cast to one; the
     * toolbar becomes its action bar with a white title and with both the up and home icons off.
     */
    protected void setToolBar(Toolbar toolBar, String title) {

        toolBar.setTitle(title);
        toolBar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) context).setSupportActionBar(toolBar);
        ((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) context).getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    private MyProgressDialog progressDialog;

    public void startLoading(String str) {
    }

    /**
     * desc:关闭加载框
     */
    public void stopLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public static String getString(Context context, String strKey, String strDefault) {
        if (sp==null){
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getString(strKey, strDefault);
    }

    public static void  putString(Context context, String strKey, String strData) {
        if (sp==null){
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putString(strKey, strData).commit();
    }
    /**
     * desc:获取UQIData接口服务的的access_token值
     */
    public void getAccess_token() {
        // Missing credentials become empty strings, and the request is still sent with them.
        String username=getString(getContext(),datausername,"");
        String password=getString(getContext(),datapassword,"");
        // Password is passed before username here, so any change to that API's parameters must
        // keep the two in step.
        Call<SearchBrandResposeBean> call = RetrofitHelper.getUDataApis().getGETNEWDATAACCESSTOKEN("mobile","mobile","password",password,username);
        // enqueue returns at once; the token arrives later, in carModelInfoCallback.
        call.enqueue(carModelInfoCallback);
    }

    /**
     * Called once a new access_token is stored; a fragment whose request got a 401 sends it again.
     */
    protected void onAccessTokenSaved() {
    }
}
