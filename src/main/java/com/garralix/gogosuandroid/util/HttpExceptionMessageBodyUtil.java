/*
 * Turns a failed network call into text for the user: fixed messages for null, socket timeouts and
 * unrecognised errors, and the server's own message for HTTP errors.
 */
package com.garralix.gogosuandroid.util;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

public final class HttpExceptionMessageBodyUtil {
    private HttpExceptionMessageBodyUtil() {
    }

    public static String getErrorMessage(Throwable throwable) {
        if (throwable == null) return "未知错误";

        if (throwable instanceof SocketTimeoutException)
            return "网络错误，请稍候再试";

        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            Gson gson = new Gson();
            TypeAdapter<GarralixResourceApiResponse> adapter = gson.getAdapter(GarralixResourceApiResponse.class);
            try {
                // Reads the error body as JSON shaped like GarralixResourceApiResponse and returns
                // its message; if reading the body throws IOException, the method returns null
                // instead of fixed text.
                GarralixResourceApiResponse response = adapter.fromJson(body.string());
                return response.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        return "未知错误，请重试";
    }
}
