package com.stripe.android;

import com.stripe.android.model.Token;

/**
 * Stand-in for the billing client's token callback (stripe-android, not served).
 */
public interface TokenCallback {
    void onSuccess(Token token);

    void onError(Exception error);
}
