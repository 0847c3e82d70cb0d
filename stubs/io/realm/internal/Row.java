// Stand-in for Realm 0.8x (not served, native): one stored row; stays bound to its data until removed.
package io.realm.internal;

import java.util.Date;

public class Row {

    final Table table;
    Object[] values;
    boolean attached = true;

    Row(Table table, Object[] values) {
        this.table = table;
        this.values = values;
    }

    public Table getTable() {
        return table;
    }

    /** Current position in the table, -1 once removed. */
    public long getIndex() {
        return table.rows.indexOf(this);
    }

    public boolean isAttached() {
        return attached;
    }

    public Object get(long column) {
        return values[(int) column];
    }

    /**
     * The value is stored at once with no write-transaction check, unlike Realm, which throws
     * IllegalStateException when managed data is changed outside a transaction.
     */
    private void set(long column, Object value) {
        values[(int) column] = value;
        Table.CHANGES.incrementAndGet();
    }

    public long getLong(long column) {
        return (Long) get(column);
    }

    public String getString(long column) {
        return (String) get(column);
    }

    public boolean getBoolean(long column) {
        return (Boolean) get(column);
    }

    public double getDouble(long column) {
        return (Double) get(column);
    }

    public Date getDate(long column) {
        Date date = (Date) get(column);
        return date == null ? null : new Date(date.getTime());
    }

    public void setLong(long column, long value) {
        set(column, value);
    }

    public void setString(long column, String value) {
        set(column, value);
    }

    public void setBoolean(long column, boolean value) {
        set(column, value);
    }

    public void setDouble(long column, double value) {
        set(column, value);
    }

    public void setDate(long column, Date value) {
        set(column, value == null ? null : new Date(value.getTime()));
    }
}
