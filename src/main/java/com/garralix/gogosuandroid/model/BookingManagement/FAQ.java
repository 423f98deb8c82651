/*
 * Immutable question and answer pair: both strings are set once in the constructor and only read
 * afterwards.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

public class FAQ {
    private String question;
    private String answer;

    public FAQ(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
