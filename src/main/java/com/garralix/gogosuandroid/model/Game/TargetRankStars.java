package com.garralix.gogosuandroid.model.Game;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm object that pairs an integer id with a RealmList of strings.
 */
public class TargetRankStars extends RealmObject {
    private int id;
    private RealmList<String> strings;

    /**
     * Realm builds instances through this no-argument constructor.
     */
    public TargetRankStars() {
    }

    public TargetRankStars(int id, RealmList<String> strings) {
        this.id = id;
        this.strings = strings;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RealmList<String> getStrings() {
        // When the list is null, this returns a new unmanaged RealmList that is not stored, so
        // changes to it are lost.
        return strings == null ? new RealmList<>() : strings;
    }

    public void setStrings(RealmList<String> strings) {
        this.strings = strings;
    }
}
