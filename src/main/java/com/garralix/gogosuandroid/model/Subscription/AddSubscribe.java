/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.garralix.gogosuandroid.model.Subscription;

public class AddSubscribe {
}
