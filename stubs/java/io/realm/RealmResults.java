// Replacement for the local database's query results.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(List<E> rows) {
        super(rows);
    }
}
