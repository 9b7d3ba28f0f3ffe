/*
 * Immutable pair of title and body that passes between screens as a Parcelable. Both fields are
 * final, set either by the two-argument constructor or by reading a Parcel. writeToParcel writes
 * the title before the body, and the Parcel constructor reads them back in that same order.
 */
package com.evlara.islamiccalendar.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A title and a body handed to the share screen under "TextToShareObject".
 */
public class TextToShare implements Parcelable {

    private final String title;
    private final String body;

    public TextToShare(String title, String body) {
        this.title = title;
        this.body = body;
    }

    /**
     * Reads title, then body, mirroring writeToParcel. Swapping either side swaps the two texts.
     */
    protected TextToShare(Parcel in) {
        title = in.readString();
        body = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<TextToShare> CREATOR = new Creator<TextToShare>() {
        @Override
        public TextToShare createFromParcel(Parcel in) {
            return new TextToShare(in);
        }

        @Override
        public TextToShare[] newArray(int size) {
            return new TextToShare[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
