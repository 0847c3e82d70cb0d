/*
 * Pairs a media Uri with an uploaded flag, passed between Android components through its Parcel
 * wrapper.
 */
package com.elbenex.proandroidapp.api.model;

import android.net.Uri;

import org.parceler.Parcel;

@Parcel
public class AttachmentItem {
    public Uri mediaUri;
    public boolean isUploaded;
}
