/*
 * Robolectric tests of the launcher splash: a first launch shows a non-cancellable consent dialog
 * whose term names link to their documents; declining keeps it open and stores nothing; agreeing
 * stores the flag, asks five permissions with code 1024, initialises the SDK and goes home once
 * the main looper runs. A later launch skips the dialog, and a store build first reads the remote
 * switch. launcher and laterLauncher are shared with HomeActivityTest, and the static state they
 * touch (the stored flag, AdConfig's fields, the SDK's sInit) is set by the tests themselves.
 */
package com.evlavan.motion.ui.activity;

import static android.Manifest.permission.*;
import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.evlavan.motion.R;
import com.gyf.barlibrary.ImmersionBar;
import com.renvonix.sdk.*;
import com.renvonix.sdk.lc.AdConfig;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The agree test compares these as a set, so their order does not matter.
     */
    static final String[] PERMISSIONS = {READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /** The activity that the manifest's launcher entry starts. */
    @SuppressWarnings("unchecked")
    static ActivityController<SplashActivity> launcher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The class comes from the manifest's launcher intent, so the tests follow whichever
        // activity the manifest names; the unchecked cast expects a SplashActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity((Class<SplashActivity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static ActivityController<SplashActivity> laterLauncher(boolean granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A stored true for isAggrer is what marks consent as already given; a test that wants the
        // first-launch dialog must not call this.
        SharedPreferencesHelper.put(app, "isAggrer", true);
        if (granted) {
            // Left ungranted, a store build with the switch on goes on to request them, as
            // storeBuildFollowsTheRemoteSwitch expects.
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        return launcher();
    }

    static void assertWentHome(ShadowActivity splash) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // started activity or null.
        assertEquals(HomeActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
    }

    private static AlertDialog dialog() {
        // The latest alert dialog shown, or null when none was shown, which the later-launch test
        // relies on.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @After
    public void resetStoreBuild() {
        // isHuawei is static and outlives each test, so it is put back after every one; CONFIG_URL
        // is left as the last store-build test set it.
        AdConfig.isHuawei = false;
    }

    @Test
    public void firstLaunchAsksForConsent() throws Exception {
        SplashActivity activity = launcher().setup().get();
        assertTrue(dialog().isShowing());
        assertEquals("温馨提示", shadowOf(dialog()).getTitle().toString());
        // Back and outside touches can't dismiss it, so consent has to be answered with a button.
        assertFalse(shadowOf(dialog()).isCancelable());
        TextView message = dialog().findViewById(R.id.mTvMsg);
        // Only the plain text is compared here; the links are checked in the next test.
        assertEquals(ShowUserDialog.getClickableSpan(activity).toString(), message.getText().toString());
        assertEquals("同意", dialog().getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals("暂不同意", dialog().getButton(BUTTON_NEGATIVE).getText().toString());
        assertTrue(dialog().getButton(BUTTON_NEGATIVE).isShown());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // The navigation bar is expected to be transparent exactly when hasNavigationBar reports
        // an on-screen one.
        assertEquals(ImmersionBar.hasNavigationBar(activity), activity.getWindow().getNavigationBarColor() == Color.TRANSPARENT);
    }

    @Test
    public void termsAreLinksToTheirDocuments() throws Exception {
        launcher().setup();
        TextView message = dialog().findViewById(R.id.mTvMsg);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        List<String> linked = new ArrayList<>();
        for (ClickableSpan link : links) {
            linked.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        }
        // Both names, and only these two, must be links, agreement first.
        assertEquals(Arrays.asList("《用户协议》", "《隐私政策》"), linked);

        links[0].onClick(message);
        assertEquals(app.getString(R.string.user_agreement), shadowOf(dialog()).getMessage().toString());
    }

    /**
     * Declining must show the toast, keep the prompt showing and store nothing, and a pause and
     * resume must not replace the prompt.
     */
    @Test
    public void declineKeepsAskingAndStoresNothing() throws Exception {
        ActivityController<SplashActivity> controller = launcher().setup();
        AlertDialog prompt = dialog();
        prompt.getButton(BUTTON_NEGATIVE).performClick();
        assertEquals("请必须要同意全部条款后才能使用我们的产品", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());
        assertFalse((Boolean) SharedPreferencesHelper.get(app, "isAggrer", false));

        controller.pause().resume();
        assertSame(prompt, dialog());
        assertTrue(prompt.isShowing());
    }

    @Test
    public void agreeAsksPermissionsThenFetchesTheAdThenGoesHome() throws Exception {
        // sInit is static and may already be true from an earlier test, so it is cleared to prove
        // that agreeing sets it.
        Field sdkInit = TTAdManagerHolder.class.getDeclaredField("sInit");
        sdkInit.setAccessible(true);
        sdkInit.setBoolean(null, false);
        SplashActivity activity = launcher().setup().get();
        AlertDialog prompt = dialog();
        prompt.getButton(BUTTON_POSITIVE).performClick();
        assertFalse(prompt.isShowing());
        assertTrue((Boolean) SharedPreferencesHelper.get(app, "isAggrer", false));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(new HashSet<>(Arrays.asList(PERMISSIONS)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        // Drains any intent recorded so far, so the later checks see only what the permission
        // result causes.
        shadowOf(activity).getNextStartedActivity();

        shadowOf(app).grantPermissions(PERMISSIONS);
        // new int[5] is five zeros, and 0 is PERMISSION_GRANTED, so every permission counts as
        // granted.
        activity.onRequestPermissionsResult(1024, PERMISSIONS, new int[5]);
        assertTrue(sdkInit.getBoolean(null));
        // Nothing is started yet: home follows only once the main looper runs the posted answer of
        // the ad fetch.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertWentHome(shadowOf(activity));
    }

    @Test
    public void deniedPermissionsOrAnotherRequestGoHomeAtOnce() throws Exception {
        SplashActivity denied = laterLauncher(false).setup().get();
        // -1 is PERMISSION_DENIED for each of the five, and home must be started at once, with no
        // idling.
        denied.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{-1, -1, -1, -1, -1});
        assertWentHome(shadowOf(denied));

        SplashActivity other = laterLauncher(true).setup().get();
        // A request code other than 1024 also goes home at once, even with every permission
        // granted.
        other.onRequestPermissionsResult(7, PERMISSIONS, new int[5]);
        assertWentHome(shadowOf(other));
    }

    @Test
    public void laterLaunchSkipsThePromptAndGoesHomeOnceResumed() throws Exception {
        // Only created, so nothing starts even after idling; home is started once the activity
        // resumes, and the splash then finishes.
        ActivityController<SplashActivity> controller = laterLauncher(true).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        controller.start().resume();
        assertNull(dialog());
        assertWentHome(shadowOf(controller.get()));
        assertTrue(controller.get().isFinishing());
    }

    private static ShadowActivity storeBuildWithSwitchAt(File config) throws Exception {
        AdConfig.isHuawei = true;
        // A file URI lets URL.openStream read the switch from a local file.
        AdConfig.CONFIG_URL = config.toURI().toString();
        ShadowActivity splash = shadowOf(laterLauncher(false).setup().get());
        // The switch is read on its own thread, so this polls up to 500 times, 10 ms apart (about
        // 5 s), idling the main looper to deliver the posted answer, until the splash either
        // requests permissions or starts an activity.
        for (int i = 0; i < 500 && splash.getLastRequestedPermission() == null && splash.peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    @Test
    public void storeBuildFollowsTheRemoteSwitch() throws Exception {
        // The bundled ad_config.json is expected to switch ads on, so the splash goes on to
        // request permissions with code 1024.
        assertEquals(1024, storeBuildWithSwitchAt(new File("stubs/ad_config.json")).getLastRequestedPermission().requestCode);

        File off = File.createTempFile("ad_config", ".json");
        Files.write(off.toPath(), "{\"isNative\": false}".getBytes());
        // A switch set to false and a file that can't be read both give false from getConfig, so
        // neither asks for permissions and both go straight home.
        for (File config : new File[]{off, new File("missing.json")}) {
            ShadowActivity splash = storeBuildWithSwitchAt(config);
            assertNull(splash.getLastRequestedPermission());
            assertWentHome(splash);
        }
        off.delete();
    }

    @Test
    public void backDoesNothing() throws Exception {
        SplashActivity activity = launcher().setup().get();
        // Back on the splash must be ignored: it neither finishes nor starts another activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
