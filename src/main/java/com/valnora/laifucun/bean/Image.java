/*
 * Carries a picture path and a selection flag across screen and process boundaries by writing both
 * into a Parcel and rebuilding them through CREATOR.
 */
package com.valnora.laifucun.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked or shown picture. Parcelable, since lists of it travel in intent extras between the
 * picker, the preview and the screens.
 */
public class Image implements Parcelable {

    private String path;
    private boolean select;

    public Image() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, path then flag byte;
     * reordering either side alone shifts every later read.
     */
    protected Image(Parcel in) {
        path = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        select = in.readByte() != 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
