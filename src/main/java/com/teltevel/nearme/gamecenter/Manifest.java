/*
 * Holds one custom permission name as a string constant for this app package.
 */
package com.teltevel.nearme.gamecenter;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.teltevel.nearme.gamecenter.openadsdk.permission.TT_PANGOLIN";
    }
}
