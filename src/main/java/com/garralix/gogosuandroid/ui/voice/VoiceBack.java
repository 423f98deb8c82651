/*
 * A read-only holder of one audio_address string; nothing here assigns it.
 */
package com.garralix.gogosuandroid.ui.voice;

public class VoiceBack {
    private String audio_address;

    public String getAudio_address() {
        return audio_address;
    }
}
