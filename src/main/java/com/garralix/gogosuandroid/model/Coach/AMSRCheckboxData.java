/*
 * Declares no fields, methods or constructors, so it carries no data of its own.
 */
package com.garralix.gogosuandroid.model.Coach;

public class AMSRCheckboxData {
}
