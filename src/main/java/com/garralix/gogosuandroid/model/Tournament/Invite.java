/*
 * Declares an empty type with no fields or methods, holding no data.
 */
package com.garralix.gogosuandroid.model.Tournament;

public class Invite {
}
