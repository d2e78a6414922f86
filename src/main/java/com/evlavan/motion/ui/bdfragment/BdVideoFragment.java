/*
 * Fragment that shows a Baidu CPU video channel (1085) filling the bound reRight layout, under a
 * fixed title text. initData sets the title, then builds and attaches the CpuAdView with a random
 * user id, regular font and dark mode off. onKeyDown passes key events to that view so it can
 * consume them.
 */
package com.evlavan.motion.ui.bdfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobads.CpuAdView;
import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.production.cpu.CPUWebAdRequestParam;
import com.evlavan.motion.R;
import com.evlavan.motion.ui.BaseFragment;

import java.util.UUID;

public class BdVideoFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    TextView tvTitle;
    @BindView(R.id.reRight)
    RelativeLayout parentLayout;
    private CpuAdView mCpuView;

    private int ChannelID = 1085;

    public BdVideoFragment() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bd_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("短视频");
        fetchCPUVideo();
    }

    @Override
    public void initListener() {

    }

    private void fetchCPUVideo() {
        // userId is always null, so each call makes a fresh 16-hex-digit id: the first half of a
        // UUID with its dashes removed.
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

        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        l.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLayout.addView(mCpuView, l);

    }

    /**
     * Returns true only when the CpuAdView consumes the key. initData must have run first so that
     * mCpuView is set.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mCpuView.onKeyBackDown(keyCode, event)) {
            return true;
        }
        return false;
    }
}
