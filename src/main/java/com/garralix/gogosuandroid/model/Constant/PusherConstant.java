/*
 * Names two event strings as compile-time constants.
 */
package com.garralix.gogosuandroid.model.Constant;

public interface PusherConstant {

    String NEW_MESSAGE_EVENT = "new-message";
    String NEW_PARTICIPANT_EVENT = "new-participant";
}
