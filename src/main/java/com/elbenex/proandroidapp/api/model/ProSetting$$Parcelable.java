/*
 * Lets a ProSetting travel in an Android Parcel through its getters and setters rather than its
 * fields. writeToParcel puts a marker int (-1 for null, 1 otherwise) and then nine values through
 * writeProSetting. The Parcel constructor, called by CREATOR, checks the marker and calls
 * readProSetting, which must read the same types in the same order. Booleans travel as ints, 1 for
 * true and 0 for false.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProSetting$$Parcelable
    implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.ProSetting>
{

  private com.elbenex.proandroidapp.api.model.ProSetting proSetting$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<ProSetting$$Parcelable> CREATOR = new Parcelable.Creator<ProSetting$$Parcelable>() {


        @Override
        public ProSetting$$Parcelable createFromParcel(Parcel parcel$$8) {
            return new ProSetting$$Parcelable(parcel$$8);
        }

        @Override
        public ProSetting$$Parcelable[] newArray(int size) {
            return new ProSetting$$Parcelable[size];
        }
    }
;

  public ProSetting$$Parcelable(Parcel parcel$$9) {
    com.elbenex.proandroidapp.api.model.ProSetting proSetting$$1;
    // A marker of -1 yields null without reading further; any other value reads all nine fields.
    if ((parcel$$9 .readInt() )== -1) {
      proSetting$$1 = null;
    } else {
      proSetting$$1 = readProSetting(parcel$$9);
    }
    proSetting$$0 = proSetting$$1;
  }

  private ProSetting readProSetting(Parcel parcel$$3) {
    com.elbenex.proandroidapp.api.model.ProSetting proSetting$$2 = new com.elbenex.proandroidapp.api.model.ProSetting();
    proSetting$$2 .setEstimateEmailMessage(parcel$$3 .readString());
    // Any int other than 1 reads back as false; writeProSetting only ever writes 1 or 0.
    proSetting$$2 .setEmailNotDeliveredNotification(((parcel$$3 .readInt() )== 1));
    proSetting$$2 .setDocumentFooter(parcel$$3 .readString());
    proSetting$$2 .setClientOpenEmailNotification(((parcel$$3 .readInt() )== 1));
    proSetting$$2 .setClientSignDocumentNotification(((parcel$$3 .readInt() )== 1));
    proSetting$$2 .setInvoiceEmailMessage(parcel$$3 .readString());
    // id is written with writeLong, so it must be read with readLong; reading it as an int would
    // shift every later value.
    proSetting$$2 .setId(parcel$$3 .readLong());
    proSetting$$2 .setMessage(parcel$$3 .readString());
    proSetting$$2 .setPaymentTerms(parcel$$3 .readInt());
    return proSetting$$2;
  }



  @Override
  public com.elbenex.proandroidapp.api.model.ProSetting getParcel() {
    return proSetting$$0;
  }

  public ProSetting$$Parcelable(com.elbenex.proandroidapp.api.model.ProSetting proSetting$$3) {
    proSetting$$0 = proSetting$$3;
  }

  /**
   * This order defines the Parcel layout: estimate message, not-delivered flag, footer, open flag,
   * sign flag, invoice message, id, message, payment terms.
   */
  private void writeProSetting(com.elbenex.proandroidapp.api.model.ProSetting proSetting$$4, Parcel parcel$$6, int parcelableFlags$$3) {
    parcel$$6 .writeString(proSetting$$4 .getEstimateEmailMessage());
    parcel$$6 .writeInt(proSetting$$4 .isEmailNotDeliveredNotification()? 1 : 0);
    parcel$$6 .writeString(proSetting$$4 .getDocumentFooter());
    parcel$$6 .writeInt(proSetting$$4 .isClientOpenEmailNotification()? 1 : 0);
    parcel$$6 .writeInt(proSetting$$4 .isClientSignDocumentNotification()? 1 : 0);
    parcel$$6 .writeString(proSetting$$4 .getInvoiceEmailMessage());
    parcel$$6 .writeLong(proSetting$$4 .getId());
    parcel$$6 .writeString(proSetting$$4 .getMessage());
    parcel$$6 .writeInt(proSetting$$4 .getPaymentTerms());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$11, int parcelableFlags$$4) {
    if (proSetting$$0 == null) {
      parcel$$11 .writeInt(-1);
    } else {
      parcel$$11 .writeInt(1);
      writeProSetting(proSetting$$0 , parcel$$11, parcelableFlags$$4);
    }
  }
}
