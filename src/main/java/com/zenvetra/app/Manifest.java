/*
 * Holds one custom permission name as a static string constant.
 */
package com.zenvetra.app;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "best.wresling.tips.permission.C2D_MESSAGE";
    }

}
