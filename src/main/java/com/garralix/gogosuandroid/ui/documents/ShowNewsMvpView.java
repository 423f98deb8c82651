/*
 * View contract for the document screen, adding the loaded-document callback.
 */
package com.garralix.gogosuandroid.ui.documents;

import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ShowNewsMvpView extends MvpView {
    void afterGetDocument(DocumentData data);
}
