package com.evlavan.motion.ui.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.evlavan.motion.R;
import com.evlavan.motion.ui.BaseActivity;
import com.evlavan.motion.ui.bdfragment.BdFindFragment;
import com.evlavan.motion.ui.bdfragment.BdVideoFragment;

/**
 * Home screen: the tabs 短视频 and 发现, each showing its content feed; one is shown at a time.
 */
public class HomeActivity extends BaseActivity {

    private BdVideoFragment mVideoFragment = new BdVideoFragment();
    private BdFindFragment mFindFragment = new BdFindFragment(1022);

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated: the fragments come back with their shown or hidden state; take them over.
            mVideoFragment = (BdVideoFragment) getFragmentManager().findFragmentByTag("video");
            mFindFragment = (BdFindFragment) getFragmentManager().findFragmentByTag("find");
            return;
        }
        getFragmentManager().beginTransaction()
                .add(R.id.container, mVideoFragment, "video")
                .add(R.id.container, mFindFragment, "find")
                .hide(mFindFragment)
                .commit();
    }

    @Override
    public void initListener() {
        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean video = v.getId() == R.id.tab_video;
                showTab(video ? mVideoFragment : mFindFragment, video ? mFindFragment : mVideoFragment);
            }
        };
        findViewById(R.id.tab_video).setOnClickListener(tabListener);
        findViewById(R.id.tab_find).setOnClickListener(tabListener);
    }

    private void showTab(Fragment shown, Fragment hidden) {
        getFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }

    /**
     * The video feed sees the key first while it is shown; the default runs only when it answers
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mVideoFragment.isVisible() && mVideoFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
