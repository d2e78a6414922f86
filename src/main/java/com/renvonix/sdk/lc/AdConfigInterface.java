package com.renvonix.sdk.lc;

/**
 * Answers AdConfig.getConfig on the main thread: whether ads are switched on.
 */
public interface AdConfigInterface {
    void isAdConfig(boolean isNative);
}
