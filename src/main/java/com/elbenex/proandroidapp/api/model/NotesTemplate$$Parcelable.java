/*
 * Moves a NotesTemplate in and out of an Android Parcel as a 1 or -1 presence marker, then id,
 * title and description in that order. NotesTemplate exposes only getters, so its private fields
 * are read and set by name through Parceler's InjectionUtil reflection rather than through
 * accessors. CREATOR routes incoming Parcels to the reading constructor, and getParcel returns the
 * rebuilt template, or null.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class NotesTemplate$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.NotesTemplate> {

    /**
     * The wrapped template; null is allowed and is written as the -1 marker alone.
     */
    private com.elbenex.proandroidapp.api.model.NotesTemplate notesTemplate$$0;

    public NotesTemplate$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.NotesTemplate notesTemplate$$4;
        // Any marker other than -1 is taken to mean a template follows; writeToParcel writes 1 in
        // that case.
        if (parcel$$2.readInt() == -1) {
            notesTemplate$$4 = null;
        } else {
            notesTemplate$$4 = readcom_elbenex_proandroidapp_api_model_NotesTemplate(parcel$$2);
        }
        notesTemplate$$0 = notesTemplate$$4;
    }

    public NotesTemplate$$Parcelable(com.elbenex.proandroidapp.api.model.NotesTemplate notesTemplate$$2) {
        notesTemplate$$0 = notesTemplate$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (notesTemplate$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_NotesTemplate(notesTemplate$$0, parcel$$0, flags);
        }
    }

    private void writecom_elbenex_proandroidapp_api_model_NotesTemplate(com.elbenex.proandroidapp.api.model.NotesTemplate notesTemplate$$1, Parcel parcel$$3, int flags) {
        // The long id comes back boxed from InjectionUtil and is cast to long. The field names
        // here are strings, so the compiler does not check them against NotesTemplate.
        parcel$$3.writeLong(((long) InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.NotesTemplate.class, notesTemplate$$1, "id")));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.NotesTemplate.class, notesTemplate$$1, "title"));
        parcel$$3.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.NotesTemplate.class, notesTemplate$$1, "description"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.NotesTemplate getParcel() {
        return notesTemplate$$0;
    }

    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.NotesTemplate$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.NotesTemplate$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.NotesTemplate$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.NotesTemplate$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.NotesTemplate$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.NotesTemplate$$Parcelable[size];
        }
    };

    /**
     * Creates the template through its implicit no-argument constructor and fills it by
     * reflection, since it has no setters. The order long, string, string must mirror the write
     * method.
     */
    private com.elbenex.proandroidapp.api.model.NotesTemplate readcom_elbenex_proandroidapp_api_model_NotesTemplate(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.NotesTemplate notesTemplate$$3 = new com.elbenex.proandroidapp.api.model.NotesTemplate();
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.NotesTemplate.class, notesTemplate$$3, "id", parcel$$6.readLong());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.NotesTemplate.class, notesTemplate$$3, "title", parcel$$6.readString());
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.NotesTemplate.class, notesTemplate$$3, "description", parcel$$6.readString());
        return notesTemplate$$3;
    }
}
