// Stand-in for the ad SDK: the native ad's listener.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;

public interface INativeAdListener extends IBaseAdListener {
    void onAdReady(INativeAdData adData);
}
