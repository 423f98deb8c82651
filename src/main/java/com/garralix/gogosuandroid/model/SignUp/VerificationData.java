/*
 * Holds one ref_id string, reachable both as a public field and through accessors.
 */
package com.garralix.gogosuandroid.model.SignUp;

public class VerificationData {
    public String getRef_id() {
        return ref_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    public String ref_id;
}
