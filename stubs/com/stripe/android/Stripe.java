package com.stripe.android;

import android.text.TextUtils;

import com.stripe.android.exception.AuthenticationException;
import com.stripe.android.model.Card;

/**
 * Stand-in for the card billing client (stripe-android, not served): it answers unpaid. No token is
 * ever made and nothing is sent; every createToken call gets an error.
 */
public class Stripe {

    public Stripe(String publishableKey) throws AuthenticationException {
        if (TextUtils.isEmpty(publishableKey)) {
            throw new AuthenticationException("No publishable key");
        }
    }

    public void createToken(Card card, TokenCallback callback) {
        callback.onError(new Exception("Card payments are not available."));
    }
}
