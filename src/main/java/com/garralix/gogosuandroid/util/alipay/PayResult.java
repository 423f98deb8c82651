package com.garralix.gogosuandroid.util.alipay;

import java.util.Map;

/**
 * Alipay's result map: resultStatus is "9000" for paid, "8000" for pending, "6001" for cancelled;
 * result is the signed answer to verify on the server.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
