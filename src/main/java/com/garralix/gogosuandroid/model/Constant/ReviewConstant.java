/*
 * Holds a single compile-time int, LOAD_LIMIT, fixed at 10.
 */
package com.garralix.gogosuandroid.model.Constant;

public interface ReviewConstant {
    int LOAD_LIMIT = 10;

}
