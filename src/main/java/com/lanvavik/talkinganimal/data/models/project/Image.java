/*
 * Gson model of a project image with name and url read from the matching JSON keys; toString
 * prints both values in quotes.
 */
package com.lanvavik.talkinganimal.data.models.project;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("url")
    @Expose
    public String url;

    @Override
    public String toString() {
        return "Image{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
