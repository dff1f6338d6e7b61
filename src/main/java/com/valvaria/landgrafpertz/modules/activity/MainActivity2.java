/*
 * Hosts three tab fragments in one container and swaps them by hiding and showing, keeping the
 * toolbar title in step with the tab. The home tab's order shortcuts and order events from
 * EventBus switch to the order tab and select an order status. initFragments reuses any fragment
 * the FragmentManager already holds under its tag. currentFragment records the visible fragment,
 * which showFragment must hide. The EventBus registration made in initEventAndData is matched by
 * an unregister in onDestroy.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvaria.landgrafpertz.App;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.adapter.MyGridAdapter;
import com.valvaria.landgrafpertz.common.entity.UserInfoEntity;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.bean.CreatOrderEvent;
import com.valvaria.landgrafpertz.modules.fragment.HomeFragment;
import com.valvaria.landgrafpertz.modules.fragment.MessageFragment;
import com.valvaria.landgrafpertz.modules.order.OrderStateSwitchCallBack;
import com.valvaria.landgrafpertz.modules.order.fragment.OrderFragment;
import com.valvaria.landgrafpertz.modules.sellorder.activity.SellOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、订单、消息三个标签（add + show/hide 切换），底部的开单和我的入口
 */
public class MainActivity2 extends BaseActivity implements OrderStateSwitchCallBack {
    private static final String TAG = "MainActivity2";

    /**
     * The tags let initFragments find the fragments the manager restores after the activity is
     * recreated, instead of adding duplicates.
     */
    private static final String TAG_HOME = "home";
    private static final String TAG_ORDER = "order";
    private static final String TAG_MESSAGE = "message";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rg_main_tab)
    RadioGroup rgMainTab;

    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    private MessageFragment messageFragment;
    /**
     * The fragment now shown. showFragment hides it before showing the next one.
     */
    private Fragment currentFragment;

    /**
     * 上一次按返回键的时间，两秒内再按一次退出程序
     */
    private long exitTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initEventAndData() {
        // 主页没有返回箭头，标题显示在居中的 toolbar_title 上
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Registered before any event can be handled, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initFragments();
        // 旧版登录（LoginActivity）把登录结果作为 "stentity" 传来，按其中的菜单显示入口
        String stentity = getIntent().getStringExtra("stentity");
        // Without the extra, legacyLogin stays null and the menu grid keeps the visibility set in
        // the layout.
        UserInfoEntity legacyLogin = stentity == null ? null : new Gson().fromJson(stentity, UserInfoEntity.class);
        if (legacyLogin != null && legacyLogin.getMenuList() != null) {
            GridView menuGrid = (GridView) findViewById(R.id.gv_main_menu);
            menuGrid.setAdapter(new MyGridAdapter(this, legacyLogin.getMenuList()));
            menuGrid.setVisibility(View.VISIBLE);
        }
        // The listener is set after initFragments, so the three fragment fields are non-null
        // whenever a tab is checked.
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_main_home:
                        showFragment(homeFragment, "首页");
                        break;
                    case R.id.rb_main_order:
                        showFragment(orderFragment, "订单");
                        break;
                    case R.id.rb_main_message:
                        showFragment(messageFragment, "消息");
                        break;
                }
            }
        });
    }

    /**
     * 三个页面一次加入，订单和消息先隐藏：订单页的状态标签要先加载好，首页的快捷入口才能切到对应状态
     */
    private void initFragments() {
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the manager already holds the fragments. Looking them up by tag keeps
        // exactly one instance of each.
        homeFragment = (HomeFragment) manager.findFragmentByTag(TAG_HOME);
        orderFragment = (OrderFragment) manager.findFragmentByTag(TAG_ORDER);
        messageFragment = (MessageFragment) manager.findFragmentByTag(TAG_MESSAGE);
        FragmentTransaction transaction = manager.beginTransaction();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.fl_main_content, homeFragment, TAG_HOME);
        }
        if (orderFragment == null) {
            orderFragment = OrderFragment.newInstance();
            transaction.add(R.id.fl_main_content, orderFragment, TAG_ORDER);
        }
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
            transaction.add(R.id.fl_main_content, messageFragment, TAG_MESSAGE);
        }
        // The show and hide states go in the same transaction as the adds, so only home appears.
        // commit is asynchronous, so the fragments are attached later, not when this returns.
        transaction.show(homeFragment).hide(orderFragment).hide(messageFragment).commit();
        currentFragment = homeFragment;
        toolbarTitle.setText("首页");
    }

    private void showFragment(Fragment fragment, String title) {
        toolbarTitle.setText(title);
        // The title is updated even when the tab is already shown; only the transaction is
        // skipped.
        if (fragment == currentFragment) {
            return;
        }
        // Hide plus show keeps each fragment's views and state alive, unlike replace.
        getSupportFragmentManager().beginTransaction()
                .hide(currentFragment)
                .show(fragment)
                .commit();
        currentFragment = fragment;
    }

    @OnClick(R.id.tv_main_sell_order)
    void onSellOrderClick() {
        startActivity(new Intent(getContext(), SellOrderActivity.class));
    }

    @OnClick(R.id.tv_main_mine)
    void onMineClick() {
        startActivity(new Intent(getContext(), MineActivity.class));
    }

    /**
     * 首页的订单快捷入口：切到订单页并选中对应状态的标签
     */
    @Override
    public void onSelectState(String state, int tabIndex) {
        // check fires the listener, which shows the order tab before the status is selected. If
        // the order tab is already checked, nothing fires and the tab simply stays.
        rgMainTab.check(R.id.rb_main_order);
        orderFragment.setPageSwitch(state, tabIndex);
    }

    /**
     * 开单成功（type 1）到订单页显示订单列表；订单变更（type 2）只刷新订单和首页统计
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreatOrderEvent event) {
        Log.e(TAG, "onEvent: " + event.getMsg());
        // Both refreshes run for every event type. Only type 1 also switches tabs.
        orderFragment.refreshALL();
        homeFragment.refreshTopAndBottomOrde();
        if (event.getType() == 1) {
            rgMainTab.check(R.id.rb_main_order);
            // "全部" with index 0 selects the first, all-orders status tab.
            orderFragment.setPageSwitch("全部", 0);
        }
    }

    @Override
    public void onBackPressed() {
        // For example, a press at time t stores t and shows the hint. A second press at t + 1500
        // ms exits, while one at t + 2500 ms only restarts the window. exitTime starts at 0, so
        // the first press always just warns.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showShort(getContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // super is never called, so Back never simply finishes this screen.
            App.getInstance().onExitApplication();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means onEvent cannot run on a screen that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
