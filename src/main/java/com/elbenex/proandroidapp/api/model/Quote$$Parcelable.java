/*
 * Lets a Quote travel inside an Android Parcel and be rebuilt from one. writeToParcel writes a
 * presence marker and then all 25 Quote fields in a fixed order. It reads the private fields by
 * name through Parceler's InjectionUtil. The Parcel constructor, reached through CREATOR, reads
 * the marker and then the fields back in exactly that order into a new Quote. getParcel returns
 * whichever Quote the wrapper holds.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class Quote$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.Quote> {

    /**
     * The wrapped quote. It may be null, which the parcel encodes as a lone -1.
     */
    private com.elbenex.proandroidapp.api.model.Quote quote$$0;

    /**
     * Called by CREATOR to unmarshal. Only -1 means null; any other leading int, normally the 1
     * that writeToParcel writes, makes it read the whole field list. The parcel must therefore be
     * positioned at this wrapper's marker.
     */
    public Quote$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.Quote quote$$4;
        if (parcel$$2.readInt() == -1) {
            quote$$4 = null;
        } else {
            quote$$4 = readcom_elbenex_proandroidapp_api_model_Quote(parcel$$2);
        }
        quote$$0 = quote$$4;
    }

    /**
     * Wraps an existing quote for writing. The reference is stored as given, and null is accepted.
     */
    public Quote$$Parcelable(com.elbenex.proandroidapp.api.model.Quote quote$$2) {
        quote$$0 = quote$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Example: a null quote writes one int, -1, and no fields, so the reader stops right after
        // the marker.
        if (quote$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_Quote(quote$$0, parcel$$0, flags);
        }
    }

    /**
     * A Parcel carries no field names or types, so this order must match
     * readcom_elbenex_proandroidapp_api_model_Quote line for line. Moving, adding or dropping a
     * line on only one side shifts every later value, and the ints, doubles and strings would then
     * be read from the wrong bytes. The field names are plain strings looked up on Quote at run
     * time, so renaming a Quote field without changing its string here breaks the lookup.
     */
    private void writecom_elbenex_proandroidapp_api_model_Quote(com.elbenex.proandroidapp.api.model.Quote quote$$1, Parcel parcel$$3, int flags) {
        parcel$$3.writeDouble(((double) InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "zipCodeLatitude")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "postalCode")));
        // Booleans travel as ints: true is written as 1 and false as 0. The reader converts them
        // back with == 1, so deletedByPro true writes 1 and reads back as true.
        parcel$$3.writeInt(((boolean) InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "deletedByPro")) ? 1 : 0);
        parcel$$3.writeInt(((boolean) InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "demo")) ? 1 : 0);
        // Dates are written as Java-serialized objects, so the reader gets a new Date instance
        // equal in value, not the same object.
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "appointmentDateFrom")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "appointmentUserTextProposal"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "street"));
        parcel$$3.writeDouble(((double) InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "price")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "appointmentState")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "estimateNotes"));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "id")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "summary"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "pictureUrl"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "locality"));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "prepayState")));
        parcel$$3.writeDouble(((double) InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "zipCodeLongitude")));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "userId")));
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "appointmentDateTo")));
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "createdDate")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "name"));
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "modifiedDate")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "region"));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "projectId")));
        parcel$$3.writeInt(((boolean) InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "freeOnSite")) ? 1 : 0);
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$1, "status")));
    }

    /**
     * The parcel holds no file descriptors or other special objects, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the quote passed to the constructor, or the one rebuilt from a parcel. It is null
     * when null was wrapped or a -1 marker was read.
     */
    @Override
    public com.elbenex.proandroidapp.api.model.Quote getParcel() {
        return quote$$0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Quote$$Parcelable objects,
     * so it must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.Quote$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.Quote$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.Quote$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.Quote$$Parcelable(parcel$$4);
        }

        // Returns an array of the requested size with every slot null, for unmarshalling arrays of
        // this wrapper.
        @Override
        public com.elbenex.proandroidapp.api.model.Quote$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.Quote$$Parcelable[size];
        }
    };

    /**
     * Creates the Quote with its no-argument constructor and then sets each private field by name.
     * The order is the same one the write method used, and Quote must keep a no-argument
     * constructor for the first line to compile.
     */
    private com.elbenex.proandroidapp.api.model.Quote readcom_elbenex_proandroidapp_api_model_Quote(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.Quote quote$$3 = new com.elbenex.proandroidapp.api.model.Quote();
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "zipCodeLatitude", parcel$$6.readDouble());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "postalCode", parcel$$6.readInt());
        // Any int other than 1 becomes false, so the 0 written for false reads back as false.
        boolean deletedByProValue = parcel$$6.readInt() == 1;
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "deletedByPro", deletedByProValue);
        boolean demoValue = parcel$$6.readInt() == 1;
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "demo", demoValue);
        // The cast to Date holds only while this read lines up with the writeSerializable of
        // appointmentDateFrom in the write method.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "appointmentDateFrom", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "appointmentUserTextProposal", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "street", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "price", parcel$$6.readDouble());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "appointmentState", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "estimateNotes", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "id", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "summary", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "pictureUrl", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "locality", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "prepayState", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "zipCodeLongitude", parcel$$6.readDouble());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "userId", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "appointmentDateTo", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "createdDate", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "name", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "modifiedDate", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "region", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "projectId", parcel$$6.readLong());
        boolean freeOnSiteValue = parcel$$6.readInt() == 1;
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "freeOnSite", freeOnSiteValue);
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "status", parcel$$6.readInt());
        return quote$$3;
    }
}
