/*
 * Lists search category strings; four are lower-case words, while SEARCH_AUTHOR repeats its own
 * name.
 */
package com.garralix.gogosuandroid.model.Constant;

public interface SearchConstant {

    String SEARCH_ALL = "all";
    String SEARCH_COACH = "coach";
    String SEARCH_DOCUMENT = "document";
    String SEARCH_VIDEO = "video";
    String SEARCH_AUTHOR = "SEARCH_AUTHOR";
}
