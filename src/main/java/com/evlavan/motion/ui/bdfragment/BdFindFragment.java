/*
 * Fragment that embeds a Baidu CPU content view for one channel, centered in the bound reRight
 * layout. initData builds request parameters with a random user id, regular font and dark mode
 * off, then creates the CpuAdView and adds it. The channel comes from the constructor or defaults
 * to 1022.
 */
package com.evlavan.motion.ui.bdfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobads.CpuAdView;
import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.production.cpu.CPUWebAdRequestParam;
import com.evlavan.motion.R;
import com.evlavan.motion.ui.BaseFragment;

import java.util.UUID;

public class BdFindFragment extends BaseFragment {
    @BindView(R.id.reRight)
    RelativeLayout parentLayout;
    private CpuAdView mCpuView;

    /**
     * Kept when the system recreates the fragment through the no-argument constructor.
     */
    private int ChannelID = 1022;

    public BdFindFragment() {
        super();
    }

    public BdFindFragment(int ChannelID) {
        super();
        this.ChannelID = ChannelID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bd_find;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showSelectedCpuWebPage();
    }

    @Override
    public void initListener() {

    }

    private void showSelectedCpuWebPage() {
        // userId is always null here, so every call makes a new one: a 36-character UUID loses its
        // four dashes to give 32 hex digits, and the first 16 are kept.
        String userId = null;
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
        CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        boolean nightMode = false;
        CPUWebAdRequestParam requestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(fontSize)
                .setLpDarkMode(nightMode)
                .setCustomUserId(userId)
                .build();
        mCpuView = new CpuAdView(getContext(), "YOUR_BAIDU_APP_ID", ChannelID, requestParam);

        // Wrap-content size centered in the parent, whereas the video fragment fills its parent.
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        l.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLayout.addView(mCpuView, l);

    }
}
