/*
 * Wraps a ProActions so Android can carry it through a Parcel, following the Parceler
 * ParcelWrapper contract. writeToParcel writes a presence marker (-1 for null, 1 otherwise) and
 * then the three strings through writeProActions. The Parcel constructor, reached through CREATOR,
 * reads the marker and, unless it is -1, rebuilds the object with readProActions. A Parcel holds
 * no field names, so the reads must mirror the writes in count, type and order.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProActions$$Parcelable
    implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.ProActions>
{

  /**
   * The wrapped object, which may be null; getParcel returns it and writeToParcel serializes it.
   */
  private com.elbenex.proandroidapp.api.model.ProActions proActions$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<ProActions$$Parcelable> CREATOR = new Parcelable.Creator<ProActions$$Parcelable>() {


        @Override
        public ProActions$$Parcelable createFromParcel(Parcel parcel$$24) {
            return new ProActions$$Parcelable(parcel$$24);
        }

        @Override
        public ProActions$$Parcelable[] newArray(int size) {
            return new ProActions$$Parcelable[size];
        }
    }
;

  public ProActions$$Parcelable(Parcel parcel$$25) {
    com.elbenex.proandroidapp.api.model.ProActions proActions$$1;
    // A marker of -1 means null was written and nothing follows; any other value leads to reading
    // the three fields.
    if ((parcel$$25 .readInt() )== -1) {
      proActions$$1 = null;
    } else {
      proActions$$1 = readProActions(parcel$$25);
    }
    proActions$$0 = proActions$$1;
  }

  private ProActions readProActions(Parcel parcel$$19) {
    com.elbenex.proandroidapp.api.model.ProActions proActions$$2 = new com.elbenex.proandroidapp.api.model.ProActions();
    // The order referFriends, updateApp, rateApp must match writeProActions exactly, or each
    // string silently lands in the wrong field.
    proActions$$2 .referFriends = (parcel$$19 .readString() );
    proActions$$2 .updateApp = (parcel$$19 .readString() );
    proActions$$2 .rateApp = (parcel$$19 .readString() );
    return proActions$$2;
  }



  @Override
  public com.elbenex.proandroidapp.api.model.ProActions getParcel() {
    return proActions$$0;
  }

  public ProActions$$Parcelable(com.elbenex.proandroidapp.api.model.ProActions proActions$$3) {
    proActions$$0 = proActions$$3;
  }

  private void writeProActions(com.elbenex.proandroidapp.api.model.ProActions proActions$$4, Parcel parcel$$22, int parcelableFlags$$15) {
    parcel$$22 .writeString(proActions$$4 .referFriends);
    parcel$$22 .writeString(proActions$$4 .updateApp);
    parcel$$22 .writeString(proActions$$4 .rateApp);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$27, int parcelableFlags$$16) {
    if (proActions$$0 == null) {
      parcel$$27 .writeInt(-1);
    } else {
      parcel$$27 .writeInt(1);
      writeProActions(proActions$$0 , parcel$$27, parcelableFlags$$16);
    }
  }
}
