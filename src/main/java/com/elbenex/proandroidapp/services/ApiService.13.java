package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.ProApiClient;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.api.model.ProActions;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.utils.Preferences;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

/**
 * Service that posts API requests through two clients and reports each result as a local broadcast
 * named smithpro.event.<ACTION>.SUCCESS or .FAILURE.
 */
public class ApiService extends Service {

    private ProApiClient mProApiClient;

    private SmithApiClient mSmithApiClient;


    /**
     * Each public method packs its arguments into a Bundle under fixed keys and posts it with a
     * message code; the matching private handle method reads the same keys back, so the key
     * strings in each pair must be changed together.
     */
    private class ClientHandler extends Handler {

        public void highlight(long providerId, long userId, long projectId, int highlightType, String highlightTitle,
                              String highlightDescription) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("userId", userId);
            data.putLong("projectId", projectId);
            data.putInt("highlightType", highlightType);
            data.putString("highlightTitle", highlightTitle);
            data.putString("highlightDescription", highlightDescription);

            // obtainMessage(what, obj) puts the Bundle in msg.obj, not msg.getData(), so the
            // receiving side has to read it from obj.
            sendMessage(obtainMessage(5095, data));
        }

        private void handleHighlight(Bundle data) {
            long providerId = data.getLong("providerId");
            long userId = data.getLong("userId");
            long projectId = data.getLong("projectId");
            int highlightType = data.getInt("highlightType");
            String highlightTitle = data.getString("highlightTitle");
            String highlightDescription = data.getString("highlightDescription");

            Call<String> call = mProApiClient.highlight(providerId, userId, projectId, highlightType, highlightTitle,
                    highlightDescription);

            call.enqueue(new retrofit.Callback<String>() {

                @Override
                public void onResponse(Response<String> response, Retrofit retrofit) {
                    // The outcome of a highlight is only logged; no broadcast is sent either way,
                    // so callers get no result.
                    Timber.d("Highlight successful");
                }

                @Override
                public void onFailure(Throwable t) {
                    Timber.d("Highlight failure: " + t);
                }
            });
        }

        public void startLeadProgram(Provider provider) {
            Bundle data = new Bundle();
            // Provider is not itself Parcelable, so it is wrapped with Parceler to fit in the
            // Bundle and unwrapped again in handleStartLeadProgram.
            data.putParcelable("provider", Parcels.wrap(Provider.class, provider));

            sendMessage(obtainMessage(5096, data));
        }

