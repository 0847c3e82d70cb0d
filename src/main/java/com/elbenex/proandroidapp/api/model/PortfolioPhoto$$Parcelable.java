/*
 * Lets a PortfolioPhoto cross an Android Parcel. The wrapper holds the object. writeToParcel
 * writes a -1 or 1 null marker and then seven fields, and CREATOR rebuilds a wrapper by reading
 * the same marker and fields back in the same order. getParcel hands the object to callers after
 * unwrapping. The read and write helpers must stay in step field by field, because a Parcel
 * carries no field names or types.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PortfolioPhoto$$Parcelable implements Parcelable, ParcelWrapper<PortfolioPhoto> {

    private PortfolioPhoto portfolioPhoto;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public PortfolioPhoto$$Parcelable(Parcel parcel) {
        // Any marker other than -1 leads to a full read, so the marker written in writeToParcel
        // must stay the first value.
        portfolioPhoto = parcel.readInt() == -1 ? null : readPortfolioPhoto(parcel);
    }

    public PortfolioPhoto$$Parcelable(PortfolioPhoto portfolioPhoto) {
        this.portfolioPhoto = portfolioPhoto;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (portfolioPhoto == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePortfolioPhoto(portfolioPhoto, parcel, flags);
        }
    }

    /**
     * Always builds a new plain PortfolioPhoto through its setters, even if a Realm proxy was
     * written, so the result is unmanaged.
     */
    private PortfolioPhoto readPortfolioPhoto(Parcel parcel) {
        PortfolioPhoto portfolioPhoto = new PortfolioPhoto();
        portfolioPhoto.setId(parcel.readLong());
        portfolioPhoto.setProjectId(parcel.readLong());
        portfolioPhoto.setUserId(parcel.readLong());
        portfolioPhoto.setQuoteId(parcel.readLong());
        portfolioPhoto.setUrl(parcel.readString());
        portfolioPhoto.setCaption(parcel.readString());
        portfolioPhoto.setAlbumId(parcel.readLong());
        return portfolioPhoto;
    }

    private void writePortfolioPhoto(PortfolioPhoto portfolioPhoto, Parcel parcel, int flags) {
        parcel.writeLong(portfolioPhoto.getId());
        parcel.writeLong(portfolioPhoto.getProjectId());
        parcel.writeLong(portfolioPhoto.getUserId());
        parcel.writeLong(portfolioPhoto.getQuoteId());
        parcel.writeString(portfolioPhoto.getUrl());
        parcel.writeString(portfolioPhoto.getCaption());
        parcel.writeLong(portfolioPhoto.getAlbumId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PortfolioPhoto getParcel() {
        return portfolioPhoto;
    }

    private static final class Creator implements Parcelable.Creator<PortfolioPhoto$$Parcelable> {
        @Override public PortfolioPhoto$$Parcelable createFromParcel(Parcel parcel) {
            return new PortfolioPhoto$$Parcelable(parcel);
        }

        @Override public PortfolioPhoto$$Parcelable[] newArray(int size) {
            return new PortfolioPhoto$$Parcelable[size];
        }
    }
}
