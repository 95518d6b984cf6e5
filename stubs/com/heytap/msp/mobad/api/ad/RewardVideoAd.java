// Stand-in for the ad SDK: a rewarded video that plays to its end at once when shown.
package com.heytap.msp.mobad.api.ad;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd extends AdBase<IRewardVideoAdListener> {
    public RewardVideoAd(String posId) {
        super(posId);
    }

    @Override
    void onLoaded() {
        listener.onAdReady();
    }

    public void showAd() {
        listener.onAdShow();
        listener.onReward();
        listener.onAdClose();
    }
}
