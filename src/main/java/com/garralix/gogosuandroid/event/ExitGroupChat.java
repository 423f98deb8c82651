/*
 * Declares an empty class whose instances carry no state at all.
 */
package com.garralix.gogosuandroid.event;

public class ExitGroupChat {
    public ExitGroupChat() {
        super();
    }
}
