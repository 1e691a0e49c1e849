/*
 * Flattens an image's Uri, names, ids, bucket, path, orientation, source type, dimensions and
 * timestamp into a parcel, then rebuilds it field by field in the same order. Strings that come
 * back null are replaced by empty strings, and the Uri is read with the class loader of Uri.
 */
package com.lanvavik.talkinganimal.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One picture of the device gallery (MediaStore) or one just taken with the camera. Passed to the
 * crop screen as a Parcelable navigation argument.
 */
data class GalleryImage(
    val uri: Uri?,
    val name: String,
    val nameWithoutExtension: String,
    val extension: String,
    val id: Long,
    val size: Long,
    val bucketId: Int,
    val bucketName: String,
    val absolutePath: String,
    val orientation: Int,
    val type: Type,
    val dimensions: IntArray,
    val lastModified: Long
) : Parcelable {

    enum class Type {
        CAMERA, GALLERY
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeString(nameWithoutExtension)
        parcel.writeString(extension)
        parcel.writeLong(id)
        parcel.writeLong(size)
        parcel.writeInt(bucketId)
        parcel.writeString(bucketName)
        parcel.writeString(absolutePath)
        parcel.writeInt(orientation)
        // Stored by ordinal, so CAMERA is 0 and GALLERY is 1. Reordering the enum changes how
        // parcels written earlier are read, and an out-of-range ordinal throws on read.
        parcel.writeInt(type.ordinal)
        // Written as a length-prefixed array. createIntArray on the read side restores it, with an
        // empty array as the fallback for null.
        parcel.writeIntArray(dimensions)
        parcel.writeLong(lastModified)
    }

    override fun describeContents() = 0

    companion object {
        // Reads in the order writeToParcel writes.
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryImage> = object : Parcelable.Creator<GalleryImage> {
            // The readParcelable overload that takes a class loader is deprecated on newer API
            // levels, hence the suppression.
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): GalleryImage = GalleryImage(
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                Type.values()[parcel.readInt()],
                parcel.createIntArray() ?: intArrayOf(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<GalleryImage?> = arrayOfNulls(size)
        }
    }
}
