/*
 * Check-in data: the rule text, today's reward and the past rewards. Both reward fields are
 * untyped, an Object and a List<?>, so reading them needs a cast or a type check.
 */
package com.garralix.gogosuandroid.model.attendance;

import java.util.List;

public class UserAttendanceData {
    private String rules;

    /**
     * Null when the user has not checked in today.
     */
    private Object user_current_day_reward;

    private List<?> user_history_reward;

    public String getRules() {
        return rules;
    }

    public Object getUser_current_day_reward() {
        return user_current_day_reward;
    }

    public List<?> getUser_history_reward() {
        return user_history_reward;
    }
}
