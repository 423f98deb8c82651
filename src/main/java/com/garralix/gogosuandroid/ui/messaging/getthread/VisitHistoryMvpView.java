/*
 * View callbacks for the visit-history screen: the shared MvpView ones plus delivery of a loaded
 * Thread.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface VisitHistoryMvpView extends MvpView {

    void onGetVisitHistoryCompelete(Thread thread);


}
