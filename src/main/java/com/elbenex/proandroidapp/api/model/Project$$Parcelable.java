/*
 * Moves a Project through an Android Parcel even though Project offers no setters and only some
 * getters. Every field is read and written through InjectionUtil by its declared name. The parcel
 * starts with a -1 null marker or a 1, then thirty-eight field values in one fixed order shared by
 * the write helper and the read helper. CREATOR builds a wrapper from a parcel, and getParcel
 * returns the rebuilt Project. Changing a field of Project means editing both helpers at the same
 * position.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class Project$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.Project> {

    /**
     * Holds the wrapped Project, or null when the parcel's marker was -1; only the constructors
     * assign it.
     */
    private com.elbenex.proandroidapp.api.model.Project project$$0;

    /**
     * Rebuilds from a parcel by reading the int marker first, and reads the thirty-eight fields
     * only when the marker is not -1.
     */
    public Project$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.Project project$$4;
        // This check reads the marker written by writeToParcel. It must stay the first readInt, or
        // the marker would be taken from a field value.
        if (parcel$$2.readInt() == -1) {
            project$$4 = null;
        } else {
            project$$4 = readcom_elbenex_proandroidapp_api_model_Project(parcel$$2);
        }
        project$$0 = project$$4;
    }

    /**
     * Wraps an existing Project, possibly null, for writing; the reference is stored as is and
     * nothing is read or copied here.
     */
    public Project$$Parcelable(com.elbenex.proandroidapp.api.model.Project project$$2) {
        project$$0 = project$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (project$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_Project(project$$0, parcel$$0, flags);
        }
    }

    /**
     * Writes each field with the Parcel call for its Java type: doubles, ints and longs directly,
     * strings with writeString, Dates with writeSerializable, and booleans as 1 or 0.
     * InjectionUtil returns the field value, and the casts unbox the primitives. This order is the
     * parcel layout, and readcom_elbenex_proandroidapp_api_model_Project must use the same
     * sequence.
     */
    private void writecom_elbenex_proandroidapp_api_model_Project(com.elbenex.proandroidapp.api.model.Project project$$1, Parcel parcel$$3, int flags) {
        // The first value written is zipCodeLatitude, so it is also the first value read back.
        parcel$$3.writeDouble(((double) InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "zipCodeLatitude")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "afterPhotos"));
        // postalCode is an int, so a code with a leading zero such as 01234 travels as 1234.
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "postalCode")));
        // demo becomes 1 for true and 0 for false; the reader treats only 1 as true.
        parcel$$3.writeInt(((boolean) InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "demo")) ? 1 : 0);
        // Date is Serializable, so it travels through Java serialization rather than as a long
        // timestamp.
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "appointmentDateFrom")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "videoCount")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "audioUrl"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "videoUrl"));
        // timeIndicator is just a string in the stream; its contents are not checked here.
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "timeIndicator"));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "audioCount")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "regionType")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "street"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "additionalDescription"));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "appointmentState")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "appointmentCreditNeeded")));
        // id sits in the middle of the sequence, not first; each field's position, not its
        // meaning, decides where it goes.
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "id")));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "adminUserId")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "estimateDescription"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "pictureUrl"));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "afterPhotosCount")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "locality"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "shortDescription"));
        // zipCodeLongitude is written far from zipCodeLatitude. Related fields need not sit
        // together as long as both helpers agree.
        parcel$$3.writeDouble(((double) InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "zipCodeLongitude")));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "userId")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "pictureCount")));
        // completedDate may be null, like any Date field here; writeSerializable records the null
        // and readSerializable returns it.
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "completedDate")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "categoryType")));
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "appointmentDateTo")));
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "createdDate")));
        // deleted uses the same 1/0 encoding as demo.
        parcel$$3.writeInt(((boolean) InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "deleted")) ? 1 : 0);
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "appointmentId")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "name"));
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "modifiedDate")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "bidCount")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "textDescription"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "region"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "specialCode"));
        // status is the last value; anything added after it must also be read after status.
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$1, "status")));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.Project getParcel() {
        return project$$0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild Project$$Parcelable
     * objects; it only delegates to the parcel constructor.
     */
    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.Project$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.Project$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.Project$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.Project$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.Project$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.Project$$Parcelable[size];
        }
    };

    /**
     * Creates an empty Project with its no-argument constructor and fills every private field
     * through InjectionUtil, reading values in exactly the write order. The field names are plain
     * strings, so a name that no longer exists in Project is not caught by the compiler.
     */
    private com.elbenex.proandroidapp.api.model.Project readcom_elbenex_proandroidapp_api_model_Project(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.Project project$$3 = new com.elbenex.proandroidapp.api.model.Project();
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "zipCodeLatitude", parcel$$6.readDouble());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "afterPhotos", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "postalCode", parcel$$6.readInt());
        // Any stored value other than 1 reads as false, so a stray 2 becomes false rather than an
        // error.
        boolean demoValue = parcel$$6.readInt() == 1;
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "demo", demoValue);
        // The cast restores the Date type, because readSerializable returns Object.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentDateFrom", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "videoCount", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "audioUrl", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "videoUrl", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "timeIndicator", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "audioCount", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "regionType", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "street", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "additionalDescription", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentState", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentCreditNeeded", parcel$$6.readInt());
        // Reading any field with the wrong type here shifts every later value, since the Parcel
        // stores no type tags.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "id", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "adminUserId", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "estimateDescription", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "pictureUrl", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "afterPhotosCount", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "locality", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "shortDescription", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "zipCodeLongitude", parcel$$6.readDouble());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "userId", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "pictureCount", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "completedDate", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "categoryType", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentDateTo", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "createdDate", (Date) parcel$$6.readSerializable());
        // deleted decodes the same way as demo: only 1 means true.
        boolean deletedValue = parcel$$6.readInt() == 1;
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "deleted", deletedValue);
        // appointmentId is read as a long to match writeLong in the writer.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentId", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "name", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "modifiedDate", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "bidCount", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "textDescription", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "region", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "specialCode", parcel$$6.readString());
        // status is read last, matching the writer's final value.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$3, "status", parcel$$6.readInt());
        // The returned object is a new Project, so later changes to it do not affect the parcel.
        return project$$3;
    }
}
