/*
 * Holds a user's x, y, rotation about Z and scale, which Gson reads from JSON and Parcel carries
 * between components. When Gson builds the object through the no-argument constructor, any missing
 * key keeps its initializer default. Parcel writing and reading both follow the order x, y,
 * rotationZ, scale, and each value is a presence byte followed by a float when present.
 */
package com.lanvavik.talkinganimal.data.models.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTransform implements Parcelable {
    /**
     * The defaults of 0 for position and rotation and 1 for scale give an identity transform when
     * nothing is set.
     */
    @SerializedName("x")
    @Expose
    public Float x = 0f;
    @SerializedName("y")
    @Expose
    public Float y = 0f;
    @SerializedName("rotationZ")
    @Expose
    public Float rotationZ = 0f;
    @SerializedName("scale")
    @Expose
    public Float scale = 1f;

    /**
     * A 0 byte sets the field to null and replaces the initializer default, so a null written out
     * stays null when read back, not 0 or 1.
     */
    protected UserTransform(Parcel in) {
        if (in.readByte() == 0) {
            x = null;
        } else {
            x = in.readFloat();
        }
        if (in.readByte() == 0) {
            y = null;
        } else {
            y = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationZ = null;
        } else {
            rotationZ = in.readFloat();
        }
        if (in.readByte() == 0) {
            scale = null;
        } else {
            scale = in.readFloat();
        }
    }

    public UserTransform() {}

    /**
     * Accepts nulls. They replace the defaults and are later parcelled as a 0 presence byte.
     */
    public UserTransform(Float x, Float y, Float rotationZ, Float scale) {
        this.x = x;
        this.y = y;
        this.rotationZ = rotationZ;
        this.scale = scale;
    }

    /**
     * Must use the same order as the Parcel constructor; for example x = 2.5 is written as byte 1
     * followed by 2.5f, and x = null as byte 0 alone.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (x == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(x);
        }
        if (y == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(y);
        }
        if (rotationZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationZ);
        }
        if (scale == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(scale);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserTransform> CREATOR = new Creator<UserTransform>() {
        @Override
        public UserTransform createFromParcel(Parcel in) {
            return new UserTransform(in);
        }

        @Override
        public UserTransform[] newArray(int size) {
            return new UserTransform[size];
        }
    };

    @Override
    public String toString() {
        return "UserTransform{" +
                "x=" + x +
                ", y=" + y +
                ", rotationZ=" + rotationZ +
                ", scale=" + scale +
                '}';
    }
}
