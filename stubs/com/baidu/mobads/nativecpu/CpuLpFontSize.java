// Stand-in for the Baidu content SDK (an ad service, not rebuilt): the content's font size.
package com.baidu.mobads.nativecpu;

public enum CpuLpFontSize {
    REGULAR
}
