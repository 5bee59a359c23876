/*
 * Tests TTAdManagerHolder's init and permission entry points on an activity started fresh for each
 * test. startApp, shared with RewardVideoActivityTest, clears the holder's init flags before
 * starting the activity, because static fields keep their values between tests. Permission tests
 * read the activity's requested permissions and the toasts shown through Robolectric shadows.
 */
package com.cocos.game.TapTapchannels.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.cocos.game.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {
    private AppActivity activity;

    /** Starts AppActivity as Android does, in an app that never ran Init: static state outlives a test in the sandbox. */
    static AppActivity startApp() throws Exception {
        // sInit is private, so it is cleared by reflection; IsInit is public and is set directly.
        Field sInit = TTAdManagerHolder.class.getDeclaredField("sInit");
        sInit.setAccessible(true);
        sInit.setBoolean(null, false);
        TTAdManagerHolder.IsInit = false;
        // setupActivity runs onCreate and the rest of start-up, which fills AppActivity's static
        // activity and loader.
        return Robolectric.setupActivity(AppActivity.class);
    }

    @Before
    public void setUp() throws Exception {
        activity = startApp();
    }

    @Test
    public void initSucceedsOnceTheSdkCallbackHasRun() {
        TTAdManagerHolder.Init();
        // Init's result arrives through a callback posted to the main looper, so GetInit is read
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TTAdManagerHolder.GetInit());
    }

    @Test
    public void secondInitDoesNotInitAgain() {
        TTAdManagerHolder.Init();
        // Both calls run before the looper is drained, so the second comes while the first
        // callback is still pending; a single "doInit success" log line means the SDK was
        // initialised once.
        TTAdManagerHolder.Init();
        shadowOf(Looper.getMainLooper()).idle();
        long successes = ShadowLog.getLogsForTag("穿山甲").stream()
                .filter(log -> log.msg.startsWith("doInit success")).count();
        assertEquals(1, successes);
    }

    @Test
    public void requestPermissionAsksForSixPermissionsWhenNothingIsGranted() {
        TTAdManagerHolder.requestPermission();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // With nothing granted, the request uses code 1 and lists all six permissions in this
        // order.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void requestPermissionShowsToastsWhenLocationIsGranted() {
        // Granting fine location alone makes RequestPermission skip the request and show three
        // toasts instead.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TTAdManagerHolder.RequestPermission();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(ShadowToast.showedToast("成功"));
        assertTrue(ShadowToast.showedToast("权限获取222"));
        assertTrue(ShadowToast.showedToast("权限获取"));
    }

    @Test
    public void requestPermissionOnlyLogsWhileFineLocationIsGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The lower-case requestPermission, with the same grant, neither requests nor shows the
        // success toast.
        TTAdManagerHolder.requestPermission();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(ShadowToast.showedToast("成功"));
    }
}
