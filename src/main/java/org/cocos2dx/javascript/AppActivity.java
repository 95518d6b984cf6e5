/*
 * Hosts the game and connects its scripts to the ad and game center SDKs. onCreate initializes the
 * game center, adds a hidden banner at the bottom of the frame, and starts loading the banner and
 * a rewarded video; the static methods then act on that instance. A rewarded video moves through
 * ready, shown, earned and closed. Each close reports the outcome to the scripts and starts the
 * next load. A native ad is first loaded into a field, and is drawn as a corner icon only when
 * openIconNative is called.
 */
package org.cocos2dx.javascript;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.nearme.game.sdk.GameCenterSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's one screen. SDKMgr calls the static members on the UI thread, all but isRewardReady.
 */
public class AppActivity extends Cocos2dxActivity {
    public final static String TAG = "SDKMgr";
    public final static String APP_SECRET = "app-secret";
    public final static String BANNER_POS_ID = "banner";
    public final static String INTERSTITIAL_POS_ID = "interstitial";
    public final static String REWARD_POS_ID = "reward";
    public final static String NATIVE_POS_ID = "native";
    /**
     * Width and height of the native icon, in pixels, as FrameLayout.LayoutParams takes them.
     */
    public final static int ICON_SIZE = 160;
    // The script the game receives after showRewardedVideo: true when the reward is earned.
    public final static String REWARD_JS = "onRewardedVideo(%b)";

    /**
     * Set in onCreate to the newest instance. The reward, icon and exit methods go through it, so
     * calling them before onCreate throws NullPointerException.
     */
    public static AppActivity that;
    public static BannerAd mBannerAd;
    private RewardVideoAd mRewardVideoAd;
    /**
     * Set by the ad's onAdReady and cleared by showRewardedVideo. It is volatile because
     * isRewardReady may read it off the UI thread.
     */
    private volatile boolean mRewardReady = false;
    /**
     * Set by onReward, then read and cleared by finishRewardedVideo, so each report covers one
     * video.
     */
    private boolean mRewardEarned = false;
    /**
     * The latest ad from loadNative, or null until a load succeeds. Opening the icon does not
     * clear it, so the same ad can be opened again.
     */
    private INativeAdData mNativeAdData;
    /**
     * The icon currently in the frame, or null.
     */
    private View mIconView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        that = this;
        GameCenterSDK.init(APP_SECRET, this);

        // The banner view goes into the frame hidden, full width at the bottom. It loads at once,
        // so showBanner only has to make it visible.
        mBannerAd = new BannerAd(this, BANNER_POS_ID);
        mBannerAd.setAdListener(new BannerAdManager());
        View bannerView = mBannerAd.getAdView();
        bannerView.setVisibility(View.GONE);
        mFrameLayout.addView(bannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBannerAd.loadAd();

        mRewardVideoAd = new RewardVideoAd(REWARD_POS_ID);
        mRewardVideoAd.setAdListener(new IRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                // showRewardedVideo checks this flag and consumes it.
                mRewardReady = true;
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "reward video shown");
            }

            @Override
            public void onReward() {
                mRewardEarned = true;
            }

            @Override
            public void onAdClose() {
                // Every shown video ends here, whether or not it was earned; the result is
                // reported and the next video requested.
                finishRewardedVideo();
            }

            @Override
            public void onAdFailed(int code, String msg) {
                // A failed load leaves mRewardReady false, so showRewardedVideo answers the
                // scripts straight away.
                Log.d(TAG, "reward video failed " + code + " " + msg);
            }
        });
        mRewardVideoAd.loadAd();
    }

    public static void showBanner() {
        // A banner whose load failed is reloaded first; the view is made visible either way.
        if (BannerAdManager.failed) {
            BannerAdManager.reloadBannerAd();
        }
        mBannerAd.getAdView().setVisibility(View.VISIBLE);
        BannerAdManager.bannerShown = true;
    }

    public static void closeBanner() {
        // Hiding keeps the banner loaded and in the frame, ready for the next showBanner.
        mBannerAd.getAdView().setVisibility(View.GONE);
        BannerAdManager.bannerShown = false;
    }

    public static void showInterstitial() {
        // A new interstitial is made on every call and shown as soon as its load reports ready. A
        // failed load is only logged, so nothing appears.
        final InterstitialAd ad = new InterstitialAd(INTERSTITIAL_POS_ID);
        ad.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                ad.showAd();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "interstitial shown");
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d(TAG, "interstitial failed " + code + " " + msg);
            }
        });
        ad.loadAd();
    }

    public static boolean isRewardReady() {
        return that.mRewardReady;
    }

    public static void showRewardedVideo() {
        if (that.mRewardReady) {
            // The flag is cleared before showing, so a second call during playback takes the else
            // branch instead of showing again.
            that.mRewardReady = false;
            that.mRewardVideoAd.showAd();
        } else {
            // With no video ready, the scripts are answered at once, with false unless a reward
            // was recorded without a close, and a new load starts.
            that.finishRewardedVideo();
        }
    }

    private void finishRewardedVideo() {
        // Example: after onReward, REWARD_JS formats to onRewardedVideo(true). The flag is cleared
        // only after the string is built, and then the next video is requested.
        NativeUtils.invokeCocosJS(this, String.format(REWARD_JS, mRewardEarned));
        mRewardEarned = false;
        mRewardVideoAd.loadAd();
    }

    public void loadNative() {
        // Each call loads a fresh ad. On success it replaces mNativeAdData; on failure the
        // previous ad stays.
        NativeAd ad = new NativeAd(NATIVE_POS_ID);
        ad.setAdListener(new INativeAdListener() {
            @Override
            public void onAdReady(INativeAdData adData) {
                mNativeAdData = adData;
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.d(TAG, "native ad failed " + code + " " + msg);
            }
        });
        ad.loadAd();
    }

    public static void openIconNative() {
        final INativeAdData adData = that.mNativeAdData;
        if (adData == null) {
            return;
        }
        // Removing the previous icon first keeps at most one icon in the frame.
        closeIconNative();
        TextView icon = new TextView(that);
        icon.setText(adData.getTitle());
        icon.setGravity(Gravity.CENTER);
        icon.setTextColor(Color.BLACK);
        icon.setBackgroundColor(Color.YELLOW);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adData.onClick(v);
            }
        });
        // The icon is a square of ICON_SIZE pixels in the top end corner. Exposure is reported
        // only once it is in the frame.
        that.mFrameLayout.addView(icon, new FrameLayout.LayoutParams(ICON_SIZE, ICON_SIZE, Gravity.TOP | Gravity.END));
        adData.onExposed(icon);
        that.mIconView = icon;
    }

    public static void closeIconNative() {
        // Does nothing when no icon is open, as happens when openIconNative opens the first icon.
        if (that.mIconView != null) {
            that.mFrameLayout.removeView(that.mIconView);
            that.mIconView = null;
        }
    }

    public static void jumpLeisureSubject() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    public static void exitGame() {
        // finish only asks for the activity to close; killing the process right after ends the app
        // without waiting for that.
        that.finish();
        Process.killProcess(Process.myPid());
    }
}
