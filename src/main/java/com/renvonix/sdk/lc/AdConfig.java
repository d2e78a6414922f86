package com.renvonix.sdk.lc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * The remote ad switch, read only by store builds.
 */
public class AdConfig {

    /**
     * Set by a store build that must ask the remote switch before it shows ads.
     */
    public static boolean isHuawei = false;

    /**
     * Where the switch is read, as JSON {"isNative": true} or false.
     */
    public static String CONFIG_URL = "YOUR_AD_CONFIG_URL";

    /**
     * Reads the switch off the main thread and answers on it; false when it can't be read.
     */
    public static void getConfig(Context context, final AdConfigInterface callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isNative;
                try (InputStream in = new URL(CONFIG_URL).openStream()) {
                    String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    isNative = new JSONObject(json).optBoolean("isNative", false);
                } catch (Exception e) {
                    isNative = false;
                }
                final boolean answer = isNative;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.isAdConfig(answer);
                    }
                });
            }
        }).start();
    }
}
