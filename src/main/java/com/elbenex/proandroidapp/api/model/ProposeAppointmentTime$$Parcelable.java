/*
 * Carries a ProposeAppointmentTime through an Android Parcel by reading and writing its public
 * fields directly. writeToParcel emits a marker int, -1 for null or 1 otherwise, then nine ints
 * from writeProposeAppointmentTime. The Parcel constructor, invoked by CREATOR, reads the marker
 * and, unless it is -1, rebuilds the object in readProposeAppointmentTime. Because every value is
 * an int, an order mismatch between the read and write methods would not fail but would quietly
 * swap values, for example day and month.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProposeAppointmentTime$$Parcelable
    implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.ProposeAppointmentTime>
{

  private com.elbenex.proandroidapp.api.model.ProposeAppointmentTime proposeAppointmentTime$$0;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<ProposeAppointmentTime$$Parcelable> CREATOR = new Parcelable.Creator<ProposeAppointmentTime$$Parcelable>() {


        @Override
        public ProposeAppointmentTime$$Parcelable createFromParcel(Parcel parcel$$30) {
            return new ProposeAppointmentTime$$Parcelable(parcel$$30);
        }

        @Override
        public ProposeAppointmentTime$$Parcelable[] newArray(int size) {
            return new ProposeAppointmentTime$$Parcelable[size];
        }
    }
;

  public ProposeAppointmentTime$$Parcelable(Parcel parcel$$31) {
    com.elbenex.proandroidapp.api.model.ProposeAppointmentTime proposeAppointmentTime$$1;
    // A marker of -1 means null was written and nothing else follows.
    if ((parcel$$31 .readInt() )== -1) {
      proposeAppointmentTime$$1 = null;
    } else {
      proposeAppointmentTime$$1 = readProposeAppointmentTime(parcel$$31);
    }
    proposeAppointmentTime$$0 = proposeAppointmentTime$$1;
  }

  private ProposeAppointmentTime readProposeAppointmentTime(Parcel parcel$$25) {
    com.elbenex.proandroidapp.api.model.ProposeAppointmentTime proposeAppointmentTime$$2 = new com.elbenex.proandroidapp.api.model.ProposeAppointmentTime();
    proposeAppointmentTime$$2 .fromTimeMinutes = (parcel$$25 .readInt() );
    proposeAppointmentTime$$2 .month = (parcel$$25 .readInt() );
    proposeAppointmentTime$$2 .year = (parcel$$25 .readInt() );
    proposeAppointmentTime$$2 .fromTime = (parcel$$25 .readInt() );
    // isTimeSet travels as 1 or 0; any other stored int would read back as false.
    proposeAppointmentTime$$2 .isTimeSet = (parcel$$25 .readInt() ) == 1;
    proposeAppointmentTime$$2 .priority = (parcel$$25 .readInt() );
    proposeAppointmentTime$$2 .toTimeMinutes = (parcel$$25 .readInt() );
    proposeAppointmentTime$$2 .day = (parcel$$25 .readInt() );
    proposeAppointmentTime$$2 .toTime = (parcel$$25 .readInt() );
    return proposeAppointmentTime$$2;
  }



  @Override
  public com.elbenex.proandroidapp.api.model.ProposeAppointmentTime getParcel() {
    return proposeAppointmentTime$$0;
  }

  public ProposeAppointmentTime$$Parcelable(com.elbenex.proandroidapp.api.model.ProposeAppointmentTime proposeAppointmentTime$$3) {
    proposeAppointmentTime$$0 = proposeAppointmentTime$$3;
  }

  /**
   * Write order is fromTimeMinutes, month, year, fromTime, isTimeSet, priority, toTimeMinutes,
   * day, toTime, and readProposeAppointmentTime follows the same sequence.
   */
  private void writeProposeAppointmentTime(com.elbenex.proandroidapp.api.model.ProposeAppointmentTime proposeAppointmentTime$$4, Parcel parcel$$28, int parcelableFlags$$18) {
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .fromTimeMinutes);
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .month);
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .year);
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .fromTime);
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .isTimeSet ? 1 : 0);
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .priority);
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .toTimeMinutes);
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .day);
    parcel$$28 .writeInt(proposeAppointmentTime$$4 .toTime);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$33, int parcelableFlags$$19) {
    if (proposeAppointmentTime$$0 == null) {
      parcel$$33 .writeInt(-1);
    } else {
      parcel$$33 .writeInt(1);
      writeProposeAppointmentTime(proposeAppointmentTime$$0 , parcel$$33, parcelableFlags$$19);
    }
  }
}
