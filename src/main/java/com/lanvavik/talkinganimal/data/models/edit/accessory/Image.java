/*
 * Gson model of an accessory thumbnail: url, hash and ext come from the JSON keys of the same
 * names, and toString prints each one in quotes.
 */
package com.lanvavik.talkinganimal.data.models.edit.accessory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("hash")
    @Expose
    public String hash;
    @SerializedName("ext")
    @Expose
    public String ext;

    @Override
    public String toString() {
        return "Image{" +
                "url='" + url + '\'' +
                ", hash='" + hash + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
