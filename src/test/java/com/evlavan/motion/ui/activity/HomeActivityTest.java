/*
 * Robolectric tests of the home screen as the splash opens it: the video feed is shown first with
 * content filling its area, the find tab shows its feed centred, tab switching still works after a
 * recreate, and the back key goes to the video feed only while that feed is shown.
 */
package com.evlavan.motion.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.baidu.mobads.CpuAdView;
import com.evlavan.motion.R;
import com.evlavan.motion.ui.bdfragment.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** HomeActivity as the splash starts it on a later launch. */
    private static HomeActivity home() throws Exception {
        // laterLauncher(true) stores consent and grants the permissions, so the splash goes home
        // without a prompt; idling the main looper runs its posted work before the started intent
        // is read.
        SplashActivity splash = SplashActivityTest.laterLauncher(true).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Home is built from the exact intent the splash started, not from a fresh one.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The feed's content view, which the fragment adds to its bound reRight. */
    private static View content(Fragment feed) {
        RelativeLayout reRight = feed.getView().findViewById(R.id.reRight);
        assertEquals(1, reRight.getChildCount());
        assertTrue(reRight.getChildAt(0) instanceof CpuAdView);
        return reRight.getChildAt(0);
    }

    private static boolean backTakenByDefault(HomeActivity home) {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Every back press must be consumed; Activity's default onKeyDown starts tracking a back
        // key, which sets FLAG_START_TRACKING, while a key the feed took never reaches it and
        // leaves the flag clear.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        return (back.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0;
    }

    @Test
    public void videoTabShowsTheVideoFeed() throws Exception {
        // The fragments come back in the order HomeActivity added them: index 0 is the video feed,
        // index 1 the find feed.
        List<Fragment> feeds = home().getFragmentManager().getFragments();
        BdVideoFragment video = (BdVideoFragment) feeds.get(0);
        assertTrue(video.isVisible());
        assertTrue(feeds.get(1).isHidden());
        assertEquals("短视频", ((TextView) video.getView().findViewById(R.id.viewpager)).getText().toString());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content(video).getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.height);

        // A plain launch followed by recreate drives HomeActivity's restore branch, where the
        // fragments are taken back by tag rather than added again.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        again.findViewById(R.id.tab_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feeds = again.getFragmentManager().getFragments();
        // Two and not four, so recreating must not add a second pair of feeds.
        assertEquals(2, feeds.size());
        assertTrue(feeds.get(1).isVisible());
    }

    @Test
    public void findTabShowsTheFindFeedCentred() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tab_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> feeds = home.getFragmentManager().getFragments();
        BdFindFragment find = (BdFindFragment) feeds.get(1);
        assertTrue(find.isVisible());
        assertTrue(feeds.get(0).isHidden());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content(find).getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, params.width);
        // Unlike the video feed's content, which fills its area, the find feed's content keeps its
        // own width and is centred.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_IN_PARENT));
    }

    @Test
    public void backKeyGoesToTheShownVideoFeedFirst() throws Exception {
        HomeActivity home = home();
        // The view already bound answers false, so the key falls through to the default.
        assertTrue(backTakenByDefault(home));

        BdVideoFragment video = (BdVideoFragment) home.getFragmentManager().getFragments().get(0);
        // The bound view is swapped by reflection for one that claims the key; the false expected
        // next means the shown video feed passes the key to this view's onKeyBackDown.
        Field view = BdVideoFragment.class.getDeclaredField("mCpuView");
        view.setAccessible(true);
        view.set(video, new CpuAdView(home, "", 1085, null) {
            @Override
            public boolean onKeyBackDown(int keyCode, KeyEvent event) {
                return true;
            }
        });
        assertFalse(backTakenByDefault(home));

        home.findViewById(R.id.tab_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the find tab hides the video feed, HomeActivity skips the feed, so the default
        // takes the key even though the swapped view would claim it.
        assertTrue(backTakenByDefault(home));
    }
}
