package com.garralix.gogosuandroid.ui.video.getvideoplaylist;
public class GetVideoPlayListPresenter {}
