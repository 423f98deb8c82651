// Replacement for the local database's base class of stored objects.
package io.realm;

public abstract class RealmObject {
}
