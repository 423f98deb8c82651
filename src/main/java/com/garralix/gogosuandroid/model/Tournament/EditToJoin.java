/*
 * Declares an empty type with no fields or methods; instances hold no state.
 */
package com.garralix.gogosuandroid.model.Tournament;

public class EditToJoin {
}
