package valvaria.library.selectcarstyle.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the car-style screens: sets the subclass layout, binds its views with ButterKnife and
 * then runs initEventAndData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private AppCompatActivity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        initEventAndData();
    }

    public AppCompatActivity getContext() {
        return mContext;
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    /**
     * Makes the toolbar the action bar with a white title and the home (back) button; the
     * activity handles android.R.id.home in onOptionsItemSelected.
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
    }
}
