/*
 * Gson-mapped entry with a title, body and position. Items sort ascending by order, and comparing
 * throws if either order is null.
 */
package com.lanvavik.talkinganimal.talking_cat.talking_cat_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentItem implements Comparable<ContentItem> {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("content")
    public String content;

    @Expose
    @SerializedName("order")
    public Integer order;


    @Override
    public int compareTo(ContentItem contentItem) {
        return order.compareTo(contentItem.order);
    }
}
