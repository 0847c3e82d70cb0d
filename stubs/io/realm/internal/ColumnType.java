// Stand-in for Realm 0.8x (not served, native): the column types the models use.
package io.realm.internal;

public enum ColumnType {
    BOOLEAN, INTEGER, DOUBLE, STRING, DATE
}
