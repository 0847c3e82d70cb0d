// Stand-in for Realm 0.8x (not served, native): marker of the generated model proxies.
package io.realm.internal;

public interface RealmObjectProxy {
}
