/*
 * Holds the reference string returned when a red package is created.
 */
package com.garralix.gogosuandroid.model.RedPackage;

public class RedPackageCreateData {
    private String ref;

    public String getRef() {
        return ref;
    }
}
