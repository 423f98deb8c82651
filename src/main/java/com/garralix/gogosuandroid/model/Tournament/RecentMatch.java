/*
 * Declares an empty type with no fields or methods, so it holds nothing.
 */
package com.garralix.gogosuandroid.model.Tournament;

public class RecentMatch {
}
