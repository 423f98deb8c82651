/*
 * Receives the dialog's type string along with its comma-joined chosen ids and names.
 */
package com.garralix.gogosuandroid.util;

public interface MultitypeChooseResult {
    void getResult(String type, String id, String text);
}
