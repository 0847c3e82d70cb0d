package com.stripe.android.model;

import java.util.Calendar;

/**
 * Stand-in for a card (stripe-android, not served): local checks only — number (length and Luhn),
 * expiry not past, CVC of 3 or 4 digits.
 */
public class Card {
    private final String mNumber;
    private final Integer mExpMonth;
    private final Integer mExpYear;
    private final String mCvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        mNumber = number == null ? "" : number.replaceAll("[\\s-]", "");
        mExpMonth = expMonth;
        mExpYear = expYear;
        mCvc = cvc == null ? "" : cvc.trim();
    }

    public boolean validateCard() {
        // The CVC passes with 3 or 4 digits whatever the card brand in this stub, unlike
        // stripe-android, which takes 4 only for American Express and 3 for other brands.
        return validateNumber() && validateExpiry() && mCvc.matches("\\d{3,4}");
    }

    private boolean validateNumber() {
        if (!mNumber.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < mNumber.length(); i++) {
            int digit = mNumber.charAt(mNumber.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private boolean validateExpiry() {
        if (mExpMonth == null || mExpYear == null || mExpMonth < 1 || mExpMonth > 12) {
            return false;
        }
        int year = mExpYear < 100 ? mExpYear + 2000 : mExpYear;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && mExpMonth >= now.get(Calendar.MONTH) + 1);
    }
}
