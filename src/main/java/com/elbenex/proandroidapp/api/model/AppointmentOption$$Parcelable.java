/*
 * Wraps one AppointmentOption so it can travel in an Android Parcel, and rebuilds it on the
 * receiving side. Writing puts a presence marker (-1 for null, 1 otherwise) and then thirteen
 * fields in a fixed sequence. Reading checks the marker and reads the fields back in that same
 * sequence, so the two lists must stay in lockstep. The model's fields are private, so each value
 * is read and set through InjectionUtil using its field name as a plain string, which the compiler
 * does not check. CREATOR lets Android rebuild the wrapper, and getParcel hands back the wrapped
 * object.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class AppointmentOption$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.AppointmentOption> {

    /**
     * The wrapped object; it may be null, in which case only the -1 marker is written.
     */
    private com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$0;

    /**
     * Used by CREATOR. Any marker other than -1 counts as present, and the field reads follow
     * immediately.
     */
    public AppointmentOption$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$4;
        // -1 marks a null wrapped object
        if (parcel$$2.readInt() == -1) {
            appointmentOption$$4 = null;
        } else {
            appointmentOption$$4 = readcom_elbenex_proandroidapp_api_model_AppointmentOption(parcel$$2);
        }
        appointmentOption$$0 = appointmentOption$$4;
    }

    /**
     * Stores the reference as given, so changes made to the object before writeToParcel runs
     * appear in the parcel.
     */
    public AppointmentOption$$Parcelable(com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$2) {
        appointmentOption$$0 = appointmentOption$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The marker must be written before any field so the reading constructor knows whether
        // fields follow.
        if (appointmentOption$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_AppointmentOption(appointmentOption$$0, parcel$$0, flags);
        }
    }

    /**
     * This sequence is the parcel layout, and the read helper must match it one for one. For
     * example, the first int is fromUser as 1 or 0, the second is priority, and the fourth value
     * is the long userId.
     */
    private void writecom_elbenex_proandroidapp_api_model_AppointmentOption(com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$1, Parcel parcel$$3, int flags) {
        // Parcel has no boolean writer here, so true becomes 1 and false becomes 0.
        parcel$$3.writeInt(((boolean) InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "fromUser")) ? 1 : 0);
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "priority")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "appointmentTimeToMinutes")));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "userId")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "appointmentTimeTo")));
        parcel$$3.writeInt(((boolean) InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "deleted")) ? 1 : 0);
        // Dates go through Java serialization with writeSerializable, not as a long timestamp.
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "createdDate")));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "providerId")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "appointmentTimeFromMinutes")));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "id")));
        parcel$$3.writeInt(((int) InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "appointmentTimeFrom")));
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "projectId")));
        parcel$$3.writeSerializable(((Date) InjectionUtil.getField(Date.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$1, "appointmentDate")));
    }

    @Override
    public int describeContents() {
        // 0 because the contents include no file descriptors.
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.AppointmentOption getParcel() {
        return appointmentOption$$0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the wrapper from
     * a Parcel.
     */
    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.AppointmentOption$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.AppointmentOption$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.AppointmentOption$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.AppointmentOption$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.AppointmentOption$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.AppointmentOption$$Parcelable[size];
        }
    };

    /**
     * Builds the object with the no-arg constructor, then sets each field in exactly the order the
     * writer used.
     */
    private com.elbenex.proandroidapp.api.model.AppointmentOption readcom_elbenex_proandroidapp_api_model_AppointmentOption(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$3 = new com.elbenex.proandroidapp.api.model.AppointmentOption();
        // Only 1 reads as true; the writer only ever emits 1 or 0.
        boolean fromUserValue = parcel$$6.readInt() == 1;
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "fromUser", fromUserValue);
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "priority", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "appointmentTimeToMinutes", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "userId", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "appointmentTimeTo", parcel$$6.readInt());
        boolean deletedValue = parcel$$6.readInt() == 1;
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "deleted", deletedValue);
        // The serialized value is cast to Date, so a parcel holding a different type at this
        // position fails with ClassCastException.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "createdDate", (Date) parcel$$6.readSerializable());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "providerId", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "appointmentTimeFromMinutes", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "id", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "appointmentTimeFrom", parcel$$6.readInt());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "projectId", parcel$$6.readLong());
        // The last value read is appointmentDate, matching the last write; adding a field means
        // adding it at the same position in both helpers.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$3, "appointmentDate", (Date) parcel$$6.readSerializable());
        return appointmentOption$$3;
    }
}
