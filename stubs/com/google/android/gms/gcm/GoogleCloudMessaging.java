package com.google.android.gms.gcm;

/**
 * Stand-in for the GCM client (Play Services, not served): only the token scope name.
 */
public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
