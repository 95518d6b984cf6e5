// Stand-in for the ad SDK: the load every ad shares, answered on the main looper.
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IBaseAdListener;

/**
 * Each load posts to the main looper; an empty posId fails with code -1.
 */
abstract class AdBase<L extends IBaseAdListener> {
    final String posId;
    L listener;

    AdBase(String posId) {
        this.posId = posId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onAdFailed(-1, "empty posId");
                } else {
                    onLoaded();
                }
            }
        });
    }

    abstract void onLoaded();
}
