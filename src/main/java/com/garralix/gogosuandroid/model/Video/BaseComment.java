/*
 * One comment or reply on an item, with author, vote counts and an optional prize, plus fields the
 * client fills for display. The server fields keep their snake_case names, while totalVote,
 * currentVote, moreSubcommentSize and moreCommentQueue are written only through setters. Comments
 * nest: moreCommentQueue holds further BaseComment objects of the same type.
 */
package com.garralix.gogosuandroid.model.Video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseComment {
    private int id;

    /**
     * parent_id and reply_comment_id are ints, so a missing value reads as 0.
     */
    private int parent_id;

    private int reply_comment_id;

    private int item_id;

    private String item_type;

    private String content;

    /**
     * Creation time as a long timestamp; it has a setter, so a comment made on the client can be
     * stamped locally.
     */
    private long created_at_timestamp;

    private UserBean user;

    private UserProfileBean user_profile;

    private int upvote;

    private int downvote;

    private int my_vote;

    /**
     * The reward the comment won, if any.
     */
    private PrizeBean prize;

    /**
     * Set on the client: the net score shown, and that score without the user's own vote.
     */
    private int totalVote;

    private int currentVote;

    /**
     * Set on the client on the first reply row: how many replies there are, and all of them.
     */
    private int moreSubcommentSize;

    private List<BaseComment> moreCommentQueue;

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getReply_comment_id() {
        return reply_comment_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Content, timestamp, user, profile, upvote and my_vote have setters, so a comment can be
     * built or changed on the client; id, parent links, item and downvote have only getters.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_at_timestamp() {
        return created_at_timestamp;
    }

    public void setCreated_at_timestamp(long created_at_timestamp) {
        this.created_at_timestamp = created_at_timestamp;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserProfileBean getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(UserProfileBean user_profile) {
        this.user_profile = user_profile;
    }

    public int getUpvote() {
        return upvote;
    }

    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }

    public int getDownvote() {
        return downvote;
    }

    public int getMy_vote() {
        return my_vote;
    }

    public void setMy_vote(int my_vote) {
        this.my_vote = my_vote;
    }

    public PrizeBean getPrize() {
        return prize;
    }

    /**
     * Neither vote field is derived here from upvote, downvote or my_vote; both stay 0 until a
     * setter is called.
     */
    public int getTotalVote() {
        return totalVote;
    }

    public void setTotalVote(int totalVote) {
        this.totalVote = totalVote;
    }

    public int getCurrentVote() {
        return currentVote;
    }

    public void setCurrentVote(int currentVote) {
        this.currentVote = currentVote;
    }

    public int getMoreSubcommentSize() {
        return moreSubcommentSize;
    }

    public void setMoreSubcommentSize(int moreSubcommentSize) {
        this.moreSubcommentSize = moreSubcommentSize;
    }

    public List<BaseComment> getMoreCommentQueue() {
        return moreCommentQueue;
    }

    public void setMoreCommentQueue(List<BaseComment> moreCommentQueue) {
        this.moreCommentQueue = moreCommentQueue;
    }

    /**
     * The author's account; only the username is read.
     */
    public static class UserBean {
        private String username;

        public String getUsername() {
            return username;
        }
    }

    /**
     * The author's display profile: the shown name and the profile picture path.
     */
    public static class UserProfileBean {
        private String name;

        private String profile_pic;

        public String getName() {
            return name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }
    }

    /**
     * Gson's SerializedName reads the JSON key status into statusX, so renaming the field keeps
     * the key it is read from.
     */
    public static class PrizeBean {
        @SerializedName("status")
        private String statusX;

        public String getStatusX() {
            return statusX;
        }
    }
}
