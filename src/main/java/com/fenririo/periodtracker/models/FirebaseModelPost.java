package com.fenririo.periodtracker.models;

/**
 * One post, holding its text and the database child key. The list never fills userReply. The empty
 * constructor keeps the class usable with Firebase's getValue(Class).
 */
public class FirebaseModelPost {

    public String userPost;
    public String postId;
    public String userReply;

    public FirebaseModelPost() {
    }

    public FirebaseModelPost(String userPost, String postId) {
        this.userPost = userPost;
        this.postId = postId;
    }

    public String getUserPost() {
        return userPost;
    }

    public String getPostId() {
        return postId;
    }

    public String getUserReply() {
        return userReply;
    }
}
