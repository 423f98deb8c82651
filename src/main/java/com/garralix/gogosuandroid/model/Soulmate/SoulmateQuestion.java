/*
 * Holds one question and its possible answers, each answer pairing an integer id with its text;
 * nothing here assigns the fields, so they keep Java defaults (null, 0) unless filled from
 * outside.
 */
package com.garralix.gogosuandroid.model.Soulmate;

import java.util.List;

public class SoulmateQuestion {
    private String question;

    private List<AnswerBean> answer;

    public String getQuestion() {
        return question;
    }

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public static class AnswerBean {
        private int answer_id;

        private String answer;

        public int getAnswer_id() {
            return answer_id;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
