/*
 * Sends a Client through a Parcel and restores it. The format is a marker int (-1 for null, 1
 * otherwise), then the long id and eleven strings. writeClient and readClient must keep the same
 * sequence. Reading builds a new Client through its setters, getParcel returns the held client,
 * and CREATOR recreates the wrapper.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Client$$Parcelable implements Parcelable, ParcelWrapper<Client> {

    /**
     * The wrapped client. Null is legal and is written as the marker -1.
     */
    private Client client;

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator CREATOR = new Creator();

    public Client$$Parcelable(Parcel parcel) {
        // A -1 marker gives a null client without reading anything further.
        client = parcel.readInt() == -1 ? null : readClient(parcel);
    }

    public Client$$Parcelable(Client client) {
        this.client = client;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (client == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeClient(client, parcel, flags);
        }
    }

    /**
     * Read order mirrors writeClient. If setHomePhone's read were dropped, addressOne would
     * receive the home phone, every later field would shift by one, and message would read past
     * the written data.
     */
    private Client readClient(Parcel parcel) {
        Client client = new Client();
        client.setId(parcel.readLong());
        client.setName(parcel.readString());
        client.setEmail(parcel.readString());
        client.setMobilePhone(parcel.readString());
        client.setHomePhone(parcel.readString());
        client.setAddressOne(parcel.readString());
        client.setAddressTwo(parcel.readString());
        client.setCity(parcel.readString());
        client.setStateProvince(parcel.readString());
        client.setZipPostalCode(parcel.readString());
        client.setNotes(parcel.readString());
        client.setMessage(parcel.readString());
        return client;
    }

    /**
     * Strings may be null; writeString and readString carry null through unchanged.
     */
    private void writeClient(Client client, Parcel parcel, int flags) {
        parcel.writeLong(client.getId());
        parcel.writeString(client.getName());
        parcel.writeString(client.getEmail());
        parcel.writeString(client.getMobilePhone());
        parcel.writeString(client.getHomePhone());
        parcel.writeString(client.getAddressOne());
        parcel.writeString(client.getAddressTwo());
        parcel.writeString(client.getCity());
        parcel.writeString(client.getStateProvince());
        parcel.writeString(client.getZipPostalCode());
        parcel.writeString(client.getNotes());
        parcel.writeString(client.getMessage());
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public Client getParcel() {
        return client;
    }

    private static final class Creator implements Parcelable.Creator<Client$$Parcelable> {
        @Override public Client$$Parcelable createFromParcel(Parcel parcel) {
            return new Client$$Parcelable(parcel);
        }

        @Override public Client$$Parcelable[] newArray(int size) {
            return new Client$$Parcelable[size];
        }
    }
}
