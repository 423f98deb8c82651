/*
 * Read-only pair of an access key id and a signature; nothing in the class sets them.
 */
package com.garralix.gogosuandroid.model.Directory;

public class Video {
    private String access_key_id;
    private String signature;

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getSignature() {
        return signature;
    }
}
