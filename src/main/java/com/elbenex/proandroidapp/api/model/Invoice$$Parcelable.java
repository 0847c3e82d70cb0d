/*
 * Wraps one Invoice so Android can carry it inside a Parcel, for example across an Intent or a
 * saved instance state. Writing starts with a marker int, -1 for a null invoice or 1 for a present
 * one. After a 1, writeInvoice writes all 40 fields as a flat sequence through the Invoice
 * getters. Reading runs the same steps in reverse: CREATOR calls the Parcel constructor, which
 * checks the marker and then calls readInvoice to rebuild the object through its setters.
 * getParcel hands back the wrapped instance.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class Invoice$$Parcelable
    implements Parcelable, ParcelWrapper<Invoice>
{

  /**
   * Android calls createFromParcel to rebuild a wrapper from incoming data, and newArray when it
   * needs a typed array of wrappers.
   */
  public static final Parcelable.Creator<Invoice$$Parcelable> CREATOR = new Parcelable.Creator<Invoice$$Parcelable>() {


        @Override
        public Invoice$$Parcelable createFromParcel(Parcel parcel) {
            return new Invoice$$Parcelable(parcel);
        }

        @Override
        public Invoice$$Parcelable[] newArray(int size) {
            return new Invoice$$Parcelable[size];
        }
    };
  private Invoice invoice;

  /**
   * Must read exactly what writeToParcel wrote. For a null invoice only the single -1 is read and
   * the field stays null; any other marker value leads to a full readInvoice.
   */
  public Invoice$$Parcelable(Parcel parcel)
  {
      Invoice readValue;
      if (parcel.readInt() == -1) {
          readValue = null;
      } else {
          readValue = readInvoice(parcel);
      }
      invoice = readValue;
  }

  /**
   * Keeps the caller's reference as is, so later changes to that Invoice are seen when
   * writeToParcel runs.
   */
  public Invoice$$Parcelable(Invoice invoice) {
      this.invoice = invoice;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
      // Example: a wrapper around null writes just one int, -1, and the Parcel constructor reads
      // that back as null without touching any field data.
      if (invoice == null) {
          parcel.writeInt(-1);
      } else {
          parcel.writeInt(1);
          writeInvoice(invoice, parcel, flags);
      }
  }

  /**
   * A Parcel has no field names, so each read takes the next value in sequence. The order here
   * must match writeInvoice line for line. Moving, adding or dropping one call shifts every later
   * read, and it can throw a type error or put values into the wrong fields.
   */
  private Invoice readInvoice(Parcel parcel) {
      Invoice result = new Invoice();
      result.setImageCount(parcel.readInt());
      result.setClientPrivateNotes(parcel.readString());
      result.setClientSignatureUrl(parcel.readString());
      result.setNotes(parcel.readString());
      // Booleans travel as ints, and only 1 reads back as true.
      result.setInvoiceSigned(parcel.readInt() == 1);
      result.setClientName(parcel.readString());
      result.setProducts(parcel.readString());
      result.setDiscountPercentage(parcel.readDouble());
      result.setNumber(parcel.readLong());
      result.setPdfUrl(parcel.readString());
      result.setPrice(parcel.readDouble());
      result.setInvoiceDisplayRate(parcel.readInt() == 1);
      result.setClientSignature(parcel.readInt() == 1);
      result.setContractName(parcel.readString());
      result.setId(parcel.readLong());
      result.setMySignatureUrl(parcel.readString());
      result.setInvoiceEmailed(parcel.readInt() == 1);
      result.setPaymentTerms(parcel.readLong());
      result.setInvoiceDisplayQuantity(parcel.readInt() == 1);
      result.setClientZipCode(parcel.readString());
      result.setClientHomePhone(parcel.readString());
      result.setClientAddressOne(parcel.readString());
      result.setClientEmail(parcel.readString());
      // Dates go through Java serialization. A null Date written by writeSerializable reads back
      // as null.
      result.setLastModifiedDate((Date) parcel.readSerializable());
      result.setClientMobilePhone(parcel.readString());
      result.setMySignatureDate((Date) parcel.readSerializable());
      result.setInvoiceDisplayTotal(parcel.readInt() == 1);
      result.setMySignature(parcel.readInt() == 1);
      result.setInvoiceDate((Date) parcel.readSerializable());
      result.setMessage(parcel.readString());
      result.setContractContent(parcel.readString());
      result.setCreatedDate((Date) parcel.readSerializable());
      result.setDiscountDollar(parcel.readDouble());
      result.setClientCity(parcel.readString());
      result.setDiscountMode(parcel.readInt());
      result.setClientAddressTwo(parcel.readString());
      result.setClientState(parcel.readString());
      result.setClientSignatureDate((Date) parcel.readSerializable());
      result.setPoNumber(parcel.readLong());
      result.setStatus(parcel.readInt());
      return result;
  }

  /**
   * Any new Invoice field has to be added here and in readInvoice at the same position.
   */
  private void writeInvoice(Invoice source, Parcel parcel, int flags) {
      parcel.writeInt(source.getImageCount());
      parcel.writeString(source.getClientPrivateNotes());
      parcel.writeString(source.getClientSignatureUrl());
      parcel.writeString(source.getNotes());
      parcel.writeInt(source.isInvoiceSigned() ? 1 : 0);
      parcel.writeString(source.getClientName());
      parcel.writeString(source.getProducts());
      parcel.writeDouble(source.getDiscountPercentage());
      parcel.writeLong(source.getNumber());
      parcel.writeString(source.getPdfUrl());
      parcel.writeDouble(source.getPrice());
      parcel.writeInt(source.isInvoiceDisplayRate() ? 1 : 0);
      parcel.writeInt(source.isClientSignature() ? 1 : 0);
      parcel.writeString(source.getContractName());
      parcel.writeLong(source.getId());
      parcel.writeString(source.getMySignatureUrl());
      parcel.writeInt(source.isInvoiceEmailed() ? 1 : 0);
      parcel.writeLong(source.getPaymentTerms());
      parcel.writeInt(source.isInvoiceDisplayQuantity() ? 1 : 0);
      parcel.writeString(source.getClientZipCode());
      parcel.writeString(source.getClientHomePhone());
      parcel.writeString(source.getClientAddressOne());
      parcel.writeString(source.getClientEmail());
      parcel.writeSerializable(source.getLastModifiedDate());
      parcel.writeString(source.getClientMobilePhone());
      parcel.writeSerializable(source.getMySignatureDate());
      parcel.writeInt(source.isInvoiceDisplayTotal() ? 1 : 0);
      parcel.writeInt(source.isMySignature() ? 1 : 0);
      parcel.writeSerializable(source.getInvoiceDate());
      parcel.writeString(source.getMessage());
      parcel.writeString(source.getContractContent());
      parcel.writeSerializable(source.getCreatedDate());
      parcel.writeDouble(source.getDiscountDollar());
      parcel.writeString(source.getClientCity());
      parcel.writeInt(source.getDiscountMode());
      parcel.writeString(source.getClientAddressTwo());
      parcel.writeString(source.getClientState());
      parcel.writeSerializable(source.getClientSignatureDate());
      parcel.writeLong(source.getPoNumber());
      parcel.writeInt(source.getStatus());
  }

  /**
   * 0 because the Parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
      return 0;
  }

      /**
       * Returns null when the Parcel held the -1 marker.
       */
      @Override
      public Invoice getParcel() {
          return invoice;
      }
}
