/*
 * Holds one reply as a pair: replyId is the database child key and userReply is the text stored
 * under it, as RepliesFragment fills them. The no-argument constructor and setters allow building
 * an instance field by field.
 */
package com.fenririo.periodtracker.models;

public class FirebaseModelReply {

    public String replyId;
    public String userReply;

    public FirebaseModelReply() {
    }

    public FirebaseModelReply(String replyId, String userReply) {
        this.replyId = replyId;
        this.userReply = userReply;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getUserReply() {
        return userReply;
    }

    public void setUserReply(String userReply) {
        this.userReply = userReply;
    }
}
