/*
 * An empty type with no fields; it carries meaning only through its class.
 */
package com.garralix.gogosuandroid.model.Tournament;

public class JoinSuccessBean {
}
