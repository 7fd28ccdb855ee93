/*
 * Delegates all decoding to Media's Parcel constructor, so the read order is kept in Media alone;
 * newArray only allocates an array of the requested size.
 */
package com.ixsavel.tv;

import android.os.Parcelable;
import android.os.Parcel;

/**
 * Rebuilds Media from a Parcel for Media.CREATOR.
 */
public class MediaCreator implements Parcelable.Creator<Media> {

    @Override
    public Media createFromParcel(Parcel in) {
        return new Media(in);
    }

    @Override
    public Media[] newArray(int size) {
        return new Media[size];
    }
}
