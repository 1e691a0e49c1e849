/*
 * Loads gallery images through the repository, groups them into albums, and holds the loading,
 * title and dropdown state for an image picker screen. `init` starts `fetchImages` at once. When
 * the load succeeds, the first built album is passed to the weakly held callback, if one is set by
 * then. `fetchMap` rebuilds only the album map and list, for refreshing after the first load.
 */
package com.lanvavik.talkinganimal.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.AlbumImage
import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.repository.ImageRepository
import com.lanvavik.talkinganimal.utils.ImageUtils
import com.lanvavik.talkinganimal.utils.SingleLiveEvent
import com.base.baselibrary.utils.getAppString
import java.lang.ref.WeakReference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectViewModel @Inject constructor(
    private val imageRepository: ImageRepository
) : BaseViewModel() {
    /**
     * Held weakly so this view model does not keep the fragment alive. `get()` gives null before a
     * callback is set or after it is collected, and the first-album notice is then skipped.
     */
    var callBack = WeakReference<ISelectImageFragmentCallBack>(null)
    var isLoadingGallery = MutableLiveData(false)
    val isShowSelectAlbumImage = MutableLiveData(false)
    val galleryImages = MutableLiveData<ArrayList<GalleryImage>>(arrayListOf())
    val albums = MutableLiveData<List<AlbumImage>>()
    val albumImages = MutableLiveData<ArrayList<GalleryImage>>(arrayListOf())
    /**
     * Only this class replaces the map, through `mapGallery`'s read-only view, but the map and
     * lists inside stay mutable to readers.
     */
    private var _mapGallery = MutableLiveData<MutableMap<Int, ArrayList<GalleryImage>>>(
        mutableMapOf()
    )
    val mapGallery: LiveData<MutableMap<Int, ArrayList<GalleryImage>>>
        get() = _mapGallery
    var albumTitle = MutableLiveData(getAppString(R.string.recents))
    var previewTitle = MutableLiveData(getAppString(R.string.recents))
    var isOpenAlbum = MutableLiveData<Boolean>()
    var isShowDropDownIcon = MutableLiveData(true)
    var eventClickTextTitle: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnBack: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    var eventClickBtnCamera: SingleLiveEvent<Boolean>? = SingleLiveEvent()

    init {
        fetchImages()
    }

    fun setAlbumTitle(title: String) {
        albumTitle.value = title
    }

    fun setPreviewAlbumTitle(title: String) {
        previewTitle.value = title
    }
    fun clickTextTitle() {
        eventClickTextTitle?.value = true
    }

    fun clickBtnBack() {
        eventClickBtnBack?.value = true
    }

    fun clickBtnCamera() {
        eventClickBtnCamera?.value = true
    }

    fun fetchImages() {
        // On failure the error block only clears the loading flag, so `galleryImages` and `albums`
        // keep their earlier values.
        launch(
            block = {
                isLoadingGallery.value = true
                galleryImages.value = imageRepository.fetchImageSelect()
                _mapGallery.value = imageRepository.getMapAlbum()
                _mapGallery.value?.let {
                    albums.value = initListAlbum(it)
                    // The first album follows the map's iteration order, so the initial selection
                    // depends on how the repository orders its map.
                    albums.value?.firstOrNull()?.let {
                        callBack.get()?.onInitAlbumSelected(it)
                    }
                }
                isLoadingGallery.value = false
            },
            error = {
                isLoadingGallery.value = false
            }
        )
    }

    fun fetchMap() {
        // Unlike `fetchImages`, this sets no loading flag, never notifies the callback, and
        // ignores errors.
        launch(
            block = {
                _mapGallery.value = imageRepository.getMapAlbum()
                _mapGallery.value?.let {
                    albums.value = initListAlbum(it)
                }
            },
            error = {
            }
        )
    }

    /**
     * Id 1312 gets an empty name, and ImageUtils.ALL_IMAGES_ID is labelled with the recents string. Other ids
     * use the first image's bucket name. Each album's cover is its first image's uri.
     */
    fun initListAlbum(albumMap: Map<Int, ArrayList<GalleryImage>>): List<AlbumImage> {
        // Example: {ALL_IMAGES_ID → [a, b, c], 5 → [d]} gives (ALL_IMAGES_ID, recents, a.uri, 3)
        // and (5, d.bucketName, d.uri, 1), in the map's order.
        val listAlbumItem = mutableListOf<AlbumImage>()
        albumMap.forEach {
            val id = it.key
            val name = if (id == 1312) {
                ""
            } else {
                // `?.` only covers a null list: an empty list makes `get(0)` throw. A null bucket
                // name becomes the text "null" through `toString`.
                it.value?.get(0)?.bucketName.toString()
            }
            val coverUri = it.value?.get(0)?.uri
            val size = it.value?.size ?: 0
            // This check comes after the name is computed, so for ALL_IMAGES_ID the computed name
            // is ignored in favour of the recents string.
            if (id == ImageUtils.ALL_IMAGES_ID) {
                listAlbumItem.add(
                    AlbumImage(
                        id, getAppString(R.string.recents), coverUri, size
                    )
                )
            } else {
                listAlbumItem.add(
                    AlbumImage(
                        id, name, coverUri, size
                    )
                )
            }
        }
        return listAlbumItem
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Implemented by the view to receive the first album once `fetchImages` has built the album
     * list.
     */
    interface ISelectImageFragmentCallBack {
        fun onInitAlbumSelected(album: AlbumImage)
    }
}
