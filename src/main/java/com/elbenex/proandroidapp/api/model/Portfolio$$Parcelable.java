/*
 * Moves a Portfolio in and out of an Android Parcel through its getters and setters. It writes a 1
 * or -1 presence marker, then eleven properties in one order that writePortfolio and readPortfolio
 * share. CREATOR hands incoming Parcels to the reading constructor, and getParcel returns the
 * rebuilt Portfolio, or null.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Portfolio$$Parcelable implements Parcelable, ParcelWrapper<Portfolio> {

    private Portfolio portfolio;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Portfolio$$Parcelable(Parcel parcel) {
        // A -1 means a null Portfolio was written and no properties follow.
        portfolio = parcel.readInt() == -1 ? null : readPortfolio(parcel);
    }

    public Portfolio$$Parcelable(Portfolio portfolio) {
        this.portfolio = portfolio;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (portfolio == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePortfolio(portfolio, parcel, flags);
        }
    }

    /**
     * Builds an unmanaged Portfolio with new and fills it in the write order: a long, two strings,
     * a double, an int flag, an int, a string, two longs, then two strings. Any change here must
     * be made the same way in writePortfolio.
     */
    private Portfolio readPortfolio(Parcel parcel) {
        Portfolio portfolio = new Portfolio();
        portfolio.setId(parcel.readLong());
        portfolio.setName(parcel.readString());
        portfolio.setHomeownerName(parcel.readString());
        portfolio.setPrice(parcel.readDouble());
        // deleted is carried as an int; only 1 reads back as true, matching the 1 or 0 written for
        // isDeleted.
        portfolio.setDeleted(parcel.readInt() == 1);
        portfolio.setPictureCount(parcel.readInt());
        portfolio.setLocation(parcel.readString());
        portfolio.setProjectId(parcel.readLong());
        portfolio.setUserId(parcel.readLong());
        portfolio.setCoverImageUrl(parcel.readString());
        portfolio.setDescription(parcel.readString());
        return portfolio;
    }

    private void writePortfolio(Portfolio portfolio, Parcel parcel, int flags) {
        parcel.writeLong(portfolio.getId());
        parcel.writeString(portfolio.getName());
        parcel.writeString(portfolio.getHomeownerName());
        parcel.writeDouble(portfolio.getPrice());
        parcel.writeInt(portfolio.isDeleted() ? 1 : 0);
        parcel.writeInt(portfolio.getPictureCount());
        parcel.writeString(portfolio.getLocation());
        parcel.writeLong(portfolio.getProjectId());
        parcel.writeLong(portfolio.getUserId());
        parcel.writeString(portfolio.getCoverImageUrl());
        parcel.writeString(portfolio.getDescription());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Portfolio getParcel() {
        return portfolio;
    }

    private static final class Creator implements Parcelable.Creator<Portfolio$$Parcelable> {
        @Override public Portfolio$$Parcelable createFromParcel(Parcel parcel) {
            return new Portfolio$$Parcelable(parcel);
        }

        @Override public Portfolio$$Parcelable[] newArray(int size) {
            return new Portfolio$$Parcelable[size];
        }
    }
}
