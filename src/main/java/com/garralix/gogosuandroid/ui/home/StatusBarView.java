/*
 * Empty class with no fields, methods or constructors declared.
 */
package com.garralix.gogosuandroid.ui.home;

public class StatusBarView {

}
