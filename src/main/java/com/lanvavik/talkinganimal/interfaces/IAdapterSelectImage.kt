/*
 * Callback reporting a tapped gallery image together with its position.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.GalleryImage

interface IAdapterSelectImage {
    fun onImageClick(item: GalleryImage, position: Int)
}
