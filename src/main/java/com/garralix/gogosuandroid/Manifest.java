/*
 * Holds the app's custom permission names as string constants, grouped in a nested class so code
 * can refer to them by field name.
 */
package com.garralix.gogosuandroid;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.garralix.gogosuandroid.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.garralix.gogosuandroid.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.garralix.gogosuandroid.permission.MIPUSH_RECEIVE";
    }
}
