/*
 * Callback reporting a tapped album together with its list position.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.AlbumImage

interface IAdapterListAlbum {

    fun onClickAlbum(album: AlbumImage, position: Int)
}
