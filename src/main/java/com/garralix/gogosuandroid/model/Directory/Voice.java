/*
 * Same access key id and signature as Video, under a separate type.
 */
package com.garralix.gogosuandroid.model.Directory;

public class Voice extends Video {
}
