package com.evlavan.motion.ui;

import android.app.Activity;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Screen template: sets the layout, the system bars, then lets the subclass load data and wire
 * its listeners.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initImmersionBar();
        initData(savedInstanceState);
        initListener();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();
}
