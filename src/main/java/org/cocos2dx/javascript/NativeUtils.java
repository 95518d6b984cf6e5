/*
 * Sends a JavaScript string into a game engine runtime through reflection, so neither engine is
 * needed at compile time. The Cocos path needs the given activity to expose a public
 * runOnGLThread(Runnable) and queues the bridge's evalString call there. The Laya path calls RunJS
 * at once on the caller's thread. When an engine's class or method is absent, nothing is
 * evaluated.
 */
package org.cocos2dx.javascript;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NativeUtils {

    // Evaluates the script on the Cocos GL thread, looked up by reflection
    public static void invokeCocosJS(Object activity,String js)
    {
        Method runOnGLThread = null;
        try {
            runOnGLThread = activity.getClass().getMethod("runOnGLThread", Runnable.class);
        } catch (NoSuchMethodException e) {
        } catch (SecurityException e) {
        }

        // Null here means the activity has no runOnGLThread or the lookup was refused, so the
        // script is dropped without any log.
        if(runOnGLThread != null) {
            try {
                runOnGLThread.invoke(activity, new Runnable() {
                    @Override
                    public void run() {
                        Class<?> nClass;
                        Method nMethod;
                        try {
                            nClass = Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
                            nMethod = nClass.getMethod("evalString",String.class);
                            // evalString is static, so the receiver is null; js is captured by the
                            // runnable and evaluated later on the GL thread.
                            nMethod.invoke(null,js);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // Runs the script through the Laya runtime if it is present
    public static void invokeLayaJS(Object activity,String js)
    {
        Class<?> nClass;
        Method nMethod;
        try {
            nClass = Class.forName("layaair.game.browser.ConchJNI");
            nMethod = nClass.getMethod("RunJS",String.class);
            // RunJS is static and runs synchronously on whatever thread called this method.
            nMethod.invoke(null,js);
        } catch (ClassNotFoundException e) {
            // Without the Laya runtime the call just returns, with no log.
            return;
        } catch (NoSuchMethodException e) {
            return;
        } catch (IllegalAccessException e) {
            return;
        } catch (InvocationTargetException e) {
            return;
        }
    }
}
