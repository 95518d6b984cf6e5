// Stand-in for the ad SDK: an interstitial that only reports its show.
package com.heytap.msp.mobad.api.ad;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends AdBase<IInterstitialAdListener> {
    public InterstitialAd(String posId) {
        super(posId);
    }

    @Override
    void onLoaded() {
        listener.onAdReady();
    }

    public void showAd() {
        listener.onAdShow();
    }
}
