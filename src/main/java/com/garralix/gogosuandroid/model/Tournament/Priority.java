package com.garralix.gogosuandroid.model.Tournament;

/**
 * The chosen setting shown on the side-choosing screen.
 */
public class Priority {
    private String kind;

    private String result;

    public Priority(String kind, String result) {
        this.kind = kind;
        this.result = result;
    }

    public String getKind() {
        return kind;
    }

    public String getResult() {
        return result;
    }
}
