/*
 * Lets an Estimate travel inside an Android Parcel. writeToParcel writes a presence flag, -1 for
 * null and 1 otherwise, and then writeEstimate writes 39 values. The Parcel constructor checks the
 * flag, and readEstimate rebuilds a fresh Estimate from the same sequence. That sequence does not
 * follow field declaration order, so it holds only because readEstimate and writeEstimate match
 * position by position. CREATOR lets the platform rebuild wrappers, and getParcel returns the
 * estimate, or null if a null one was written.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class Estimate$$Parcelable implements Parcelable, ParcelWrapper<Estimate> {

    private Estimate estimate;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Estimate$$Parcelable(Parcel parcel) {
        // A flag of -1 means null was written, so no fields are read; anything else leads to
        // readEstimate.
        estimate = parcel.readInt() == -1 ? null : readEstimate(parcel);
    }

    public Estimate$$Parcelable(Estimate estimate) {
        this.estimate = estimate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (estimate == null) {
            // The -1 flag lets the reading constructor skip the fields entirely.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEstimate(estimate, parcel, flags);
        }
    }

    /**
     * Each read must match writeEstimate at the same position and with the same type. A field
     * added to Estimate has to go into both methods at one spot, or every later read takes the
     * wrong bytes.
     */
    private Estimate readEstimate(Parcel parcel) {
        Estimate estimate = new Estimate();
        estimate.setImageCount(parcel.readInt());
        estimate.setClientPrivateNotes(parcel.readString());
        estimate.setClientSignatureUrl(parcel.readString());
        estimate.setNotes(parcel.readString());
        estimate.setClientName(parcel.readString());
        estimate.setProducts(parcel.readString());
        // Booleans travel as ints, and only 1 reads as true, so a 0 or any stray value becomes
        // false.
        estimate.setEstimateDisplayQuantity(parcel.readInt() == 1);
        // Doubles and longs are copied exactly, so prices and discounts keep full precision across
        // the round trip.
        estimate.setDiscountPercentage(parcel.readDouble());
        estimate.setNumber(parcel.readLong());
        estimate.setPdfUrl(parcel.readString());
        estimate.setPrice(parcel.readDouble());
        estimate.setClientSignature(parcel.readInt() == 1);
        estimate.setContractName(parcel.readString());
        estimate.setId(parcel.readLong());
        estimate.setMySignatureUrl(parcel.readString());
        // Dates go through Java serialization and a cast. A null date written by writeSerializable
        // reads back as null.
        estimate.setEstimateDate((Date) parcel.readSerializable());
        estimate.setClientZipCode(parcel.readString());
        estimate.setClientHomePhone(parcel.readString());
        estimate.setEstimateEmailed(parcel.readInt() == 1);
        estimate.setClientAddressOne(parcel.readString());
        estimate.setEstimateDisplayTotal(parcel.readInt() == 1);
        estimate.setClientEmail(parcel.readString());
        estimate.setLastModifiedDate((Date) parcel.readSerializable());
        estimate.setClientMobilePhone(parcel.readString());
        estimate.setMySignatureDate((Date) parcel.readSerializable());
        estimate.setMySignature(parcel.readInt() == 1);
        estimate.setMessage(parcel.readString());
        estimate.setContractContent(parcel.readString());
        estimate.setEstimateSigned(parcel.readInt() == 1);
        estimate.setCreatedDate((Date) parcel.readSerializable());
        estimate.setEstimateDisplayRate(parcel.readInt() == 1);
        estimate.setDiscountDollar(parcel.readDouble());
        estimate.setClientCity(parcel.readString());
        // Discount mode and status are raw ints, so values outside the constants in Estimate pass
        // through unchanged.
        estimate.setDiscountMode(parcel.readInt());
        estimate.setClientAddressTwo(parcel.readString());
        estimate.setClientState(parcel.readString());
        estimate.setClientSignatureDate((Date) parcel.readSerializable());
        estimate.setPoNumber(parcel.readLong());
        estimate.setStatus(parcel.readInt());
        return estimate;
    }

    /**
     * Writes the same 39 values in the order readEstimate reads them.
     */
    private void writeEstimate(Estimate estimate, Parcel parcel, int flags) {
        parcel.writeInt(estimate.getImageCount());
        parcel.writeString(estimate.getClientPrivateNotes());
        parcel.writeString(estimate.getClientSignatureUrl());
        parcel.writeString(estimate.getNotes());
        parcel.writeString(estimate.getClientName());
        parcel.writeString(estimate.getProducts());
        parcel.writeInt(estimate.isEstimateDisplayQuantity() ? 1 : 0);
        parcel.writeDouble(estimate.getDiscountPercentage());
        parcel.writeLong(estimate.getNumber());
        parcel.writeString(estimate.getPdfUrl());
        parcel.writeDouble(estimate.getPrice());
        parcel.writeInt(estimate.isClientSignature() ? 1 : 0);
        parcel.writeString(estimate.getContractName());
        parcel.writeLong(estimate.getId());
        parcel.writeString(estimate.getMySignatureUrl());
        parcel.writeSerializable(estimate.getEstimateDate());
        parcel.writeString(estimate.getClientZipCode());
        parcel.writeString(estimate.getClientHomePhone());
        parcel.writeInt(estimate.isEstimateEmailed() ? 1 : 0);
        parcel.writeString(estimate.getClientAddressOne());
        parcel.writeInt(estimate.isEstimateDisplayTotal() ? 1 : 0);
        parcel.writeString(estimate.getClientEmail());
        parcel.writeSerializable(estimate.getLastModifiedDate());
        parcel.writeString(estimate.getClientMobilePhone());
        parcel.writeSerializable(estimate.getMySignatureDate());
        parcel.writeInt(estimate.isMySignature() ? 1 : 0);
        parcel.writeString(estimate.getMessage());
        parcel.writeString(estimate.getContractContent());
        parcel.writeInt(estimate.isEstimateSigned() ? 1 : 0);
        parcel.writeSerializable(estimate.getCreatedDate());
        parcel.writeInt(estimate.isEstimateDisplayRate() ? 1 : 0);
        parcel.writeDouble(estimate.getDiscountDollar());
        parcel.writeString(estimate.getClientCity());
        parcel.writeInt(estimate.getDiscountMode());
        parcel.writeString(estimate.getClientAddressTwo());
        parcel.writeString(estimate.getClientState());
        parcel.writeSerializable(estimate.getClientSignatureDate());
        parcel.writeLong(estimate.getPoNumber());
        parcel.writeInt(estimate.getStatus());
    }

    @Override
    public int describeContents() {
        // Returns zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public Estimate getParcel() {
        return estimate;
    }

    /**
     * The platform uses this to rebuild wrappers. newArray returns an array of the given size
     * holding only nulls.
     */
    private static final class Creator implements Parcelable.Creator<Estimate$$Parcelable> {
        @Override public Estimate$$Parcelable createFromParcel(Parcel parcel) {
            return new Estimate$$Parcelable(parcel);
        }

        @Override public Estimate$$Parcelable[] newArray(int size) {
            return new Estimate$$Parcelable[size];
        }
    }
}
