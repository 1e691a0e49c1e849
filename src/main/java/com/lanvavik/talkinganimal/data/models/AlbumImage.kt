package com.lanvavik.talkinganimal.data.models

import android.net.Uri

/**
 * One album of the picker: bucket id, title, cover (the album's newest image) and image count.
 * The property names are the ones item_album_image_select's binding reads (uriFirstVideo, count).
 */
data class AlbumImage(
    val id: Int,
    val name: String,
    val uriFirstVideo: Uri?,
    val count: Int
)
