/*
 * Checks two things about the stored Estimate model. A Realm-managed instance must survive a
 * Parceler round trip through a Parcel and come back as a plain Estimate with its fields intact. A
 * store written at schema version 4 must be upgraded once by the app's Migration when opened at
 * version 5, and keep its rows. Each test starts empty: one uses the store that AppTestBase
 * resets, the other deletes its own file first.
 */
package com.elbenex.proandroidapp;

import android.os.Parcel;

import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Migration;

import org.junit.Test;
import org.parceler.Parcels;

import java.util.Date;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import static org.junit.Assert.assertEquals;

public class DataLayerTest extends AppTestBase {

    private static Estimate estimate(long id, long number, String clientName, double price) {
        Estimate estimate = new Estimate();
        estimate.setId(id);
        estimate.setNumber(number);
        estimate.setClientName(clientName);
        estimate.setPrice(price);
        // The created date is id seconds after the epoch, so id 5 gives Date(5000), which the
        // parcel test asserts.
        estimate.setCreatedDate(new Date(id * 1000));
        return estimate;
    }

    @Test
    public void managedEstimateTravelsThroughAParcel() {
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        realm.beginTransaction();
        // The returned object is the managed one bound to this Realm, not the detached one built
        // by estimate(); that managed object is what the parcel must cope with.
        Estimate managed = realm.copyToRealmOrUpdate(estimate(5, 12, "Dana Park", 99.9));
        realm.commitTransaction();

        // as an intent extra travels: the wrapper's writeToParcel, then its CREATOR
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(managed), 0);
        parcel.setDataPosition(0);
        Estimate copy = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
        // Exact class check: a managed proxy subclass coming back out of the parcel would fail
        // here.
        assertEquals(Estimate.class, copy.getClass());
        assertEquals(5, copy.getId());
        assertEquals(12, copy.getNumber());
        assertEquals("Dana Park", copy.getClientName());
        assertEquals(new Date(5000), copy.getCreatedDate());
        realm.close();
    }

    @Test
    public void olderStoreIsMigrated() {
        RealmConfiguration old = new RealmConfiguration.Builder(app).name("old.realm").schemaVersion(4).build();
        // Deleting first keeps a file left by an earlier run from starting at another schema
        // version.
        Realm.deleteRealm(old);
        Realm realm = Realm.getInstance(old);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(estimate(9, 1, "Eve", 10));
        realm.commitTransaction();
        realm.close();

        // An array, so the anonymous migration can record the version it was called with; -1 means
        // it was not called.
        final long[] from = {-1};
        RealmConfiguration current = new RealmConfiguration.Builder(app).name("old.realm").schemaVersion(5)
                .migration(new RealmMigration() {
                    @Override
                    public long execute(Realm realm, long version) {
                        from[0] = version;
                        return new Migration().execute(realm, version);
                    }
                }).build();
        realm = Realm.getInstance(current);
        assertEquals(4, from[0]);
        assertEquals("Eve", realm.where(Estimate.class).findAll().first().getClientName());
        realm.close();
        // Reset, then reopen at version 5: the store is already current, so the migration must not
        // run and the value stays -1.
        from[0] = -1;
        Realm.getInstance(current).close();
        assertEquals(-1, from[0]);
    }
}
