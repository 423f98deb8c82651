/*
 * Type with no fields or methods, so an instance carries no data.
 */
package com.garralix.gogosuandroid.model;

public class BindPhoneData {
}
