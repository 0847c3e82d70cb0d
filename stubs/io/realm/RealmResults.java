// Stand-in for Realm 0.8x (not served, native): the live result of a query. It is evaluated again after
// any change to the store, keeps its sort order, and hands out bound proxies.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    private long sortColumn = -1;
    private boolean ascending;
    private List<Row> rows;
    private int evaluatedAt;

    RealmResults(RealmQuery<E> query) {
        this.realm = query.realm;
        this.query = query;
    }

    private synchronized List<Row> rows() {
        int changes = Table.CHANGES.get();
        if (rows == null || evaluatedAt != changes) {
            List<Row> matched = new ArrayList<Row>();
            for (Row row : query.table.getRows()) {
                if (query.matches(row)) matched.add(row);
            }
            if (sortColumn != -1) {
                Collections.sort(matched, new Comparator<Row>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public int compare(Row a, Row b) {
                        Object x = a.get(sortColumn);
                        Object y = b.get(sortColumn);
                        int order = x instanceof String ? String.CASE_INSENSITIVE_ORDER.compare((String) x, (String) y) : 0;
                        if (order == 0) order = ((Comparable<Object>) x).compareTo(y);
                        return ascending ? order : -order;
                    }
                });
            }
            rows = matched;
            evaluatedAt = changes;
        }
        return rows;
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public E get(int location) {
        return realm.get(query.clazz, rows().get(location));
    }

    public E first() {
        return get(0);
    }

    /** Sorts in place; the order stays as the results change. */
    public synchronized void sort(String field, boolean sortAscending) {
        sortColumn = query.column(field);
        ascending = sortAscending;
        rows = null;
    }

    /** Removes every matched object from the Realm. */
    @Override
    public void clear() {
        realm.checkIfValid();
        for (Row row : new ArrayList<Row>(rows())) {
            row.getTable().remove(row.getIndex());
        }
    }

    /** Removes the object from the Realm. */
    @Override
    public E remove(int location) {
        realm.checkIfValid();
        Row row = rows().get(location);
        row.getTable().remove(row.getIndex());
        return null;
    }
}
