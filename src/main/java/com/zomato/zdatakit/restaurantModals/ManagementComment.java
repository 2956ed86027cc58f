/*
 * Holds a management reply to a review: its id, reply text, time label and the replying user as a
 * UserCompact. The name and uid getters read through that user object, and the reply is
 * HTML-escaped each time it is read. Container wraps one comment under "management_comment", which
 * is how BaseReview stores them.
 */
package com.zomato.zdatakit.restaurantModals;

import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.userModals.UserCompact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManagementComment implements Serializable {


    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("text")
    private String reply;

    @Expose
    @SerializedName("user")
    private UserCompact userCompact;

    @Expose
    @SerializedName("friendly_time")
    private String friendlyTime;

    /**
     * Builds a fresh UserCompact from name and uid; id and friendlyTime stay at 0 and null.
     */
    public ManagementComment(String name, String reply, int uid) {
        super();
        this.userCompact = new UserCompact();
        this.userCompact.setName(name);
        this.userCompact.setId(uid);
        this.reply = reply;

    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        // Reads through userCompact, which setUserCompact can swap out, so the name follows the
        // current user object.
        return this.userCompact.get_name();
    }

    public String getReply() {
        // The raw text stays stored, and escaping produces a new result on each call.
        return Strings.escapeHtml(reply);
    }

    public int getUid() {
        return this.userCompact.getId();
    }

    public UserCompact getUserCompact() {
        return userCompact;
    }

    public void setFriendlyTime(String friendlyTime) {
        this.friendlyTime = friendlyTime;

    }

    public void setUserCompact(UserCompact userCompact) {
        this.userCompact = userCompact;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("management_comment")
        private ManagementComment managementComment;

        public ManagementComment getManagementComment() {
            return managementComment;
        }

        public void setManagementComment(ManagementComment managementComment) {
            this.managementComment = managementComment;
        }
    }

}
