/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.garralix.gogosuandroid.model.Coupon;

public class PhoneNumerCouponDesc {
}
