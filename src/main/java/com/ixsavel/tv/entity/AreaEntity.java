/*
 * City record filled by Gson and passed between screens through a Parcel. writeToParcel and
 * CREATOR must stay symmetric: the id as an int first, then the name as a string.
 */
package com.ixsavel.tv.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One city of the FM area list, read by Gson; handed to the city's station list as a Parcelable.
 */
public class AreaEntity implements Parcelable {

    @Expose
    private int id;
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "AreaEntity{id=" + id + ", name=" + name + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<AreaEntity> CREATOR = new Creator<AreaEntity>() {
        @Override
        public AreaEntity createFromParcel(Parcel source) {
            // CREATOR sets the private fields directly, because the class has no setters.
            AreaEntity area = new AreaEntity();
            // Reads back in the order writeToParcel wrote, id then name; swapping either side
            // would misread the parcel.
            area.id = source.readInt();
            area.name = source.readString();
            return area;
        }

        @Override
        public AreaEntity[] newArray(int size) {
            return new AreaEntity[size];
        }
    };
}
