package com.garralix.gogosuandroid.model.Tournament;

/**
 * A block of tournament text, which may hold HTML tags.
 */
public class TournamentMention {
    private String content;

    public TournamentMention(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
