/*
 * Holds a single private ref_id string behind a getter and a setter.
 */
package com.garralix.gogosuandroid.model.User;

public class ResetVerificationResponse {
   private String ref_id;

    public String getRef_id() {
        return ref_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }
}
