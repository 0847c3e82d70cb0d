// Stand-in for Realm 0.8x (not served, native): told after each commit to the Realm it listens to.
package io.realm;

public interface RealmChangeListener {

    void onChange();
}
