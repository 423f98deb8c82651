package com.garralix.gogosuandroid.ui.video.getcommentlist;
public class GetCommentListPresenter {}
