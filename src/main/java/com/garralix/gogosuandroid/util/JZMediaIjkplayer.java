package com.garralix.gogosuandroid.util;

import cn.jzvd.JZMediaSystem;

// The media engine of the video players: plays through the platform's MediaPlayer.
public class JZMediaIjkplayer extends JZMediaSystem {
}
