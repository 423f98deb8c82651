/*
 * Declares string constants for push actions; interface fields are implicitly public static final,
 * so each is a compile-time constant that callers can use in switch cases or equals checks.
 */
package com.garralix.gogosuandroid.model.Constant;

public interface PushConstant {

    /**
     * Some values repeat the constant name in upper case, while others are lower-case keys that
     * differ from the name, so go by the value, not the name.
     */
    String PUSH_PROCESS_LEARNER_VOICE = "PUSH_PROCESS_LEARNER_VOICE";
    String BOOKING_PROCESS_LEARNER_VOICE = "booking_process_learner_voice";
    String SOULMATE_MATCH_AWARDED = "soulmate_match_awarded";

    String PUSH_START_DEPOSIT = "PUSH_START_DEPOSIT";

    String PUSH_START_GMARKET = "PUSH_START_GMARKET";

    String PUSH_START_INVITATION = "PUSH_START_INVITATION";

    String PUSH_START_SEARCH = "PUSH_START_SEARCH";

    /**
     * Its value "document" equals SearchConstant.SEARCH_DOCUMENT, so the two cannot be told apart
     * by value alone.
     */
    String PUSH_START_DOCUMENT = "document";

    String PUSH_START_MY_WALLET = "PUSH_START_MY_WALLET";

    String PUSH_START_PREFER_GAME = "PUSH_START_PREFER_GAME";

    String PUSH_START_COACH_PROFILE = "coach_status";

    String PUSH_START_VIDEO = "video_play";

    String PUSH_NORMAL_BOOKING = "new_normal_booking";

    String SOULMATE_MATCH_PAGE = "soulmate_match_page";

    String PUSH_CHATTING_MESSAGE_CUSTOM = "chatting_message_custom";

    String PUSH_BOOKING_ON_DEMAND = "ondemand_page";

    String PUSH_ONDEMAND_BOOKING = "new_ondemand_booking";

    String PUSH_BOOKING_SUCCESS_COACH = "booking_success_coach";

    String PUSH_BOOKING_SUCCESS_LEARNER = "booking_success_learner";

    String PUSH_BOOKING_NEW_MESSAGE = "new_message";

    String PUSH_BOOKING_NEW_COUPON = "new_coupon";

}
