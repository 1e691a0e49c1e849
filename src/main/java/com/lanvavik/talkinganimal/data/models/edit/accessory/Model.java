/*
 * Holds a model's name and url, taken from JSON or from the constructor. getFileName derives a
 * file name from the url with URLUtil.guessFileName, passing no content disposition and no MIME
 * type.
 */
package com.lanvavik.talkinganimal.data.models.edit.accessory;

import android.webkit.URLUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("url")
    @Expose
    public String url;

    public String getFileName() {
        return URLUtil.guessFileName(url, null, null);
    }

    public Model(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
