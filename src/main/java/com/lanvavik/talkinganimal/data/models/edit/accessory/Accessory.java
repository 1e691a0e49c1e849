/*
 * Holds one accessory as Gson reads it from JSON, passes it between Android components as a
 * Parcel, and turns its values into a Transform and a native material mode. writeToParcel and the
 * Parcel constructor must use the same field order: title, type, the three translations, the three
 * rotations, scale, renderMode, then shininess, shineHardness, specularTint and saturation. Each
 * Float is sent as a presence byte (0 for null, 1 for a value), and a float follows only when the
 * byte is 1. model and thumbnail are not part of the parcel form, so an Accessory rebuilt by
 * CREATOR has both set to null.
 */
package com.lanvavik.talkinganimal.data.models.edit.accessory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import info.garrevo.mytalkingpet.ndk.MTPJNILib;

public class Accessory implements Parcelable {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * The transform, rotation and scale Floats feed getTransform; they are boxed, so a key missing
     * from the JSON leaves the field null.
     */
    @SerializedName("transformX")
    @Expose
    public Float transformX;
    @SerializedName("transformY")
    @Expose
    public Float transformY;
    @SerializedName("transformZ")
    @Expose
    public Float transformZ;
    @SerializedName("rotationX")
    @Expose
    public Float rotationX;
    @SerializedName("rotationY")
    @Expose
    public Float rotationY;
    @SerializedName("rotationZ")
    @Expose
    public Float rotationZ;
    @SerializedName("scale")
    @Expose
    public Float scale;
    /**
     * Matched case-sensitively against exact strings in getRenderModeType.
     */
    @SerializedName("renderMode")
    @Expose
    public String renderMode;
    /**
     * The four material values are carried through parcelling and toString, but no method here
     * reads them.
     */
    @SerializedName("shininess")
    @Expose
    public Float shininess;
    @SerializedName("shineHardness")
    @Expose
    public Float shineHardness;
    @SerializedName("specularTint")
    @Expose
    public Float specularTint;
    @SerializedName("saturation")
    @Expose
    public Float saturation;

    /**
     * model and thumbnail are filled only by Gson, because the Parcel methods neither write nor
     * read them.
     */
    @SerializedName("model")
    @Expose
    public Model model;
    @SerializedName("thumbnail")
    @Expose
    public Image thumbnail;

    /**
     * Reads in the same order writeToParcel writes. A 0 byte means null with no float after it, so
     * one read out of step would shift every later field.
     */
    protected Accessory(Parcel in) {
        title = in.readString();
        type = in.readString();
        if (in.readByte() == 0) {
            transformX = null;
        } else {
            transformX = in.readFloat();
        }
        if (in.readByte() == 0) {
            transformY = null;
        } else {
            transformY = in.readFloat();
        }
        if (in.readByte() == 0) {
            transformZ = null;
        } else {
            transformZ = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationX = null;
        } else {
            rotationX = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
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
        renderMode = in.readString();
        if (in.readByte() == 0) {
            shininess = null;
        } else {
            shininess = in.readFloat();
        }
        if (in.readByte() == 0) {
            shineHardness = null;
        } else {
            shineHardness = in.readFloat();
        }
        if (in.readByte() == 0) {
            specularTint = null;
        } else {
            specularTint = in.readFloat();
        }
        if (in.readByte() == 0) {
            saturation = null;
        } else {
            saturation = in.readFloat();
        }
    }

    /**
     * Strings go through writeString, which also accepts null; each Float is written as a presence
     * byte and then, only when it is non-null, its value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        if (transformX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(transformX);
        }
        if (transformY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(transformY);
        }
        if (transformZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(transformZ);
        }
        if (rotationX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationX);
        }
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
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
        dest.writeString(renderMode);
        if (shininess == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(shininess);
        }
        if (shineHardness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(shineHardness);
        }
        if (specularTint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(specularTint);
        }
        if (saturation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(saturation);
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds each object through the protected
     * Parcel constructor.
     */
    public static final Creator<Accessory> CREATOR = new Creator<Accessory>() {
        @Override
        public Accessory createFromParcel(Parcel in) {
            return new Accessory(in);
        }

        @Override
        public Accessory[] newArray(int size) {
            return new Accessory[size];
        }
    };

    /**
     * The seven Floats are unboxed into float parameters, so all of them must be non-null; a
     * single null throws NullPointerException here.
     */
    public Transform getTransform() {
        return new Transform(transformX, transformY, transformZ, rotationX, rotationY, rotationZ,
                scale);
    }

    // Only "AlphaMap" has its own material mode; every other value maps to notSet.
    public MTPJNILib.MaterialMode getRenderModeType() {
        // A switch on a String throws NullPointerException when renderMode is null. "ShineMap" and
        // "AlphaMapNoDepth" fall through to the same notSet result as any unknown value.
        switch (renderMode) {
            case "AlphaMap":
                return MTPJNILib.MaterialMode.alphaMap;
            case "ShineMap":
            case "AlphaMapNoDepth":
            default:
                return MTPJNILib.MaterialMode.notSet;
        }
    }

    @Override
    public String toString() {
        // model is printed through Model, which does not override toString, so it appears in
        // Object's default class@hash form.
        return "Accessory{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", transformX=" + transformX +
                ", transformY=" + transformY +
                ", transformZ=" + transformZ +
                ", rotationX=" + rotationX +
                ", rotationY=" + rotationY +
                ", rotationZ=" + rotationZ +
                ", scale=" + scale +
                ", renderMode='" + renderMode + '\'' +
                ", shininess=" + shininess +
                ", shineHardness=" + shineHardness +
                ", specularTint=" + specularTint +
                ", saturation=" + saturation +
                ", model=" + model +
                ", thumbnail=" + thumbnail +
                '}';
    }

    /**
     * Non-static inner class, so each Transform keeps a reference to the Accessory that made it.
     * Its primitive fields are copies, so editing a Transform does not change the Accessory.
     */
    public class Transform {
        public float translateX;
        public float translateY;
        public float translateZ;
        public float rotateX;
        public float rotateY;
        public float rotateZ;
        public float scale;

        public Transform(float translateX, float translateY, float translateZ, float rotateX,
                float rotateY, float rotateZ, float scale) {
            this.translateX = translateX;
            this.translateY = translateY;
            this.translateZ = translateZ;
            this.rotateX = rotateX;
            this.rotateY = rotateY;
            this.rotateZ = rotateZ;
            this.scale = scale;
        }
    }
}
