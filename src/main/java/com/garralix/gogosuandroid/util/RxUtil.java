/*
 * Unsubscribes only a non-null subscription that is still active, so repeated or early calls do
 * nothing.
 */
package com.garralix.gogosuandroid.util;

import rx.Subscription;

public class RxUtil {

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
