/*
 * Implements Android's Parcelable so instances can be put into an Intent or Bundle. writeToParcel
 * writes path and then name, and the Parcel constructor reads them back in that same order.
 */
package com.mivafen.jiazheng.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture: a local file path or a URL, and its file name.
 */
public class ImageEntity implements Parcelable {

    public String path;
    public String name;

    public ImageEntity() {
    }

    /**
     * The reads must follow the write order; swapping them would put the name into path and the
     * path into name.
     */
    protected ImageEntity(Parcel in) {
        path = in.readString();
        name = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel in) {
            return new ImageEntity(in);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
