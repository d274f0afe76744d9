/*
 * Serializable feedback entry and its replies, filled by Gson; the JSON key askId maps to id, and
 * every other field uses its own name.
 */
package com.syrotro.io.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FbHistoryItem implements Serializable {

    @SerializedName("askId")
    public String id;
    public String contact;
    public String userEmail;
    public String userPhone;
    public String type;
    public String title;
    public String createTime;
    public String attachment;

    public List<Reply> feedbacks;

    /**
     * One entry of the feedbacks list, with its own progress, content and attachment.
     */
    public static class Reply implements Serializable {
        public String progress;
        public String feedbackContent;
        public String attachment;

    }

}
