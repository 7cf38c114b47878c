// Stand-in for LinkedME (com.microquation.linkedme.android, not served): the parameters of the deep link that opened the
// app, handed over as a Parcelable extra.
package com.microquation.linkedme.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LinkProperties implements Parcelable {
    private final String channel;
    private final String lmLink;
    private final HashMap<String, String> controlParams;

    public LinkProperties(String channel, String lmLink, HashMap<String, String> controlParams) {
        this.channel = channel;
        this.lmLink = lmLink;
        this.controlParams = controlParams;
    }

    public String getChannel() {
        return channel;
    }

    public String getLMLink() {
        return lmLink;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(lmLink);
        dest.writeSerializable(controlParams);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<LinkProperties> CREATOR = new Creator<LinkProperties>() {
        @Override
        public LinkProperties createFromParcel(Parcel in) {
            return new LinkProperties(in.readString(), in.readString(), (HashMap<String, String>) in.readSerializable());
        }

        @Override
        public LinkProperties[] newArray(int size) {
            return new LinkProperties[size];
        }
    };
}
