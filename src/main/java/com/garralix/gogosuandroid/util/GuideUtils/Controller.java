/*
 * Declares an empty class with no fields or methods.
 */
package com.garralix.gogosuandroid.util.GuideUtils;

public class Controller {
}
