/*
 * Lets a ResolveLinkResponse cross an Android Parcel through its public fields. writeToParcel
 * writes -1 for a null object, or 1 followed by providerId, type, value and projectId through
 * writeResolveLinkResponse. The Parcel constructor, reached through CREATOR, reads that marker and
 * rebuilds the object in readResolveLinkResponse unless it was -1. The two longs bracket the two
 * strings, and both methods must keep that long, string, string, long order.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ResolveLinkResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.ResolveLinkResponse>
{

  private com.elbenex.proandroidapp.api.model.ResolveLinkResponse resolveLinkResponse$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<ResolveLinkResponse$$Parcelable> CREATOR = new Parcelable.Creator<ResolveLinkResponse$$Parcelable>() {


        @Override
        public ResolveLinkResponse$$Parcelable createFromParcel(Parcel parcel$$41) {
            // Android rebuilds this wrapper through CREATOR, which delegates to the Parcel
            // constructor below.
            return new ResolveLinkResponse$$Parcelable(parcel$$41);
        }

        @Override
        public ResolveLinkResponse$$Parcelable[] newArray(int size) {
            return new ResolveLinkResponse$$Parcelable[size];
        }
    }
;

  public ResolveLinkResponse$$Parcelable(Parcel parcel$$42) {
    com.elbenex.proandroidapp.api.model.ResolveLinkResponse resolveLinkResponse$$1;
    // A -1 marker means null, and the four fields are not read.
    if ((parcel$$42 .readInt() )== -1) {
      resolveLinkResponse$$1 = null;
    } else {
      resolveLinkResponse$$1 = readResolveLinkResponse(parcel$$42);
    }
    resolveLinkResponse$$0 = resolveLinkResponse$$1;
  }

  private ResolveLinkResponse readResolveLinkResponse(Parcel parcel$$36) {
    com.elbenex.proandroidapp.api.model.ResolveLinkResponse resolveLinkResponse$$2 = new com.elbenex.proandroidapp.api.model.ResolveLinkResponse();
    // This order must match writeResolveLinkResponse; swapping the providerId and projectId reads
    // would not fail but would exchange the two ids.
    resolveLinkResponse$$2 .providerId = (parcel$$36 .readLong() );
    resolveLinkResponse$$2 .type = (parcel$$36 .readString() );
    resolveLinkResponse$$2 .value = (parcel$$36 .readString() );
    resolveLinkResponse$$2 .projectId = (parcel$$36 .readLong() );
    return resolveLinkResponse$$2;
  }



  @Override
  public com.elbenex.proandroidapp.api.model.ResolveLinkResponse getParcel() {
    return resolveLinkResponse$$0;
  }

  public ResolveLinkResponse$$Parcelable(com.elbenex.proandroidapp.api.model.ResolveLinkResponse resolveLinkResponse$$3) {
    resolveLinkResponse$$0 = resolveLinkResponse$$3;
  }

  private void writeResolveLinkResponse(com.elbenex.proandroidapp.api.model.ResolveLinkResponse resolveLinkResponse$$4, Parcel parcel$$39, int parcelableFlags$$25) {
    parcel$$39 .writeLong(resolveLinkResponse$$4 .providerId);
    parcel$$39 .writeString(resolveLinkResponse$$4 .type);
    parcel$$39 .writeString(resolveLinkResponse$$4 .value);
    parcel$$39 .writeLong(resolveLinkResponse$$4 .projectId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$44, int parcelableFlags$$26) {
    if (resolveLinkResponse$$0 == null) {
      parcel$$44 .writeInt(-1);
    } else {
      parcel$$44 .writeInt(1);
      writeResolveLinkResponse(resolveLinkResponse$$0 , parcel$$44, parcelableFlags$$26);
    }
  }
}
