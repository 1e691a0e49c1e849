/*
 * Holds one saved talking-pet item (template, edit state, media paths and an added time) and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order, so both must change together. Each
 * nullable nested object and the Long time is preceded by an int marker, while strings are written
 * directly because Parcel.writeString accepts null.
 */
package com.lanvavik.talkinganimal.data.models.home

import android.os.Parcel
import android.os.Parcelable
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.project.Template

data class MyTalkingPet(
    val myTalkingPetId: Int,
    val template: Template? = null,
    val editObject: EditObject? = null,
    val imagePath: String? = null,
    val videoPath: String? = null,
    val videoImagePath: String? = null,
    val dateAdded: Long? = null
) : Parcelable {

    /**
     * Builds an item with myTalkingPetId set to 0, passing the other fields through unchanged.
     */
    constructor(
        template: Template?,
        editObject: EditObject?,
        imagePath: String?,
        videoPath: String?,
        videoImagePath: String?,
        dateAdded: Long?
    ) : this(
        0,
        template,
        editObject,
        imagePath,
        videoPath,
        videoImagePath,
        dateAdded
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(myTalkingPetId)
        // A 0 marker means null; a 1 marker is followed by the Template's own fields, which is
        // what createFromParcel checks before reading them.
        if (template == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            template.writeToParcel(out, flags)
        }
        if (editObject == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            editObject.writeToParcel(out, flags)
        }
        out.writeString(imagePath)
        out.writeString(videoPath)
        out.writeString(videoImagePath)
        // writeLong has no null form, so the same marker is used: null writes only 0, while a
        // value writes 1 and then the long.
        if (dateAdded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(dateAdded)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTalkingPet> =
            object : Parcelable.Creator<MyTalkingPet> {
                // Kotlin evaluates these arguments left to right, matching the write order, so
                // reordering them would misread every later field.
                override fun createFromParcel(parcel: Parcel): MyTalkingPet =
                    MyTalkingPet(
                        parcel.readInt(),
                        parcel.readInt().let { if (it == 0) null else Template.CREATOR.createFromParcel(parcel) },
                        parcel.readInt().let { if (it == 0) null else EditObject.CREATOR.createFromParcel(parcel) },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let { if (it == 0) null else parcel.readLong() }
                    )

                override fun newArray(size: Int): Array<MyTalkingPet?> = arrayOfNulls(size)
            }
    }
}
