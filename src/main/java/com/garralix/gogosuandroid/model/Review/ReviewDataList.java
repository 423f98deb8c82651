/*
 * Holds the review entries that Gson reads from a JSON "data" key.
 */
package com.garralix.gogosuandroid.model.Review;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewDataList {
    @SerializedName("data")
    public List<ReviewData> list;

}
