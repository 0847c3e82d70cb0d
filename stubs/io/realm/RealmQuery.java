// Stand-in for Realm 0.8x (not served, native): a filter over one model's table. Each call changes the
// query and returns it; AND binds tighter than OR; groups nest.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private static final Object OR = new Object();
    private static final Object BEGIN = new Object();
    private static final Object END = new Object();
    private static final int EQUAL = 0;
    private static final int CONTAINS = 1;
    private static final int GREATER_OR_EQUAL = 2;

    private static class Condition {
        long column;
        int operator;
        Object value;
        boolean caseSensitive;

        boolean matches(Row row) {
            Object stored = row.get(column);
            switch (operator) {
                case EQUAL:
                    return value.equals(stored);
                case CONTAINS:
                    // Case-insensitive matching lowercases both strings with the default locale,
                    // so it folds letters of any script, whereas Realm's own case-insensitive
                    // contains folds only English letters.
                    return caseSensitive ? ((String) stored).contains((String) value)
                            : ((String) stored).toLowerCase().contains(((String) value).toLowerCase());
                default:
                    return (Long) stored >= (Long) value;
            }
        }
    }

    final Realm realm;
    final Class<E> clazz;
    final Table table;
    private final List<Object> terms = new ArrayList<Object>();
    private int position;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        table = realm.getTable(clazz);
    }

    long column(String field) {
        long column = table.getColumnIndex(field);
        if (column == -1) throw new IllegalArgumentException("Field '" + field + "' does not exist.");
        return column;
    }

    private RealmQuery<E> add(String field, int operator, Object value, boolean caseSensitive) {
        Condition condition = new Condition();
        condition.column = column(field);
        condition.operator = operator;
        condition.value = value;
        condition.caseSensitive = caseSensitive;
        terms.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, EQUAL, value, true);
    }

    public RealmQuery<E> equalTo(String field, int value) {
        return add(field, EQUAL, (long) value, true);
    }

    public RealmQuery<E> equalTo(String field, long value) {
        return add(field, EQUAL, value, true);
    }

    public RealmQuery<E> equalTo(String field, boolean value) {
        return add(field, EQUAL, value, true);
    }

    public RealmQuery<E> contains(String field, String value, boolean caseSensitive) {
        return add(field, CONTAINS, value, caseSensitive);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        return add(field, GREATER_OR_EQUAL, (long) value, true);
    }

    public RealmQuery<E> or() {
        terms.add(OR);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        terms.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        terms.add(END);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(this);
    }

    synchronized boolean matches(Row row) {
        position = 0;
        return anyOf(row);
    }

    /** Terms joined by OR, up to the end or a closing group. */
    private boolean anyOf(Row row) {
        boolean result = allOf(row);
        while (position < terms.size() && terms.get(position) == OR) {
            position++;
            result |= allOf(row);
        }
        return result;
    }

    /** Consecutive terms, all of which must hold. */
    private boolean allOf(Row row) {
        boolean result = true;
        while (position < terms.size() && terms.get(position) != OR && terms.get(position) != END) {
            Object term = terms.get(position++);
            if (term == BEGIN) {
                result &= anyOf(row);
                position++;
            } else {
                result &= ((Condition) term).matches(row);
            }
        }
        return result;
    }
}
