/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.garralix.gogosuandroid.model.Messaging;

public class MoreMembers {
}
