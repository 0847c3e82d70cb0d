package com.elbenex.proandroidapp.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import timber.log.Timber;

/**
 * Gets the push token and sends it for the signed-in provider. ApiService sets
 * preferences.smithpro.gcm.GCM_TOKEN_UPDATED once the server answers, so LaunchActivity starts this
 * again until then.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        long providerId = ProviderUtils.getCurrentProviderId(this);

        // Without a signed-in provider there is no one to send the token for.
        if (providerId > 0) {
            try {
                String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                new ApiServiceClient(this).updateGcmToken(providerId, token);
            } catch (IOException e) {
                Timber.w("IOException when getting GCM token " + e);
            }
        }
    }
}
