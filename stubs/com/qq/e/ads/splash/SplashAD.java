// Stand-in for the GDT ad SDK (an ad service, not rebuilt): serves no ad, so every fetch answers
// onNoAD on the main thread.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener mListener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }
}
