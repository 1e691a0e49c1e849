/*
 * Writes and reads its three properties as a string followed by two ints. The parcel layout is
 * therefore fixed by the order in writeToParcel and by the constructor call in CREATOR.
 */
package com.lanvavik.talkinganimal.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * What the editor was opened with: the edited image path (user photos), whether it is an app
 * template, and whether it comes from the saved pets table. Stored as JSON by Converters (Gson
 * reads the three fields by name) and passed between screens as a Parcelable.
 */
data class EditObject(
    var imageEdit: String? = null,
    val isFromTemplate: Boolean = false,
    var isFromDatabase: Boolean = false
) : Parcelable {

    // Second name read by EditFragment; not a field, so Gson does not store it.
    val isTemplate: Boolean get() = isFromTemplate

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageEdit)
        parcel.writeInt(if (isFromTemplate) 1 else 0)
        parcel.writeInt(if (isFromDatabase) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditObject> = object : Parcelable.Creator<EditObject> {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. For
            // example, isFromTemplate=true and isFromDatabase=false are written as 1, 0 and read
            // back as true, false.
            override fun createFromParcel(parcel: Parcel): EditObject =
                EditObject(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<EditObject?> = arrayOfNulls(size)
        }
    }
}
