/*
 * Lets a SmithUser travel inside an Android Parcel and be rebuilt from one. writeToParcel writes a
 * marker, -1 for null or 1 otherwise, and then the nine fields. They go in a fixed order that does
 * not follow their declaration order in SmithUser: phone comes first and id sits between locality
 * and region. The Parcel constructor, reached through CREATOR, reads them back in the same order
 * into a new SmithUser. Fields are read and set by name through InjectionUtil, so the strings must
 * match SmithUser's field names.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class SmithUser$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.SmithUser> {

    /**
     * The wrapped user. Null travels as a single -1 int and comes back as null.
     */
    private com.elbenex.proandroidapp.api.model.SmithUser smithUser$$0;

    public SmithUser$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.SmithUser smithUser$$4;
        // Any marker other than -1 is taken to mean a full field list follows.
        if (parcel$$2.readInt() == -1) {
            smithUser$$4 = null;
        } else {
            smithUser$$4 = readcom_elbenex_proandroidapp_api_model_SmithUser(parcel$$2);
        }
        smithUser$$0 = smithUser$$4;
    }

    /**
     * Stores the given user as is for a later writeToParcel; null is accepted.
     */
    public SmithUser$$Parcelable(com.elbenex.proandroidapp.api.model.SmithUser smithUser$$2) {
        smithUser$$0 = smithUser$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (smithUser$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_SmithUser(smithUser$$0, parcel$$0, flags);
        }
    }

    /**
     * Eight of the nine fields are Strings written with writeString, which accepts null and reads
     * back as null. Because they share one type, a reordering on only one side swaps values
     * between fields rather than failing.
     */
    private void writecom_elbenex_proandroidapp_api_model_SmithUser(com.elbenex.proandroidapp.api.model.SmithUser smithUser$$1, Parcel parcel$$3, int flags) {
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "phone"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "street"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "postalCode"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "name"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "locality"));
        // The only non-String field: id is written as a long. Its position between locality and
        // region must match the readLong in the reader.
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "id")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "region"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "profileImageUrl"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$1, "email"));
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.SmithUser getParcel() {
        return smithUser$$0;
    }

    /**
     * Android requires this public static field named CREATOR to unmarshal SmithUser$$Parcelable.
     */
    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.SmithUser$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.SmithUser$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.SmithUser$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.SmithUser$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.SmithUser$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.SmithUser$$Parcelable[size];
        }
    };

    /**
     * Creates the user with new SmithUser() and sets private fields by name, not through the
     * setters. This is how email, street and the other fields without setters get their values
     * back.
     */
    private com.elbenex.proandroidapp.api.model.SmithUser readcom_elbenex_proandroidapp_api_model_SmithUser(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.SmithUser smithUser$$3 = new com.elbenex.proandroidapp.api.model.SmithUser();
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "phone", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "street", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "postalCode", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "name", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "locality", parcel$$6.readString());
        // Must stay in this slot to line up with writeLong in the write method; reading it
        // elsewhere would consume eight bytes meant for strings.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "id", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "region", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "profileImageUrl", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "email", parcel$$6.readString());
        return smithUser$$3;
    }
}
