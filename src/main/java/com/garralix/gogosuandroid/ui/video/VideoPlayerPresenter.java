package com.garralix.gogosuandroid.ui.video;
public class VideoPlayerPresenter {}
