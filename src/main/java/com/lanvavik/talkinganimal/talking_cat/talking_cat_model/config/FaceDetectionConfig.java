/*
 * Gson-mapped face detection settings. Keys absent from the JSON keep these defaults, since the
 * class has a no-argument constructor.
 */
package com.lanvavik.talkinganimal.talking_cat.talking_cat_model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaceDetectionConfig {
    @Expose
    @SerializedName("showSubScreenOnFirstLaunch")
    public Boolean showSubScreenOnFirstLaunch = true;

    @Expose
    @SerializedName("autoFaceMarkers")
    public String autoFaceMarkers = "manual";

    @Expose
    @SerializedName("mlPath")
    public String mlPath = "dev-facial-features-detector";
}
