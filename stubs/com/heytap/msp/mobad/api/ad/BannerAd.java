// Stand-in for the ad SDK: a banner whose view is a placeholder showing "AD"; a click on it is reported.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends AdBase<IBannerAdListener> {
    private final TextView adView;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.DKGRAY);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    @Override
    void onLoaded() {
        listener.onAdReady();
    }
}
