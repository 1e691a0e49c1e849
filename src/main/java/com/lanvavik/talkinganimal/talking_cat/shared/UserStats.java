/*
 * Gson model of per-user usage and subscription stats, with each field mapped to a snake_case JSON
 * key by SerializedName. The counters start at 0, so a new instance serializes zeros. subscribed
 * and the string fields stay null, and a default Gson leaves them out of the JSON.
 */
package com.lanvavik.talkinganimal.talking_cat.shared;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStats {

    @SerializedName("subscribed")
    @Expose
    public Boolean subscribed;
    @SerializedName("subscription_type")
    @Expose
    public String subscriptionType;
    @SerializedName("subscription_screen_source")
    @Expose
    public String subscriptionScreenSource;
    @SerializedName("app_type")
    @Expose
    public String appType;
    @SerializedName("user_template_count")
    @Expose
    public Integer userTemplateCount = 0;
    @SerializedName("share_count")
    @Expose
    public Integer shareCount = 0;
    @SerializedName("recording_count")
    @Expose
    public Integer recordingCount = 0;
    @SerializedName("recording_share_count")
    @Expose
    public Integer recordingShareCount = 0;
    @SerializedName("result_session_mypet_count")
    @Expose
    public Integer resultSessionMypetCount = 0;
    @SerializedName("result_session_otherpet_count")
    @Expose
    public Integer resultSessionOtherpetCount = 0;
}
