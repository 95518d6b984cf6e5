/*
 * Static entry points that forward ad, icon, navigation and exit requests to AppActivity. Most
 * methods post their call onto the activity's UI thread through AppActivity.that.runOnUiThread, so
 * a caller on any thread returns at once without waiting for the work. AppActivity.that must be
 * set before any posting method runs, or the call throws NullPointerException.
 */
package sdk;

import org.cocos2dx.javascript.AppActivity;

public class SDKMgr {
    public static void loadNative() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The only forward made through the instance rather than a static method;
                // AppActivity.that is read again when the runnable runs.
                AppActivity.that.loadNative();
            }
        });
    }

    public static void openIconNative() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.openIconNative();
            }
        });
    }

    public static void closeIconNative() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.closeIconNative();
            }
        });
    }

    public static void showInterstitial() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.showInterstitial();
            }
        });
    }

    public static void showFullscreen() {
    }

    public static void showBanner() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.showBanner();
            }
        });
    }

    public static void closeBanner() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.closeBanner();
            }
        });
    }

    /**
     * Unlike the others, this runs on the caller's thread, because a queued runnable could not
     * hand the boolean back synchronously.
     */
    public static boolean isRewardReady() {
        return AppActivity.isRewardReady();
    }

    public static void showRewardedVideo() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.showRewardedVideo();
            }
        });
    }
    
    public static void jumpLeisureSubject() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.jumpLeisureSubject();
            }
        });
    }   

    /**
     * Returns before the exit request is handled, since it is only queued on the UI thread.
     */
    public static void exitGame() {
        AppActivity.that.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.exitGame();
            }
        });      
    }
}
