/*
 * Holds two ints that Gson reads from the JSON keys last_available and is_contract.
 */
package com.garralix.gogosuandroid.model.Coach;

import com.google.gson.annotations.SerializedName;

public class Coach {
    @SerializedName("last_available")
    public int lastAvailable;
    @SerializedName("is_contract")
    public int isContract;
}
