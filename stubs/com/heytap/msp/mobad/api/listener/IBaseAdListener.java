// Stand-in for the ad SDK: what every ad listener is told.
package com.heytap.msp.mobad.api.listener;

public interface IBaseAdListener {
    void onAdFailed(int code, String msg);
}
