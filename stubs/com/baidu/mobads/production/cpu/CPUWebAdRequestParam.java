// Stand-in for the Baidu content SDK (an ad service, not rebuilt): a content request's options.
package com.baidu.mobads.production.cpu;

import com.baidu.mobads.nativecpu.CpuLpFontSize;

public class CPUWebAdRequestParam {

    public static class Builder {

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
