// Replacement for the local database's query: field conditions over the stored objects of one class.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A field that is not a number matches nothing here, where Realm throws.
 */
public class RealmQuery<E extends RealmObject> {
    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            Object fieldValue = Realm.read(row, fieldName);
            if (value == null ? fieldValue == null : fieldValue instanceof Number
                    && ((Number) fieldValue).longValue() == value.longValue()) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(kept);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }
}
