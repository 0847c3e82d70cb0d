/*
 * Carries one AttachmentItem through an Android Parcel. It writes a presence marker (-1 for null,
 * 1 present), then the Uri as a nested Parcelable, then the upload flag as 1 or 0, and reading
 * mirrors that order. Unlike the appointment wrapper, it uses the model's public fields directly,
 * so renaming a field causes a compile error here.
 */
package com.elbenex.proandroidapp.api.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AttachmentItem$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.AttachmentItem> {

    private com.elbenex.proandroidapp.api.model.AttachmentItem attachmentItem$$0;

    /**
     * Used by CREATOR. Any marker other than -1 means the two fields follow.
     */
    public AttachmentItem$$Parcelable(Parcel parcel$$2) {
        com.elbenex.proandroidapp.api.model.AttachmentItem attachmentItem$$4;
        // -1 marks a null wrapped object
        if (parcel$$2.readInt() == -1) {
            attachmentItem$$4 = null;
        } else {
            attachmentItem$$4 = readcom_elbenex_proandroidapp_api_model_AttachmentItem(parcel$$2);
        }
        attachmentItem$$0 = attachmentItem$$4;
    }

    public AttachmentItem$$Parcelable(com.elbenex.proandroidapp.api.model.AttachmentItem attachmentItem$$2) {
        attachmentItem$$0 = attachmentItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (attachmentItem$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_elbenex_proandroidapp_api_model_AttachmentItem(attachmentItem$$0, parcel$$0, flags);
        }
    }

    private void writecom_elbenex_proandroidapp_api_model_AttachmentItem(com.elbenex.proandroidapp.api.model.AttachmentItem attachmentItem$$1, Parcel parcel$$3, int flags) {
        // flags is passed on to the Uri's own write. A null Uri is written as a null entry and
        // read back as null.
        parcel$$3.writeParcelable(attachmentItem$$1.mediaUri, flags);
        parcel$$3.writeInt(attachmentItem$$1.isUploaded ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.elbenex.proandroidapp.api.model.AttachmentItem getParcel() {
        return attachmentItem$$0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.AttachmentItem$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.AttachmentItem$$Parcelable>() {
        @Override
        public com.elbenex.proandroidapp.api.model.AttachmentItem$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.elbenex.proandroidapp.api.model.AttachmentItem$$Parcelable(parcel$$4);
        }

        @Override
        public com.elbenex.proandroidapp.api.model.AttachmentItem$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.AttachmentItem$$Parcelable[size];
        }
    };

    private com.elbenex.proandroidapp.api.model.AttachmentItem readcom_elbenex_proandroidapp_api_model_AttachmentItem(Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.AttachmentItem attachmentItem$$3 = new com.elbenex.proandroidapp.api.model.AttachmentItem();
        // This class's loader is used to locate the Uri's creator; the order must match the
        // writer, with the Uri first and the flag second.
        attachmentItem$$3.mediaUri = (android.net.Uri) parcel$$6.readParcelable(AttachmentItem$$Parcelable.class.getClassLoader());
        // Only 1 reads as true, matching the writer's 1 or 0.
        attachmentItem$$3.isUploaded = parcel$$6.readInt() == 1;
        return attachmentItem$$3;
    }
}
