/*
 * Reads the locally stored service provider record from Realm and returns its fields as plain Java
 * values. Each method opens a Realm instance from the shared application configuration, takes the
 * first Provider row found, copies out one value and closes the instance before returning, so no
 * Realm-managed object is handed to callers. The provider id and session are first looked up in
 * Preferences, and a value found in the database is written back there so later calls can skip the
 * query. When no Provider row exists, each method falls back to a fixed default such as 0, -1,
 * false, null or an empty list.
 */
package com.elbenex.proandroidapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.api.model.Provider;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ProviderUtils {

    /**
     * Returns the cached id when it is positive; otherwise it uses the first Provider row's id and
     * caches it. Returns 0 when neither Preferences nor the database holds a provider.
     */
    public static long getCurrentProviderId(Context context) {
        long rv = 0;

        long pid = Preferences.getProviderId(context);

        if (pid > 0) {
            rv = pid;
        } else {
            // not cached in preferences, check the database
            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
            RealmQuery<Provider> query = realm.where(Provider.class);
            RealmResults<Provider> results = query.findAll();
            if (results.size() > 0) {
                Provider provider = results.get(0);
                pid = provider.getId();
                Preferences.setProviderId(context, pid);
                rv = pid;
            }
            realm.close();
        }

        return rv;
    }

    /**
     * Being signed in means either a positive cached id or at least one Provider row in Realm. The
     * row's id is cached, and true is returned whatever value that id has.
     */
    public static boolean isCurrentProviderSignedIn(Context context) {
        boolean signedIn = false;

        long pid = Preferences.getProviderId(context);

        if (pid > 0) {
            signedIn = true;
        } else {
            // not cached in preferences, check the database
            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
            RealmQuery<Provider> query = realm.where(Provider.class);
            RealmResults<Provider> results = query.findAll();
            if (results.size() > 0) {
                Provider provider = results.get(0);
                pid = provider.getId();
                Preferences.setProviderId(context, pid);
                signedIn = true;
            }
            realm.close();
        }

        return signedIn;
    }

    /**
     * A null or empty cached session triggers the database lookup. The row's session is cached and
     * returned even if it is itself empty. Returns null only when no Provider row exists.
     */
    public static String getSession(Context context) {
        String rv = null;

        String session = Preferences.getProviderSession(context);

        if (!TextUtils.isEmpty(session)) {
            rv = session;
        } else {
            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
            RealmQuery<Provider> query = realm.where(Provider.class);
            RealmResults<Provider> results = query.findAll();
            if (results.size() > 0) {
                Provider provider = results.get(0);
                session = provider.getSession();
                Preferences.setProviderSession(context, session);
                rv = session;
            }
            realm.close();
        }

        return rv;
    }

    /**
     * Unlike the id and session, this value is not cached, so every call runs a fresh query.
     * Returns 0 when there is no provider.
     */
    public static int getAppointmentCredit() {
        int credit = 0;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            credit = provider.getAppointmentCredit();
        }
        realm.close();

        return credit;
    }

    public static int getBidCount() {
        int bidCount = 0;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            bidCount = provider.getBidCount();
        }
        realm.close();

        return bidCount;
    }

    public static String getMyCompanyLogo() {
        String rv = null;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            rv = provider.getLogoUrl();
        }
        realm.close();

        return rv;
    }

    public static String getMyCompanyName() {
        String rv = null;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            rv = provider.getName();
        }
        realm.close();

        return rv;
    }

    /**
     * Returns the stored state number unchanged, or 0 when there is no provider.
     */
    public static int getProState() {
        int rv = 0;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            rv = provider.getProState();
        }
        realm.close();

        return rv;
    }

    /**
     * Counts the entries the same way getSelectedCategories splits them. It does not check that
     * each entry resolves to a stored Category, so the count can exceed the size of that list.
     */
    public static int getNumCategories() {
        int rv = 0;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            String cats = provider.getCategories();
            if (!TextUtils.isEmpty(cats)) {
                // split drops trailing empty strings but keeps inner ones. "a b" gives 2, while "a
                // b" with two spaces gives 3.
                String[] categories = cats.split(" ");    // delimiter is one space
                rv = categories.length;
            }
        }
        realm.close();

        return rv;
    }

    public static int getAdminUserId() {
        // The default is -1 rather than 0, so callers can tell a missing provider apart from a
        // stored id of 0.
        int rv = -1;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            rv = provider.getAdminUserId();
        }
        realm.close();

        return rv;
    }

    /**
     * Counts the entries of the include-cities string without stripping the leftover # marks.
     */
    public static int getNumCities() {
        int rv = 0;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            String cities = provider.getIncludeCities();
            if (!TextUtils.isEmpty(cities)) {
                // delimiter is whitespace between two # marks
                String[] inCities = cities.split("#\\s+#");
                rv = inCities.length;
            }
        }
        realm.close();

        return rv;
    }

    /**
     * Returns 0 when no provider row exists.
     */
    public static int getMaxRadius() {
        int rv = 0;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            rv = provider.getMaxRadius();
        }
        realm.close();

        return rv;
    }

    /**
     * Builds a new, unmanaged Category holding only the id, name and parent category. Any other
     * fields keep the defaults of a fresh Category.
     */
    public static Category cloneCategory(Category cat) {
        Category c = new Category();
        c.setId(cat.getId());
        c.setName(cat.getName());
        c.setParentCategory(cat.getParentCategory());

        return c;
    }

    // get all categories from the service provider object in realm
    public static ArrayList<Category> getSelectedCategories() {
        ArrayList<Category> rv = new ArrayList<>();

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            String cats = provider.getCategories();
            if (!TextUtils.isEmpty(cats)) {
                String[] categories = cats.split(" ");  // delimiter is one space

                // extract each category
                for (String cat : categories) {
                    if (!TextUtils.isEmpty(cat)) {
                        // Drops three characters from each end of the token, so an 8-character
                        // token leaves its middle 2. A token shorter than 6 characters throws
                        // StringIndexOutOfBoundsException, and a middle that is not an integer
                        // throws NumberFormatException.
                        String catIdStr = cat.substring(3, cat.length() - 3);
                        int catId = Integer.parseInt(catIdStr);
                        RealmQuery<Category> catQuery = realm.where(Category.class);
                        // An id with no matching Category row is skipped without notice. A
                        // repeated id in the string adds the category again, and the list keeps
                        // the order of the string.
                        catQuery.equalTo("id", catId);
                        RealmResults<Category> catResults = catQuery.findAll();
                        if (catResults.size() > 0) {
                            Category selectedCategory = catResults.first();
                            // The copy is needed because the Realm is closed before returning, and
                            // objects read through it cannot be used after that.
                            rv.add(cloneCategory(selectedCategory));
                        }
                    }
                }
            }
        }
        realm.close();

        return rv;
    }

    /**
     * Returns city names in stored order, using the same separator as getNumCities, with an empty
     * list when there is no provider or no cities.
     */
    public static ArrayList<String> getIncludeCities() {
        ArrayList<String> rv = new ArrayList<>();

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            String cities = provider.getIncludeCities();
            if (!TextUtils.isEmpty(cities)) {
                // delimiter is whitespace between two # marks
                String[] inCities = cities.split("#\\s+#");

                // extract each city
                for (String city : inCities) {
                    if (!TextUtils.isEmpty(city)) {
                        // Continuing the example, "#A" becomes "A" and "B#" becomes "B". Any #
                        // inside a name is removed as well.
                        String cityName = city.replaceAll("#", "");    // remove remaining # marks
                        // Skips an entry made only of # marks, which would be empty once they are
                        // stripped.
                        if (!TextUtils.isEmpty(cityName)) {
                            rv.add(cityName);
                        }
                    }
                }
            }
        }
        realm.close();

        return rv;
    }

    /**
     * Returns null when no provider row exists. The stored region may also be null.
     */
    public static String getRegion() {
        String rv = null;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            rv = provider.getRegion();
        }
        realm.close();

        return rv;
    }

    /**
     * Returns false when no provider row exists.
     */
    public static boolean getOneStateOnly() {
        boolean rv = false;

        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
        RealmQuery<Provider> query = realm.where(Provider.class);
        RealmResults<Provider> results = query.findAll();
        if (results.size() > 0) {
            Provider provider = results.get(0);
            rv = provider.isOneStateOnly();
        }
        realm.close();

        return rv;
    }
}
