// Stand-in for Realm 0.8x (not served, native): base of the models; a managed one is its proxy bound to a row.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected transient Realm realm;
    protected transient Row row;

    /** False for an unmanaged object and once the row is removed. */
    public boolean isValid() {
        return row != null && row.isAttached();
    }

    public void removeFromRealm() {
        realm.checkIfValid();
        row.getTable().remove(row.getIndex());
    }
}
