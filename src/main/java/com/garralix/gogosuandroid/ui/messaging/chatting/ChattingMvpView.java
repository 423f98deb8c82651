/*
 * Callbacks a chat screen implements so that a presenter can hand it coach data, pages of message
 * history, the results of sending a message, and the outcomes of image uploads.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import com.garralix.gogosuandroid.model.Coach.CoachData;
import com.garralix.gogosuandroid.model.Messaging.Message;
import com.garralix.gogosuandroid.model.Messaging.SendMessageData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ChattingMvpView extends MvpView{

    void onSuccessRetrieveCoachData(CoachData data);

    void showChattingHistory(Message data);

    void showMoreChattingHistory(Message data);

    void afterSendMessage(SendMessageData data);

    void afterGetCoachProfile(CoachData data);

    /**
     * Sending an image reports in stages: once after the server upload, once after the send, and
     * through sendImageFail when it fails.
     */
    void afterSendImageToServer(Message.ImageDetail imageDetail);
    void afterSendImage(Message.ImageDetail imageDetail);
    void sendImageFail();
}
