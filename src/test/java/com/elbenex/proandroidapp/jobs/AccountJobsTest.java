package com.elbenex.proandroidapp.jobs;

import com.elbenex.proandroidapp.AppTestBase;
import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.model.Provider;

import org.junit.Test;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccountJobsTest extends AppTestBase {

    @Test
    public void signInWithEmailAndPassword() {
        long id = signIn("pro@example.com", "secret1");
        assertTrue(id > 0);
        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        assertEquals("pro@example.com", realm.where(Provider.class).findAll().first().getEmail());
    }
}
