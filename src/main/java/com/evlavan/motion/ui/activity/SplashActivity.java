/*
 * Splash screen that, once the user has accepted the terms (stored as the "isAggrer" preference),
 * asks for permissions, shows a splash ad and then opens HomeActivity. Before acceptance, onResume
 * shows an agreement dialog that cannot be cancelled; its OK handler saves acceptance and starts
 * the same ad path that initData uses for users who already agreed. Every exit goes through
 * goToMainActivity: the ad is dismissed, no ad arrives, permissions are refused, or the AdConfig
 * callback reports false. goToMainActivity is gated by mForceGoMain, which onResume sets and
 * onPause clears, so navigation asked for while paused waits until the next resume.
 */
package com.evlavan.motion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.ShowUserDialog;
import com.renvonix.sdk.TTAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.lc.AdConfigInterface;
import com.gyf.barlibrary.ImmersionBar;
import com.evlavan.motion.R;
import com.evlavan.motion.ui.BaseActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends BaseActivity {

    private FrameLayout mSplashContainer;

    private SplashAD splashAD;

    private MessageDialog mAgreeDialog;

    /**
     * Set at the end of onResume and cleared in onPause; a goToMainActivity call that finds it
     * false only sets it, and the next onResume then does the navigation.
     */
    private boolean mForceGoMain;
    private SpAdListener mSpAdListener = new SpAdListener();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.with(this).transparentNavigationBar().init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSplashContainer = findViewById(R.id.splash_container);
        mSplashContainer.removeAllViews();
        // Only users who already accepted start the ad here; first-time users reach loadSplashAd
        // from the dialog's OK handler instead.
        if ((Boolean)SharedPreferencesHelper.get(this, "isAggrer",false)) {
            // On this branch the AdConfig callback decides: true loads the ad, false skips
            // straight to the main screen.
            if (AdConfig.isHuawei) {
                AdConfig.getConfig(this, new AdConfigInterface() {
                    @Override
                    public void isAdConfig(boolean isNative) {
                        if (isNative) {
                            loadSplashAd();
                        } else {
                            goToMainActivity();
                        }
                    }
                });
            } else {
                loadSplashAd();
            }
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * When the flag is false this only arms it. Example: the ad is dismissed while the activity is
     * paused, so the flag goes false to true; the next onResume sees true and calls this again,
     * which starts HomeActivity and finishes the splash.
     */
    public void goToMainActivity() {
        if (mForceGoMain) {
            Log.e("xxxxxxxxxxxx", "xxxxxxxxx222222222222222");
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            finish();
        } else {
            mForceGoMain = true;
        }
    }

    /**
     * Back does nothing, so the splash can only be left through goToMainActivity.
     */
    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog is shown once and stays open across resumes until the OK handler writes isAggrer.
        if (!(Boolean)SharedPreferencesHelper.get(this, "isAggrer",false) && mAgreeDialog == null) {
            // DialogSettings fields are static, so these style and theme choices also apply to any
            // dialog shown later, not just this one.
            DialogSettings.init();
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            DialogSettings.theme = DialogSettings.THEME.LIGHT;
            DialogSettings.tipTheme = DialogSettings.THEME.DARK;

            mAgreeDialog = MessageDialog.show(SplashActivity.this, "温馨提示", "", "同意")
                .setCustomView(R.layout.layout_custom_agrdialog, new MessageDialog.OnBindView() {
                    @Override
                    public void onBind(final MessageDialog dialog, View v) {
                        TextView mTvMsg = v.findViewById(R.id.mTvMsg);
                        mTvMsg.setMovementMethod(LinkMovementMethod.getInstance());//不设置控件不响应点击
                        mTvMsg.setText(ShowUserDialog.getClickableSpan(SplashActivity.this));
                    }
                }).setTitle("温馨提示")
                .setCancelable(false).setOkButton("同意", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // Saved before loading so that later launches take the initData path and never
                    // build this dialog.
                    SharedPreferencesHelper.put(SplashActivity.this, "isAggrer", true);
                    if (AdConfig.isHuawei) {
                        AdConfig.getConfig(SplashActivity.this, new AdConfigInterface() {
                            @Override
                            public void isAdConfig(boolean isNative) {
                                if (isNative) {
                                    loadSplashAd();
                                } else {
                                    goToMainActivity();
                                }
                            }
                        });
                    } else {
                        loadSplashAd();
                    }

                    // Returning false lets the dialog library close the dialog after OK.
                    return false;
                }
            }).setCancelButton("暂不同意").setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    Toast.makeText(SplashActivity.this, "请必须要同意全部条款后才能使用我们的产品", Toast.LENGTH_LONG).show();
                    // Returning true keeps the dialog open, so declining only shows the toast and
                    // the user stays on the agreement.
                    return true;
                }
            });
        } else {
            // A true flag at this point means goToMainActivity was called while paused, so that
            // navigation is carried out now.
            if (mForceGoMain) {
                goToMainActivity();
            }
        }

        // Set only after the check above, so a fresh start (flag still false) never navigates from
        // onResume itself.
        mForceGoMain = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mForceGoMain = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1024 is the request code used by TTAdManagerHolder.checkAndRequestPermission. The
        // current permission state is checked again instead of reading grantResults, and a missing
        // permission or any other request code skips the ad.
        if (requestCode == 1024 && TTAdManagerHolder.checkPermission(this)) {
            loadSplashAd();
        } else {
            goToMainActivity();
        }
    }

    private void loadSplashAd() {
        Log.e("xxxxxxxxxxxx","xxxxxxxxx111111111111111");
        // Missing permissions are asked for first; a granted result calls this again.
        if (!TTAdManagerHolder.checkAndRequestPermission(this)) {
            return;
        }
        // Runs the SDK setup only on the first call, through its sInit flag.
        TTAdManagerHolder.init(this);
        splashAD = new SplashAD(this, TTAdManagerHolder.SPLASH_mCodeId, mSpAdListener, TTAdManagerHolder.AD_TIME_OUT);
        splashAD.fetchAndShowIn(mSplashContainer);//用于加载广告，完成广告的拉取与展示。
    }

    /**
     * Only dismissal and no-ad matter. Both go through goToMainActivity, so an ad that ends while
     * the activity is paused still waits for onResume; the other callbacks are left empty.
     */
    private class SpAdListener implements SplashADListener {

        @Override
        public void onADDismissed() {
            goToMainActivity();
        }

        @Override
        public void onNoAD(AdError adError) {
            goToMainActivity();
        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADLoaded(long expireTimestamp) {

        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADTick(long leftTime) {

        }
    }
}
