// Stand-in for the ad SDK: a native ad whose data logs its exposure and clicks.
package com.heytap.msp.mobad.api.ad;

import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;

/**
 * Loaded data has title "Ad " plus posId; exposure and clicks are only logged.
 */
public class NativeAd extends AdBase<INativeAdListener> {
    public NativeAd(String posId) {
        super(posId);
    }

    @Override
    void onLoaded() {
        listener.onAdReady(new INativeAdData() {
            @Override
            public String getTitle() {
                return "Ad " + posId;
            }

            @Override
            public void onExposed(View view) {
                Log.d("NativeAd", "exposed " + posId);
            }

            @Override
            public void onClick(View view) {
                Log.d("NativeAd", "clicked " + posId);
            }
        });
    }
}
