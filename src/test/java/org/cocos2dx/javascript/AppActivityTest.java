/*
 * Runs the launcher activity under Robolectric and drives it the way the scripts do, through
 * SDKMgr's static methods. Results are read from the frame's views and from the log lines that the
 * ad, game center and script bridge classes write, counted per tag by logged. Ad loads are posted
 * to the main looper, so tests call idle to deliver them. The loads started in onCreate have
 * already been delivered when setup returns, as the first tests assert.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import sdk.SDKMgr;

/** What the game's scripts ask of AppActivity, called as they call it: through SDKMgr. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;
    private ViewGroup frame;

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity is found through the manifest's launcher intent, so the cast also checks
        // that AppActivity is the launcher. setup runs create through resume.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (AppActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        // The content view's first child is the frame the activity adds its banner and icon to.
        frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Counts entries under the tag whose message matches exactly. The expected counts assume the
     * log starts empty in each test.
     */
    private static int logged(String tag, String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.equals(msg) ? 1 : 0;
        }
        return count;
    }

    /**
     * Runs everything queued on the main looper, which is where ad loads answer.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsFromTheLauncherIntent() {
        assertSame(activity, AppActivity.that);
        assertTrue(frame.isShown());
        assertSame(frame, AppActivity.mBannerAd.getAdView().getParent());
        assertEquals(View.GONE, AppActivity.mBannerAd.getAdView().getVisibility());
        // One banner load, made in onCreate.
        assertEquals(1, logged("SDKMgr", "onAdReady()"));
        // init logs the app's package name.
        assertEquals(1, logged("GameCenterSDK", "init com.teltevel.nearme.gamecenter"));
    }

    @Test
    public void bannerShowsClosesAndReloadsAfterAFailure() {
        View banner = AppActivity.mBannerAd.getAdView();
        SDKMgr.showBanner();
        assertTrue(banner.isShown() && BannerAdManager.bannerShown);
        SDKMgr.closeBanner();
        assertFalse(banner.isShown() || BannerAdManager.bannerShown);

        // A failed banner load is simulated by calling the listener directly. showBanner must then
        // reload, which gives a second onAdReady after idle.
        new BannerAdManager().onAdFailed(1, "no fill");
        assertTrue(BannerAdManager.failed);
        SDKMgr.showBanner();
        idle();
        assertFalse(BannerAdManager.failed);
        assertTrue(banner.isShown());
        assertEquals(2, logged("SDKMgr", "onAdReady()"));
    }

    @Test
    public void bannerClickAndCloseStartAFreshLoad() {
        // The click and the close each start a load, so with the one from onCreate, onAdReady is
        // logged three times.
        AppActivity.mBannerAd.getAdView().performClick();
        new BannerAdManager().onAdClose();
        idle();
        assertEquals(1, logged("SDKMgr", "onAdClick()"));
        assertEquals(3, logged("SDKMgr", "onAdReady()"));
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        SDKMgr.showInterstitial();
        // The interstitial appears only after idle delivers its load.
        idle();
        assertEquals(1, logged("SDKMgr", "interstitial shown"));
    }

    @Test
    public void rewardIsReadyUntilShown() {
        assertTrue(SDKMgr.isRewardReady());
        // Showing consumes the ready flag. The whole video plays within the call, and its close
        // posts the next load, which idle delivers.
        SDKMgr.showRewardedVideo();
        assertFalse(SDKMgr.isRewardReady());
        idle();
        assertTrue(SDKMgr.isRewardReady());
    }

    @Test
    public void rewardReachesTheScripts() {
        // The first call shows the ready video and reports true. The reload it starts is not
        // delivered without idle, so the second call finds nothing ready and reports false at
        // once.
        SDKMgr.showRewardedVideo();
        SDKMgr.showRewardedVideo();
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "evalString: onRewardedVideo(true)"));
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "evalString: onRewardedVideo(false)"));
    }

    @Test
    public void nativeAdLoadsAndOpensAsAnIcon() {
        int views = frame.getChildCount();
        // Before any native load, opening draws nothing.
        SDKMgr.openIconNative();
        assertEquals(views, frame.getChildCount());

        SDKMgr.loadNative();
        idle();
        SDKMgr.openIconNative();
        // The icon is the child added after those present at the start. Its text is the ad title,
        // built from the position id.
        TextView icon = (TextView) frame.getChildAt(views);
        assertEquals("Ad native", icon.getText().toString());
        icon.performClick();
        // One exposure from opening and one click from performClick.
        assertEquals(1, logged("NativeAd", "exposed native"));
        assertEquals(1, logged("NativeAd", "clicked native"));
        SDKMgr.closeIconNative();
        assertEquals(views, frame.getChildCount());
    }

    @Test
    public void fullscreenDoesNothing() {
        int views = frame.getChildCount();
        // Even after idle, showFullscreen adds no view.
        SDKMgr.showFullscreen();
        idle();
        assertEquals(views, frame.getChildCount());
    }

    @Test
    public void jumpsToTheCasualGamesZone() {
        SDKMgr.jumpLeisureSubject();
        assertEquals(1, logged("GameCenterSDK", "jumpLeisureSubject"));
    }

    @Test
    public void exitFinishesAndEndsTheProcess() {
        SDKMgr.exitGame();
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill that exitGame requests.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void scriptsReachCocosThroughTheGLThreadAndLaya() {
        // A script reaches the Cocos bridge only when the target is the activity. The Object call
        // logs nothing there, and the Laya call goes to ConchJNI instead.
        NativeUtils.invokeCocosJS(activity, "a()");
        NativeUtils.invokeCocosJS(new Object(), "b()");
        NativeUtils.invokeLayaJS(activity, "c()");
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", "evalString: a()"));
        assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").size());
        assertEquals(1, logged("ConchJNI", "RunJS: c()"));
    }
}
