/*
 * Holds one credit-purchase option. The constructor sets all four public fields, and callers can
 * still change them afterwards.
 */
package com.elbenex.proandroidapp.api.model;

/**
 * Model class for buy credit
 */
public class BuyCredit {
    public int numCredit;
    public int price;
    public int percentSave;
    public boolean isStarBuy;

    public BuyCredit(int numCredit, int price, int percentSave, boolean isStarBuy) {
        this.numCredit = numCredit;
        this.price = price;
        this.percentSave = percentSave;
        this.isStarBuy = isStarBuy;
    }
}
