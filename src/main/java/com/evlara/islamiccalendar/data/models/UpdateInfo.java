/*
 * Holds one version number per data set (Eid, general and Ramadan images, hadeeth, user message,
 * athkar, athkar categories) plus the latest app version. It serves both as the row of update_info
 * and as a Parcelable passed between screens. A stored copy and a fetched copy can be compared
 * field by field, since both use the same getters. Parceling writes the nine ints in a fixed order
 * that the Parcel constructor reads back in the same order.
 */
package com.evlara.islamiccalendar.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The version of each data set, as stored locally (one row of update_info) or as read online;
 * travels in intents under "UpdateInfo".
 */
@Entity(tableName = "update_info")
public class UpdateInfo implements Parcelable {

    @PrimaryKey
    private int id;
    /**
     * The column names differ from the field names, for example eid_images lives in column
     * eid_images_new_version. SQL against this table must use the column names.
     */
    @ColumnInfo(name = "eid_images_new_version")
    private int eid_images;
    @ColumnInfo(name = "general_images_new_version")
    private int general_images;
    @ColumnInfo(name = "hadeeth_new_version")
    private int hadeeth;
    /**
     * The app's version rather than a data set's version, but stored the same way as an int.
     */
    @ColumnInfo(name = "app_version_new_version")
    private int latest_app_version;
    @ColumnInfo(name = "ramadan_images_new_version")
    private int ramadan_images;
    @ColumnInfo(name = "user_message_new_version")
    private int user_message;
    @ColumnInfo(name = "athkar_new_version")
    private int athkar;
    @ColumnInfo(name = "athkar_categories_new_version")
    private int athkar_categories;

    /**
     * Lets Room build an empty instance and fill it through the setters.
     */
    public UpdateInfo() {
    }

    /**
     * The argument order (id, eid, general, hadeeth, app version, ramadan, user message, athkar,
     * athkar categories) differs from no field, but it is long and all int. A swapped argument
     * compiles and silently stores the wrong version.
     */
    public UpdateInfo(int id, int eid_images, int general_images, int hadeeth, int latest_app_version, int ramadan_images, int user_message, int athkar, int athkar_categories) {
        this.id = id;
        this.eid_images = eid_images;
        this.general_images = general_images;
        this.hadeeth = hadeeth;
        this.latest_app_version = latest_app_version;
        this.ramadan_images = ramadan_images;
        this.user_message = user_message;
        this.athkar = athkar;
        this.athkar_categories = athkar_categories;
    }

    /**
     * What a new install starts from: version 1 of the app and of the row, 0 for every data set,
     * so the first online check fetches them all.
     */
    public static UpdateInfo defaultUpdateInfo() {
        // Traced by position, the first 1 is id and the fifth is latest_app_version. The other
        // seven arguments are the data-set versions, all 0.
        return new UpdateInfo(1, 0, 0, 0, 1, 0, 0, 0, 0);
    }

    /**
     * Reads nine ints in the exact order writeToParcel writes them. Any change must be made on
     * both sides.
     */
    protected UpdateInfo(Parcel in) {
        id = in.readInt();
        eid_images = in.readInt();
        general_images = in.readInt();
        hadeeth = in.readInt();
        latest_app_version = in.readInt();
        ramadan_images = in.readInt();
        user_message = in.readInt();
        athkar = in.readInt();
        athkar_categories = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel in) {
            return new UpdateInfo(in);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the wire order that the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(eid_images);
        dest.writeInt(general_images);
        dest.writeInt(hadeeth);
        dest.writeInt(latest_app_version);
        dest.writeInt(ramadan_images);
        dest.writeInt(user_message);
        dest.writeInt(athkar);
        dest.writeInt(athkar_categories);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEid_images() {
        return eid_images;
    }

    public void setEid_images(int eid_images) {
        this.eid_images = eid_images;
    }

    public int getGeneral_images() {
        return general_images;
    }

    public void setGeneral_images(int general_images) {
        this.general_images = general_images;
    }

    public int getHadeeth() {
        return hadeeth;
    }

    public void setHadeeth(int hadeeth) {
        this.hadeeth = hadeeth;
    }

    public int getLatest_app_version() {
        return latest_app_version;
    }

    public void setLatest_app_version(int latest_app_version) {
        this.latest_app_version = latest_app_version;
    }

    public int getRamadan_images() {
        return ramadan_images;
    }

    public void setRamadan_images(int ramadan_images) {
        this.ramadan_images = ramadan_images;
    }

    public int getUser_message() {
        return user_message;
    }

    public void setUser_message(int user_message) {
        this.user_message = user_message;
    }

    public int getAthkar() {
        return athkar;
    }

    public void setAthkar(int athkar) {
        this.athkar = athkar;
    }

    public int getAthkar_categories() {
        return athkar_categories;
    }

    public void setAthkar_categories(int athkar_categories) {
        this.athkar_categories = athkar_categories;
    }
}
