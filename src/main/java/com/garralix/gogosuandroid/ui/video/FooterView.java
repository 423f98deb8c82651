/*
 * Holds no data; its instances serve only as the list item type bound by FooterViewProvider.
 */
package com.garralix.gogosuandroid.ui.video;

public class FooterView {
}
