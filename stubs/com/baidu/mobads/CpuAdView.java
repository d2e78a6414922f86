// Stand-in for the Baidu content SDK (an ad service, not rebuilt): an empty content view.
package com.baidu.mobads;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.baidu.mobads.production.cpu.CPUWebAdRequestParam;

public class CpuAdView extends FrameLayout {

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param) {
        super(context);
    }

    /** Returns true when the content used the key itself; this empty view never does. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
