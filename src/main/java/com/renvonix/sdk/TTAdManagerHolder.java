/*
 * Static helper for the splash ad SDK. It holds the app and placement ids and the 5000 fetch
 * timeout, initializes the SDK at most once and checks five runtime permissions. SplashActivity
 * calls checkAndRequestPermission before loading an ad; if that returns false, the system prompt
 * is shown and the answer comes back to the activity under request code 1024. There
 * checkPermission checks the state again without prompting, and init runs before the SplashAD is
 * built.
 */
package com.renvonix.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通SDK的初始化与权限检查
 */

public class TTAdManagerHolder {
    public static final int AD_TIME_OUT = 5000;
    private static final String APP_ID = "YOUR_GDT_APP_ID";
    public static final String SPLASH_mCodeId = "YOUR_GDT_SPLASH_CODE_ID";
    public static final String NativeExpressAd_mCodeId = "YOUR_GDT_NATIVE_EXPRESS_CODE_ID";
    public static final String NativeExpressAd_mCodeId_2 = "YOUR_GDT_NATIVE_EXPRESS_CODE_ID_2";
    public static final String RewardVideo_mCodeId = "YOUR_GDT_REWARD_VIDEO_CODE_ID";

    /**
     * Set after the first GDTAdSdk.init, so repeat calls to init do nothing.
     */
    private static boolean sInit;

    public static void init(Context context) {

        doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            GDTAdSdk.init(context, APP_ID);
            sInit = true;
        }
    }

    /**
     * 动态申请一些权限
     */
    @TargetApi(23)
    public static boolean checkAndRequestPermission(Activity activity) {
        // Checks phone state, fine and coarse location, and read and write external storage one by
        // one, collecting only those not granted.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        // Example: if only the two location permissions are missing, the list has 2 entries, both
        // are requested with code 1024 and false is returned. With none missing, nothing is
        // requested and true is returned.
        if (lackedPermission.size() == 0) {
            return true;
        } else {
            // 有权限未通过，申请权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The answer arrives later in the activity's onRequestPermissionsResult, which must
            // match code 1024 to tell it apart.
            activity.requestPermissions(requestPermissions, 1024);
            return false;
        }
    }

    /**
     * 检查所需权限是否都已授予
     */
    @TargetApi(23)
    public static boolean checkPermission(Activity activity) {
        // Same five checks as checkAndRequestPermission, but it never prompts; true only when all
        // five are granted.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {
            return true;
        }
        return false;
    }

}
