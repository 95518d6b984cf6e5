// Stand-in for the ad SDK: the interstitial's listener.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IBaseAdListener {
    void onAdReady();

    void onAdShow();
}
