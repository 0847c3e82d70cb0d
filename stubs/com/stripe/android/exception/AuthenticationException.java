package com.stripe.android.exception;

/**
 * Stand-in for the billing client's key error (stripe-android, not served).
 */
public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
