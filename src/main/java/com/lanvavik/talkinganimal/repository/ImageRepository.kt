/*
 * Wraps the gallery image helpers in an injectable singleton. It loads gallery images unfiltered,
 * exposes the shared album map, and prepends newly saved images into that map.
 */
package com.lanvavik.talkinganimal.repository

import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.utils.ImageUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImageRepository @Inject constructor() {

    suspend fun fetchImageSelect(): ArrayList<GalleryImage> {
        return ImageUtils.getAllImageFromGallery(null, null, null)
    }

    fun getMapAlbum(): MutableMap<Int, java.util.ArrayList<GalleryImage>>? {
        return ImageUtils.getMapImages()
    }

    fun saveToList(galleryImage: GalleryImage) {
        // Each new image goes to index 0 of both the all-images and app-folder lists; if a key is
        // missing, that insertion is skipped silently.
        ImageUtils.getMapImages()[ImageUtils.ALL_IMAGES_ID]?.add(0, galleryImage)
        ImageUtils.getMapImages()[ImageUtils.getBucketFolderAppId()]?.add(0, galleryImage)
    }
}
