// Stand-in for the GDT ad SDK (an ad service, not rebuilt): why no ad was shown.
package com.qq.e.comm.util;

public class AdError {

    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }
}
