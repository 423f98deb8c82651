package com.garralix.gogosuandroid.ui.tournament;

/**
 * Turns the HTML text of a notice into plain text.
 */
public class RemoveH5Tag {
    public static String removeHtmlTag(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
    }
}
