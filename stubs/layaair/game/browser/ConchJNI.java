// Stand-in for the Laya runtime's native bridge: logs the script instead of running it.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String js) {
        Log.d("ConchJNI", "RunJS: " + js);
    }
}
