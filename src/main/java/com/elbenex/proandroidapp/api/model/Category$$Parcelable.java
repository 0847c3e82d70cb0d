/*
 * Moves one Category through an Android Parcel. writeToParcel writes -1 for null, or 1 followed by
 * the id, name and parent category. The Parcel constructor, reached via CREATOR, reads that exact
 * sequence into a new Category, which getParcel returns.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Category$$Parcelable implements Parcelable, ParcelWrapper<Category> {

    private Category category;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Category$$Parcelable(Parcel parcel) {
        // Any leading int other than -1 is taken as present, so the three reads in readCategory
        // must match the three writes in writeCategory.
        category = parcel.readInt() == -1 ? null : readCategory(parcel);
    }

    public Category$$Parcelable(Category category) {
        this.category = category;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (category == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCategory(category, parcel, flags);
        }
    }

    private Category readCategory(Parcel parcel) {
        Category category = new Category();
        category.setId(parcel.readLong());
        category.setName(parcel.readString());
        // parentCategory is a String, not a reference to another Category, so only its text is
        // copied.
        category.setParentCategory(parcel.readString());
        return category;
    }

    private void writeCategory(Category category, Parcel parcel, int flags) {
        parcel.writeLong(category.getId());
        parcel.writeString(category.getName());
        parcel.writeString(category.getParentCategory());
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public Category getParcel() {
        return category;
    }

    private static final class Creator implements Parcelable.Creator<Category$$Parcelable> {
        @Override public Category$$Parcelable createFromParcel(Parcel parcel) {
            return new Category$$Parcelable(parcel);
        }

        @Override public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size];
        }
    }
}
