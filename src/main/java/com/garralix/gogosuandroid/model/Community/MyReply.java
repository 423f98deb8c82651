/*
 * Adds nothing to ReplyCommentData. The ReplyCommentData copy constructor takes a MyReply and
 * copies every field across.
 */
package com.garralix.gogosuandroid.model.Community;

public class MyReply extends ReplyCommentData {
}
