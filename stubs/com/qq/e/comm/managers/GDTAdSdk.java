// Stand-in for the GDT ad SDK (an ad service, not rebuilt): lets the app's init call run.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
