/*
 * Declares an empty class with no fields or methods.
 */
package com.garralix.gogosuandroid.ui.documents.webview;

public class AndroidInterface {
}
