// Stand-in for the ad SDK: the banner's listener.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IBaseAdListener {
    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String msg);

    void onAdClick();
}
