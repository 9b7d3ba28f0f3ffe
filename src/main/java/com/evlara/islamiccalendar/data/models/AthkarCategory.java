/*
 * Row of athkar_categories that can also travel between screens as a Parcelable. Room fills it
 * through the no-arg constructor and setters. Parceling writes id, name and icon in that fixed
 * order, and the Parcel constructor reads them back in the same order.
 */
package com.evlara.islamiccalendar.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A category of athkar; travels to the athkar screen in an intent under "Category".
 */
@Entity(tableName = "athkar_categories")
public class AthkarCategory implements Parcelable {

    @PrimaryKey
    private int id;
    private String name;
    private String icon;

    public AthkarCategory() {
    }

    /**
     * The read order must match writeToParcel (int, then two strings). Reordering either side
     * mixes name and icon up or misreads the id.
     */
    protected AthkarCategory(Parcel in) {
        id = in.readInt();
        name = in.readString();
        icon = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AthkarCategory> CREATOR = new Creator<AthkarCategory>() {
        @Override
        public AthkarCategory createFromParcel(Parcel in) {
            return new AthkarCategory(in);
        }

        @Override
        public AthkarCategory[] newArray(int size) {
            return new AthkarCategory[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(icon);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
