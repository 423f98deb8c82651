/*
 * Read-only pairing of a picture string with a RecommendCoachData profile, with no constructor or
 * setters.
 */
package com.garralix.gogosuandroid.model.Directory;

public class DirectoryRankData {
    private String pic;
    private RecommendCoachData userprofile;

    public String getPic() {
        return pic;
    }

    public RecommendCoachData getUserprofile() {
        return userprofile;
    }
}
