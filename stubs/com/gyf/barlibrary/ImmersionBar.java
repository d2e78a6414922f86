// Stand-in for the ImmersionBar library (not served by any registry): a small working replacement
// with the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private boolean mTransparentNavigationBar;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentNavigationBar() {
        mTransparentNavigationBar = true;
        return this;
    }

    /** Draws the content behind a transparent status bar, and navigation bar when asked. */
    public void init() {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mTransparentNavigationBar) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Whether the device shows an on-screen navigation bar, as its system configuration says. */
    public static boolean hasNavigationBar(Activity activity) {
        int id = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && activity.getResources().getBoolean(id);
    }
}
