/*
 * Empty marker item that GrabOrderBlankProvider renders as a placeholder row.
 */
package com.garralix.gogosuandroid.ui.ondemand;

public class GrabOrderBlank {


    public GrabOrderBlank() {

    }
}
