/*
 * Receives banner ad callbacks, logs each one under the SDKMgr tag, and keeps static flags that
 * other code can read. Closing or clicking the banner starts a new load at once through the banner
 * object held by AppActivity. Either failure callback sets failed, and only reloadBannerAd clears
 * it.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAdManager implements IBannerAdListener {
    public final static String TAG = "SDKMgr";
    public static boolean failed = false;
    public static boolean bannerShown = false;

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady()");
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose()");
        reloadBannerAd();
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow()");
    }

    @Override
    public void onAdFailed(String s) {
        Log.d(TAG, "onAdFailed() " + s);
        failed = true;
    }

    @Override
    public void onAdFailed(int i, String s) {
        Log.d(TAG, "onAdFailed() " + i + " " + s);
        failed = true;
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick()");
        reloadBannerAd();
    }

    /**
     * Does nothing, leaving failed as it was, while AppActivity.mBannerAd is null.
     */
    public static void reloadBannerAd() {
        if (AppActivity.mBannerAd != null) {
            AppActivity.mBannerAd.loadAd();
            failed = false;
        }
    }
}
