package com.garralix.gogosuandroid.model;

/**
 * The envelope of every answer of the app's REST API: the payload under "data", and the server's
 * error flag and message.
 */
public class GarralixResourceApiResponse<T> {
    private boolean error;
    private String message;
    private T data;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
