/*
 * Carries the answers the user has already given, a count of remaining matches and a help link,
 * all exposed only through getters.
 */
package com.garralix.gogosuandroid.model.Soulmate;

import com.garralix.gogosuandroid.model.Request.SoulmateAnswer;

import java.util.List;

public class SoulmateQuestionResult {
    /**
     * The answers already given; empty until the questions are answered.
     */
    private List<SoulmateAnswer> record;

    /**
     * An int, so it reads 0 when the value is absent rather than null.
     */
    private int remain_match;

    private String help_link;

    public List<SoulmateAnswer> getRecord() {
        return record;
    }

    public int getRemain_match() {
        return remain_match;
    }

    public String getHelp_link() {
        return help_link;
    }
}
