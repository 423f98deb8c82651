package com.garralix.gogosuandroid.ui.video;
public interface VideoIntroMvpView {}
