/*
 * Wraps a list of ResultsBean post entries. getResults returns null when no list was set.
 */
package com.garralix.gogosuandroid.model.Community;

import java.util.List;

public class GGSPost {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }
}
