// Stand-in for Realm 0.8x (not served, native): an in-memory table of typed columns and rows.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Table {

    /** Counts every change to any table, so query results know when to re-evaluate. */
    public static final AtomicInteger CHANGES = new AtomicInteger();

    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final Set<Long> searchIndexes = new HashSet<Long>();
    private long primaryKey = -2;
    final List<Row> rows = new CopyOnWriteArrayList<Row>();

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private static Object emptyValue(ColumnType type) {
        switch (type) {
            case BOOLEAN: return false;
            case INTEGER: return 0L;
            case DOUBLE: return 0d;
            case DATE: return new Date(0);
            default: return "";
        }
    }

    public synchronized long addColumn(ColumnType type, String columnName) {
        int index = columnNames.size();
        columnNames.add(columnName);
        columnTypes.add(type);
        for (Row row : rows) {
            row.values = Arrays.copyOf(row.values, index + 1);
            row.values[index] = emptyValue(type);
        }
        CHANGES.incrementAndGet();
        return index;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long column) {
        return columnNames.get((int) column);
    }

    public ColumnType getColumnType(long column) {
        return columnTypes.get((int) column);
    }

    /** -1 when there is no such column. */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /**
     * Only the column is recorded. An unknown name leaves -1 rather than the -2 of no key, and key
     * values are never checked for uniqueness here, which Realm enforces when rows are added.
     */
    public void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void addSearchIndex(long column) {
        searchIndexes.add(column);
    }

    public boolean hasSearchIndex(long column) {
        return searchIndexes.contains(column);
    }

    /** Index of the first row holding value in the column, or -1. */
    public long findFirstLong(long column, long value) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getLong(column) == value) return i;
        }
        return -1;
    }

    /**
     * No write transaction is needed here or in remove, unlike Realm, which throws
     * IllegalStateException for such changes made outside one.
     */
    public synchronized long addEmptyRow() {
        Object[] values = new Object[columnTypes.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = emptyValue(columnTypes.get(i));
        }
        rows.add(new Row(this, values));
        CHANGES.incrementAndGet();
        return rows.size() - 1;
    }

    /** The rows as they stand now. */
    public List<Row> getRows() {
        return rows;
    }

    public Row getUncheckedRow(long index) {
        return rows.get((int) index);
    }

    public synchronized void remove(long index) {
        rows.remove((int) index).attached = false;
        CHANGES.incrementAndGet();
    }
}
