package com.garralix.gogosuandroid.model.Payment;

/**
 * Describes a payment option by a name, an int resource id for its logo and an info string. The
 * fields are public and also have accessors, so both routes change the same values. With no
 * constructor declared, the strings start null and the resource id starts at zero.
 */
public class PaymentMethod {
    public String paymentName;
    public int paymentLogoResId;
    public String paymentInfo;

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public int getPaymentLogoResId() {
        return paymentLogoResId;
    }

    public void setPaymentLogoResId(int paymentLogoResId) {
        this.paymentLogoResId = paymentLogoResId;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
