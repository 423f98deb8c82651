/*
 * Turns a SearchView's query events into one hot stream that never completes; subscribers get only
 * the text that comes after they subscribe.
 */
package com.garralix.gogosuandroid.ui.util;

import android.support.v7.widget.SearchView;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The text of a SearchView as a stream: every change and every submit.
 */
public class RxSearch {

    public static Observable<String> fromSearchView(SearchView searchView) {
        final PublishSubject<String> subject = PublishSubject.create();
        // Replaces any query listener already set on the view.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                subject.onNext(query);
                // Returning true marks the submit as handled here.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subject.onNext(newText);
                return true;
            }
        });
        return subject;
    }
}