        private void handleStartLeadProgram(Bundle data) {
            Parcelable providerParcel = data.getParcelable("provider");
            // The unwrapped provider must not be null; its getters are called directly below.
            final Provider provider = Parcels.unwrap(providerParcel);

            HashMap<String, String> fieldMaps = new HashMap<>();

            fieldMaps.put("name", provider.getName());
            fieldMaps.put("Locality", provider.getLocality());
            fieldMaps.put("Region", provider.getRegion());
            fieldMaps.put("PostalCode", provider.getPostalCode());
            // Street is always sent as an empty string, whatever the provider holds.
            fieldMaps.put("Street", "");

            Call<Provider> call = mSmithApiClient.startLeadProgram(provider.getId(), fieldMaps);

            call.enqueue(new retrofit.Callback<Provider>() {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit) {
                    Provider providerResponse = response.body();

                    // A body carrying a non-empty message counts as a failure even though the
                    // server answered; success requires both a body and an empty message.
                    if (providerResponse != null && TextUtils.isEmpty(providerResponse.getMessage())) {
                        // Store the provider ID and the session
                        Preferences.setProviderId(ApiService.this, providerResponse.getId());
                        Preferences.setProviderSession(ApiService.this, providerResponse.getSession());

                        // Save the provider into Realm
                        Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                        realm.beginTransaction();
                        // copyToRealmOrUpdate replaces the stored row with the same primary key or
                        // inserts a new one, so repeated successful calls keep one row per
                        // provider.
                        realm.copyToRealmOrUpdate(providerResponse);
                        realm.commitTransaction();

                        // Every Realm.getInstance on a thread must be balanced by a close, or the
                        // instance stays open.
                        realm.close();

                        // Broadcasts go through LocalBroadcastManager, so only receivers
                        // registered inside this app process see the SUCCESS and FAILURE events.
                        Intent intent = new Intent("smithpro.event.START_LEAD_PROGRAM.SUCCESS");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("smithpro.event.START_LEAD_PROGRAM.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    Intent intent = new Intent("smithpro.event.START_LEAD_PROGRAM.FAILURE");

                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void checkProActions(long providerId) {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);

            sendMessage(obtainMessage(5097, data));
        }

        private void handleCheckProActions(Bundle data) {
            long providerId = data.getLong("providerId");

            // Bundle.getLong returns 0 for a missing key, so this check rejects both a missing id
            // and a non-positive one, and answers with FAILURE without any network call.
            if (providerId > 0) {
                Call<ProActions> call = mSmithApiClient.checkProActions(providerId);

                call.enqueue(new retrofit.Callback<ProActions>() {
                    @Override
                    public void onResponse(Response<ProActions> response, Retrofit retrofit) {
                        // A response without a body, such as an error status, is reported as
                        // FAILURE, not as SUCCESS with empty actions.
                        if (response != null && response.body() != null) {
                            ProActions proActions = response.body();

                            Intent intent = new Intent("smithpro.event.CHECK_PRO_ACTIONS.SUCCESS");
                            // The ProActions object is sent wrapped with Parcels under this extra
                            // key; receivers unwrap it with Parcels.unwrap.
                            intent.putExtra("smithpro.extra.CHECK_PRO_ACTIONS.ACTIONS", Parcels.wrap(proActions));

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.CHECK_PRO_ACTIONS.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.CHECK_PRO_ACTIONS.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.CHECK_PRO_ACTIONS.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void proShownRateApp(long proId) {
            Bundle data = new Bundle();
            data.putLong("providerId", proId);

            sendMessage(obtainMessage(5098, data));
        }

        private void handleProShownRateApp(Bundle data) {
            long proId = data.getLong("providerId");

            if (proId > 0) {
                Call<String> call = mProApiClient.proShownRateApp(proId);

                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        // SUCCESS here means the server sent a response of any kind; neither the
                        // status code nor the body is examined.
                        Intent intent = new Intent("smithpro.event.PRO_SHOWN_RATE_APP.SUCCESS");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.PRO_SHOWN_RATE_APP.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.PRO_SHOWN_RATE_APP.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void proClickRateApp(long proId) {
            Bundle data = new Bundle();
            data.putLong("providerId", proId);

            sendMessage(obtainMessage(5099, data));
        }

        private void handleProClickRateApp(Bundle data) {
            long proId = data.getLong("providerId");

            if (proId > 0) {
                Call<String> call = mProApiClient.proClickRateApp(proId);

                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        Intent intent = new Intent("smithpro.event.PRO_CLICK_RATE_APP.SUCCESS");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.PRO_CLICK_RATE_APP.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.PRO_CLICK_RATE_APP.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateLeadCategories(long proId, String categoryCsvList) {
            Bundle data = new Bundle();
            data.putLong("providerId", proId);
            data.putString("categoryNames", categoryCsvList);

            sendMessage(obtainMessage(5100, data));
        }

        private void handleUpdateLeadCategories(Bundle data) {
            long proId = data.getLong("providerId");
            String categoryCsvList = data.getString("categoryNames");

            if (proId > 0) {
                Call<Provider> call = mSmithApiClient.updateLeadCategories(proId, categoryCsvList);

                call.enqueue(new retrofit.Callback<Provider>() {
                    @Override
                    public void onResponse(Response<Provider> response, Retrofit retrofit) {
                        Provider provider = response.body();

                        // A null body, which includes error statuses, is reported as FAILURE and
                        // leaves the stored id, session and Provider untouched.
                        if (provider == null) {
                            Intent intent = new Intent("smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Store the provider ID and the session
                            Preferences.setProviderId(ApiService.this, provider.getId());
                            Preferences.setProviderSession(ApiService.this, provider.getSession());

                            // Save the provider into Realm
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(provider);
                            realm.commitTransaction();

                            realm.close();

                            Intent intent = new Intent("smithpro.event.UPDATE_LEAD_CATEGORIES.SUCCESS");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void addCity(long proId, String cityName) {
            Bundle data = new Bundle();

            data.putLong("providerId", proId);
            data.putString("city", cityName);

            sendMessage(obtainMessage(5101, data));
        }

        private void handleAddCity(Bundle data) {
            long proId = data.getLong("providerId");
            String cityName = data.getString("city");

            if (proId > 0) {
                Call<String> call = mProApiClient.addCity(proId, cityName);

                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        String providerStr = response.body();

                        // A null or empty body counts as failure before any JSON parsing is tried.
                        if (TextUtils.isEmpty(providerStr)) {
                            Intent intent = new Intent("smithpro.event.ADD_CITY.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Get the stored provider
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            try {
                                // A body that is not a JSON object throws JSONException and ends
                                // in the FAILURE broadcast below.
                                JSONObject providerJson = new JSONObject(providerStr);

                                RealmQuery<Provider> query = realm.where(Provider.class);
                                RealmResults<Provider> providers = query.findAll();

                                // Only the first stored Provider is updated, which assumes a
                                // single provider is kept locally; if none is stored, nothing is
                                // written but SUCCESS is still sent.
                                if (providers.size() > 0) {
                                    Provider provider = providers.get(0);

                                    // Store the city list returned by the server
                                    realm.beginTransaction();
                                    // getString throws JSONException when AlsoIncludeCities is
                                    // absent, which also leads to FAILURE.
                                    provider.setIncludeCities(providerJson.getString("AlsoIncludeCities"));
                                    realm.commitTransaction();
                                }

                                Intent intent = new Intent("smithpro.event.ADD_CITY.SUCCESS");

                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            } catch (JSONException e) {
                                Intent intent = new Intent("smithpro.event.ADD_CITY.FAILURE");

                                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                            }

                            // The Realm is closed on both the success and the JSONException path.
                            realm.close();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.ADD_CITY.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.ADD_CITY.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void deleteCity(long proId, String cityName) {
            Bundle data = new Bundle();

            data.putLong("providerId", proId);
            data.putString("city", cityName);

            sendMessage(obtainMessage(5102, data));
        }

        private void handleDeleteCity(Bundle data) {
            long proId = data.getLong("providerId");
            String cityName = data.getString("city");

            if (proId > 0) {
                Call<String> call = mProApiClient.deleteCity(proId, cityName);

                call.enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response, Retrofit retrofit) {
                        // As with the rate-app calls, any response counts as SUCCESS; the deleted
                        // city is not removed from the stored Provider here.
                        Intent intent = new Intent("smithpro.event.DELETE_CITY.SUCCESS");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.DELETE_CITY.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.DELETE_CITY.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateMaxRadius(long proId, int maxRadius) {
            Bundle data = new Bundle();

            data.putLong("providerId", proId);
            data.putInt("maxRadius", maxRadius);

            sendMessage(obtainMessage(5103, data));
        }

        private void handleUpdateMaxRadius(Bundle data) {
            long proId = data.getLong("providerId");
            int maxRadius = data.getInt("maxRadius");

            if (proId > 0) {
                Call<Provider> call = mSmithApiClient.updateMaxRadius(proId, maxRadius);

                call.enqueue(new retrofit.Callback<Provider>() {
                    @Override
                    public void onResponse(Response<Provider> response, Retrofit retrofit) {
                        Provider provider = response.body();

                        // As in the other provider updates, a null body leaves local state
                        // unchanged and reports FAILURE.
                        if (provider == null) {
                            Intent intent = new Intent("smithpro.event.UPDATE_MAX_RADIUS.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Store the provider ID and the session
                            Preferences.setProviderId(ApiService.this, provider.getId());
                            Preferences.setProviderSession(ApiService.this, provider.getSession());

                            // Save the provider into Realm
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(provider);
                            realm.commitTransaction();

                            realm.close();

                            Intent intent = new Intent("smithpro.event.UPDATE_MAX_RADIUS.SUCCESS");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_MAX_RADIUS.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_MAX_RADIUS.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void updateOneStateOnly(long proId, boolean onlyLicensedState) {
            Bundle data = new Bundle();

            data.putLong("providerId", proId);
            data.putBoolean("oneStateOnly", onlyLicensedState);

            sendMessage(obtainMessage(5104, data));
        }

        private void handleUpdateOneStateOnly(Bundle data) {
            long proId = data.getLong("providerId");
            boolean onlyLicensedState = data.getBoolean("oneStateOnly");

            if (proId > 0) {
                // The API takes the flag as an int: true is sent as 1 and false as 0.
                int onlyLicensedInt = onlyLicensedState ? 1 : 0;
                Call<Provider> call = mSmithApiClient.updateOneStateOnly(proId, onlyLicensedInt);

                call.enqueue(new retrofit.Callback<Provider>() {
                    @Override
                    public void onResponse(Response<Provider> response, Retrofit retrofit) {
                        Provider provider = response.body();

                        if (provider == null) {
                            Intent intent = new Intent("smithpro.event.UPDATE_ONE_STATE_ONLY.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            // Store the provider ID and the session
                            Preferences.setProviderId(ApiService.this, provider.getId());
                            Preferences.setProviderSession(ApiService.this, provider.getSession());

                            // Save the provider into Realm
                            Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(provider);
                            realm.commitTransaction();

                            realm.close();

                            Intent intent = new Intent("smithpro.event.UPDATE_ONE_STATE_ONLY.SUCCESS");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.UPDATE_ONE_STATE_ONLY.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.UPDATE_ONE_STATE_ONLY.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void getCoupons(long providerId) {
            Bundle data = new Bundle();

            data.putLong("providerId", providerId);

            sendMessage(obtainMessage(5106, data));
        }

        private void handleGetCoupons(Bundle data) {
            long providerId = data.getLong("providerId");

            if (providerId > 0) {
                Call<ArrayList<Coupon>> call = mSmithApiClient.getCoupons(providerId);

                call.enqueue(new retrofit.Callback<ArrayList<Coupon>>() {
                    @Override
                    public void onResponse(Response<ArrayList<Coupon>> response, Retrofit retrofit) {
                        ArrayList<Coupon> coupons = response.body();

                        // SUCCESS is sent even when the body is null; in that case the coupons
                        // extra is left out, so receivers must allow for it being absent.
                        Intent intent = new Intent("smithpro.event.GET_COUPONS.SUCCESS");

                        if (coupons != null) {
                            intent.putExtra("smithpro.extra.GET_COUPONS.COUPONS", Parcels.wrap(coupons));
                        }

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.GET_COUPONS.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.GET_COUPONS.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }

        public void createCoupon(long providerId, String title, String description, int discountType, int discountValue, String category) {
            Bundle data = new Bundle();

            data.putLong("providerId", providerId);
            data.putString("couponTitle", title);
            data.putString("couponDescription", description);
            data.putInt("couponDiscountType", discountType);
            data.putInt("couponDiscountValue", discountValue);
            data.putString("couponCategory", category);

            sendMessage(obtainMessage(5107, data));
        }

        private void handleCreateCoupon(Bundle data) {
            long providerId = data.getLong("providerId");
            String title = data.getString("couponTitle");
            String description = data.getString("couponDescription");
            int discountType = data.getInt("couponDiscountType");
            int discountValue = data.getInt("couponDiscountValue");
            String category = data.getString("couponCategory");

            // A coupon is sent only with a positive provider id, a non-empty title and
            // description, and a discount type and value above zero; category is passed on
            // unchecked and may be null.
            if (providerId > 0 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(description) && discountType > 0 &&
                    discountValue > 0) {
                Call<Coupon> call = mSmithApiClient.createCoupon(providerId, title, description, discountType, discountValue,
                        category, "", "");

                call.enqueue(new retrofit.Callback<Coupon>() {
                    @Override
                    public void onResponse(Response<Coupon> response, Retrofit retrofit) {
                        Coupon coupon = response.body();

                        if (coupon == null) {
                            Intent intent = new Intent("smithpro.event.CREATE_COUPON.FAILURE");

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("smithpro.event.CREATE_COUPON.SUCCESS");

                            // The created coupon is returned wrapped with Parcels, so receivers
                            // unwrap it with Parcels.unwrap.
                            intent.putExtra("smithpro.extra.CREATE_COUPON.COUPON", Parcels.wrap(coupon));

                            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Intent intent = new Intent("smithpro.event.CREATE_COUPON.FAILURE");

                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent("smithpro.event.CREATE_COUPON.FAILURE");

                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
            }
        }
    }
}
