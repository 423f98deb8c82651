/*
 * Empty type with no fields or methods, so it holds no data.
 */
package com.garralix.gogosuandroid.model.Group;

public class Group {
}
