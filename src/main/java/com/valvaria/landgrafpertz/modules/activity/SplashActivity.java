/*
 * Fades the splash image in from 0.2 to full opacity over 500 ms. When the animation ends, it
 * chooses the next screen from values stored in SpUtil and then finishes.
 */
package com.valvaria.landgrafpertz.modules.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;

public class SplashActivity extends BaseActivity {
	private ImageView iv_splash;
	private static final String TAG=SplashActivity.class.getSimpleName();
	@Override
	protected int getLayout() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initEventAndData() {
		iv_splash = (ImageView) findViewById(R.id.imageView1);
		startAnimation(iv_splash);

	}

	private void startAnimation(ImageView view) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
		alphaAnimation.setDuration(500);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {

				String userName = SpUtil.getString(getContext(), Constant.USERNAME, "");
				String password = SpUtil.getString(getContext(), Constant.PASSWORD, "");
				// The main screen is opened only when a user name is stored, no password is stored
				// and login data is stored. Every other combination opens the login screen.
				if(!TextUtils.isEmpty(userName)&&TextUtils.isEmpty(password)){
					Log.e(TAG,"onAnimationEnd执行跳转主页的流程 ");
					//本地保存有登录数据则进入主页面，否则进入登陆页面
					String loginData = SpUtil.getString(getContext(), Constant.LOGIN_DATA, null);
					if (TextUtils.isEmpty(loginData)){		//跳转到登陆页面
						Intent intent=new Intent(getContext(),LoginActivity2.class);
						startActivity(intent);
					}else {		//跳转到主页面
						Intent intent=new Intent(getContext(),MainActivity2.class);
						startActivity(intent);
					}

				}else{
					Log.e(TAG,"onAnimationEnd执行登录流程");
					Intent intent=new Intent(getContext(),LoginActivity2.class);
					startActivity(intent);
				}

				// Finishing here takes the splash screen off the back stack whichever screen was
				// started.
				finish();
			}
		});
		// With a null view the animation never starts, so onAnimationEnd never runs and no next
		// screen is opened.
		if(view!=null){
			view.startAnimation(alphaAnimation);
		}
		

	}
}
