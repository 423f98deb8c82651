/*
 * Pairs an array of DirectoryUserData records with an integer total; Gson fills both fields from
 * JSON, and the constructor and setters store the given array reference as is.
 */
package com.garralix.gogosuandroid.model.Directory;

import com.google.gson.annotations.SerializedName;

public class DirectoryData {
    /**
     * Gson reads and writes this array under the JSON key users_data rather than the field name.
     */
    @SerializedName("users_data")
    public DirectoryUserData[] userDatas;
    @SerializedName("total")
    public int total;

    public DirectoryData(DirectoryUserData[] userDatas, int total) {
        this.userDatas = userDatas;
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public DirectoryUserData[] getUserDatas() {
        return userDatas;
    }

    public void setUserDatas(DirectoryUserData[] userDatas) {
        this.userDatas = userDatas;
    }

}
