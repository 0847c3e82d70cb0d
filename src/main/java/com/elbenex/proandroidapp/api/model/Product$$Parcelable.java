/*
 * Carries a Product across an Android Parcel. writeToParcel puts -1 for null, or 1 followed by the
 * id, name, description, rate, tax and message fields. CREATOR reads them back in that same order
 * into a new Product.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {

    private Product product;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Product$$Parcelable(Parcel parcel) {
        // A -1 marker yields a null product without reading further, so the wrapper can also carry
        // an absent value.
        product = parcel.readInt() == -1 ? null : readProduct(parcel);
    }

    public Product$$Parcelable(Product product) {
        this.product = product;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (product == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeProduct(product, parcel, flags);
        }
    }

    private Product readProduct(Parcel parcel) {
        Product product = new Product();
        product.setId(parcel.readLong());
        product.setName(parcel.readString());
        product.setDescription(parcel.readString());
        // rate is read as a double, matching writeDouble below; changing either side alone shifts
        // every later field.
        product.setRate(parcel.readDouble());
        product.setTaxes(parcel.readString());
        product.setMessage(parcel.readString());
        return product;
    }

    private void writeProduct(Product product, Parcel parcel, int flags) {
        parcel.writeLong(product.getId());
        parcel.writeString(product.getName());
        parcel.writeString(product.getDescription());
        // Null strings are written as null by Parcel and read back as null, so empty fields
        // survive the trip.
        parcel.writeDouble(product.getRate());
        parcel.writeString(product.getTaxes());
        parcel.writeString(product.getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Product getParcel() {
        return product;
    }

    private static final class Creator implements Parcelable.Creator<Product$$Parcelable> {
        @Override public Product$$Parcelable createFromParcel(Parcel parcel) {
            return new Product$$Parcelable(parcel);
        }

        @Override public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size];
        }
    }
}
