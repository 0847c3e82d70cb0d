package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash-report kit (not served): records nothing and sends nothing.
 */
public class Crashlytics {

    public static void log(String msg) {
    }

    public static void setUserIdentifier(String identifier) {
    }
}
