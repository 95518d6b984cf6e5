// Stand-in for the game center SDK: logs what it is asked to do.
package com.nearme.game.sdk;

import android.content.Context;
import android.util.Log;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK instance = new GameCenterSDK();

    public static void init(String appSecret, Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void jumpLeisureSubject() {
        Log.d(TAG, "jumpLeisureSubject");
    }
}
