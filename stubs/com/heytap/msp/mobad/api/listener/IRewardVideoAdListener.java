// Stand-in for the ad SDK: the rewarded video's listener.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener extends IBaseAdListener {
    void onAdReady();

    void onAdShow();

    void onReward();

    void onAdClose();
}
