// Stand-in for Realm 0.8x (not served, native): upgrades a store opened with an older schema version.
package io.realm;

public interface RealmMigration {

    /** Returns the schema version reached. */
    long execute(Realm realm, long version);
}
