/*
 * Template is a data class that Gson and Android Parcels can both turn into data and back. It
 * holds a pet's face landmark points as strings, pitch and speed values, a list of menu sections,
 * the uploaded and display images, and four accessory slots, each with its own transform. Each
 * property is tagged with @Expose and a @SerializedName equal to its own name, so the JSON keys
 * match the Kotlin property names. setAccessory and getTransform use an OverlayPart to pick one of
 * the hat, eyes, moustache or neck slots. writeToParcel and CREATOR.createFromParcel have to
 * handle the fields in exactly the same order and encoding.
 */
package com.lanvavik.talkinganimal.data.models.project

import android.os.Parcel
import android.os.Parcelable
import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import info.garrevo.mytalkingpet.ndk.MTPJNILib.OverlayPart

/**
 * Template data class.
 * Holds the pet-related data (sticker info, transforms, display image etc.) of a project in one place.
 */
data class Template(
        @Expose @SerializedName("leftEyePoint") var leftEyePoint: String? = null,
        @Expose @SerializedName("rightEyePoint") var rightEyePoint: String? = null,
        @Expose @SerializedName("centreMouthPoint") var centreMouthPoint: String? = null,
        @Expose @SerializedName("leftMouthPoint") var leftMouthPoint: String? = null,
        @Expose @SerializedName("rightMouthPoint") var rightMouthPoint: String? = null,
        @Expose @SerializedName("topHeadPoint") var topHeadPoint: String? = null,
        @Expose @SerializedName("chinPoint") var chinPoint: String? = null,
        @Expose @SerializedName("leftHeadPoint") var leftHeadPoint: String? = null,
        @Expose @SerializedName("rightHeadPoint") var rightHeadPoint: String? = null,
        @Expose @SerializedName("leftEarPoint") var leftEarPoint: String? = null,
        @Expose @SerializedName("rightEarPoint") var rightEarPoint: String? = null,
        @Expose @SerializedName("pitch") var pitch: Double? = null,
        @Expose @SerializedName("speed") var speed: Double? = null,
        @Expose @SerializedName("menusections") var menusections: List<String>? = null,


        @Expose @SerializedName("uploadedImage") var uploadedImage: Image? = null,
        @Expose @SerializedName("image") var image: String? = null,


        @Expose @SerializedName("hat") var hat: Accessory? = null,
        @Expose @SerializedName("eyes") var eyes: Accessory? = null,
        @Expose @SerializedName("neck") var neck: Accessory? = null,
        @Expose @SerializedName("moustache") var moustache: Accessory? = null,


        @Expose @SerializedName("hatTransform") var hatTransform: UserTransform? = null,
        @Expose @SerializedName("eyesTransform") var eyesTransform: UserTransform? = null,
        @Expose @SerializedName("neckTransform") var neckTransform: UserTransform? = null,
        @Expose @SerializedName("moustacheTransform") var moustacheTransform: UserTransform? = null) : Parcelable {

    /**
     * Applies the corresponding sticker to the Template object based on the incoming OverlayPart.
     * @param part OverlayPart object.
     * @param accessory Accessory object that gets associated with the Template. Unsupported parts are ignored.
     */
    fun setAccessory(part: OverlayPart?, accessory: Accessory?) {
        // Only Hat, Eyes, Moustache and Neck map to a slot. A null part or any other OverlayPart
        // leaves the Template unchanged. A null accessory with a supported part clears that slot.
        when (part) {
            OverlayPart.Hat -> hat = accessory
            OverlayPart.Eyes -> eyes = accessory
            OverlayPart.Moustache -> moustache = accessory
            OverlayPart.Neck -> neck = accessory
            else -> {}
        }
    }

    /**
     * Retrieves the UserTransform object associated with the incoming OverlayPart, creating it if missing.
     * @param part OverlayPart object.
     * @return The [UserTransform] object that corresponds to the incoming OverlayPart. Can be null if part not supported.
     */
    fun getTransform(part: OverlayPart?): UserTransform? {
        // This first pass fills the requested slot with a new UserTransform when it is empty. A
        // supported part therefore never returns null, and later calls return the same stored
        // instance, so callers can change it in place. Example: on a fresh Template,
        // getTransform(Hat) stores a new UserTransform in hatTransform and returns it, and a
        // second call returns that same object.
        when (part) {
            OverlayPart.Hat -> hatTransform = when {
                hatTransform != null -> hatTransform
                else -> UserTransform()
            }

            OverlayPart.Eyes -> eyesTransform = when {
                eyesTransform != null -> eyesTransform
                else -> UserTransform()
            }

            OverlayPart.Moustache -> moustacheTransform = when {
                moustacheTransform != null -> moustacheTransform
                else -> UserTransform()
            }

            OverlayPart.Neck -> neckTransform = when {
                neckTransform != null -> neckTransform
                else -> UserTransform()
            }

            else -> {}
        }
        // This second pass reads back the field the first pass just made sure is set. A null or
        // unsupported part changes no field and gets null.
        return when (part) {
            OverlayPart.Hat -> hatTransform
            OverlayPart.Eyes -> eyesTransform
            OverlayPart.Moustache -> moustacheTransform
            OverlayPart.Neck -> neckTransform
            else -> null
        }
    }

    /**
     * Clears the transform data of all stickers.
     */
    fun clearTransforms() {
        // Accessories stay set. The next getTransform call for any part creates a fresh default
        // UserTransform.
        hatTransform = null
        eyesTransform = null
        moustacheTransform = null
        neckTransform = null
    }

    override fun toString(): String {
        // Newline characters start the sticker section and separate each accessory and transform,
        // so they print on separate lines in logs.
        return ("Template(leftEyePoint=$leftEyePoint, rightEyePoint=$rightEyePoint, centreMouthPoint=$centreMouthPoint, leftMouthPoint=$leftMouthPoint, rightMouthPoint=$rightMouthPoint, topHeadPoint=$topHeadPoint, " +
                "chinPoint=$chinPoint, leftHeadPoint=$leftHeadPoint, rightHeadPoint=$rightHeadPoint, leftEarPoint=$leftEarPoint, rightEarPoint=$rightEarPoint, pitch=$pitch, speed=$speed, " +
                "menusections=$menusections, uploadedImage=$uploadedImage, image=$image, \n Sticker Info: \n hat=$hat, \n eyes=$eyes, \n neck=$neck, \n moustache=$moustache, \n " +
                "hatTransform=$hatTransform, \n eyesTransform=$eyesTransform, \n neckTransform=$neckTransform, \n moustacheTransform=$moustacheTransform)")
    }

    // Returns 0, so no special contents such as file descriptors are flagged.
    override fun describeContents() = 0
    // The write order is a contract with createFromParcel below. Adding, removing or reordering a
    // field on only one side shifts every later read onto the wrong data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(leftEyePoint)
            writeString(rightEyePoint)
            writeString(centreMouthPoint)
            writeString(leftMouthPoint)
            writeString(rightMouthPoint)

            writeString(topHeadPoint)
            writeString(chinPoint)
            writeString(leftHeadPoint)
            writeString(rightHeadPoint)
            writeString(leftEarPoint)

            writeString(rightEarPoint)
            // A nullable Double is written as an int flag, with the value following only when it
            // is present. Example: a pitch of 1.5 writes 1 and then 1.5, while a null pitch writes
            // only 0.
            if (pitch == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(pitch!!)
            }
            if (speed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(speed!!)
            }
            // A null list is written with a null marker, and createStringArrayList reads that back
            // as null.
            writeStringList(menusections)
            // writeValue writes a type tag before the value, so the reader needs readValue with a
            // class loader and a cast back to Image?.
            writeValue(uploadedImage)
            writeString(image)

            // writeParcelable writes the object's class name before its contents, or a null
            // marker, so an empty accessory or transform slot survives the round trip as null.
            writeParcelable(hat, flags)
            writeParcelable(eyes, flags)
            writeParcelable(neck, flags)
            writeParcelable(moustache, flags)

            writeParcelable(hatTransform, flags)
            writeParcelable(eyesTransform, flags)
            writeParcelable(neckTransform, flags)
            writeParcelable(moustacheTransform, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Template> = object : Parcelable.Creator<Template> {
            // Kotlin evaluates named arguments in the order they are written at the call site.
            // These reads therefore run top to bottom, matching writeToParcel, and must be kept in
            // that order.
            override fun createFromParcel(parcel: Parcel) = Template(
                    leftEyePoint = parcel.readString(),
                    rightEyePoint = parcel.readString(),
                    centreMouthPoint = parcel.readString(),
                    leftMouthPoint = parcel.readString(),
                    rightMouthPoint = parcel.readString(),

                    topHeadPoint = parcel.readString(),
                    chinPoint = parcel.readString(),
                    leftHeadPoint = parcel.readString(),
                    rightHeadPoint = parcel.readString(),
                    leftEarPoint = parcel.readString(),

                    rightEarPoint = parcel.readString(),
                    pitch = when (parcel.readInt()) {
                        // A flag of 0 means no double was written, so nothing more is read. Any
                        // other flag reads the double that follows.
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    speed = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    menusections = parcel.createStringArrayList(),
                    uploadedImage = parcel.readValue(Template::class.java.classLoader) as Image?,
                    image = parcel.readString(),


                    hat = parcel.readParcelable(Template::class.java.classLoader),
                    eyes = parcel.readParcelable(Template::class.java.classLoader),
                    neck = parcel.readParcelable(Template::class.java.classLoader),
                    moustache = parcel.readParcelable(Template::class.java.classLoader),


                    hatTransform = parcel.readParcelable(Template::class.java.classLoader),
                    eyesTransform = parcel.readParcelable(Template::class.java.classLoader),
                    neckTransform = parcel.readParcelable(Template::class.java.classLoader),
                    moustacheTransform = parcel.readParcelable(Template::class.java.classLoader)
            )

            // Returns an array of the requested size with every element null, as Parcel needs when
            // it unpacks Template arrays.
            override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
        }
    }
}
