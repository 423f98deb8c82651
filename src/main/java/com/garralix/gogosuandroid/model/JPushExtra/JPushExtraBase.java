package com.garralix.gogosuandroid.model.JPushExtra;

/**
 * A push extra: its type and the data that goes with it.
 */
public class JPushExtraBase<T> {
    private String type;

    private T data;

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
