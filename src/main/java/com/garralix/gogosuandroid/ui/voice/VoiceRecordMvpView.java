/*
 * Callbacks the voice presenter calls on its view when content, upload and voice-back requests
 * return.
 */
package com.garralix.gogosuandroid.ui.voice;

import com.garralix.gogosuandroid.model.Directory.Voice;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface VoiceRecordMvpView extends MvpView {
    void afterGetContent(Voice voice);
    void afterUpLoadVoice();
    void getVoiceBack(VoiceBack voiceBack);


}
