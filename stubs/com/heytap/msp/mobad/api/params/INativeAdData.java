// Stand-in for the ad SDK: a loaded native ad, drawn by the app.
package com.heytap.msp.mobad.api.params;

import android.view.View;

public interface INativeAdData {
    String getTitle();

    void onExposed(View view);

    void onClick(View view);
}
