package com.stripe.android.model;

/**
 * Stand-in for a card token (stripe-android, not served). The billing stand-in never makes one.
 */
public class Token {
    private final String mId;

    public Token(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
