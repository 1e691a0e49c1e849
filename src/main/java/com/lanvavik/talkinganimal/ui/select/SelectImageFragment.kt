package com.lanvavik.talkinganimal.ui.select

import android.graphics.Color
import android.os.Parcelable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.adapters.AdapterAlbumImage
import com.lanvavik.talkinganimal.adapters.AdapterSelectImage
import com.lanvavik.talkinganimal.data.models.AlbumImage
import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.interfaces.IAdapterListAlbum
import com.lanvavik.talkinganimal.interfaces.IAdapterSelectImage
import com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import com.lanvavik.talkinganimal.utils.Utils
import com.lanvavik.talkinganimal.viewmodels.SelectViewModel
import com.base.baselibrary.utils.getAppString
import com.base.baselibrary.utils.observer
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference

@AndroidEntryPoint
class SelectImageFragment : Hilt_SelectImageFragment() {

    /**
     * Scroll position of the photo grid, saved in onPause and handed back to its layout manager in
     * onResume.
     */
    var selectListState: Parcelable? = null
    var albumListState: Parcelable? = null
    /**
     * Last album picked in the album list; written by onClickAlbum.
     */
    private var tempSelectAlbum: AlbumImage? = null

    private val selectViewModel: SelectViewModel by viewModels()

    /**
     * Grid fed by galleryImages. Being lazy, it is first built in initBinding, after
     * adapterSelectImageListener below has been initialised, so the listener it gets is not null.
     */
    private val adapterSelectImage by lazy {
        AdapterSelectImage(rootActivity).apply {
            setListener(adapterSelectImageListener)
        }
    }
    /**
     * Second grid with the same click listener, fed by albumImages for the picked album.
     */
    private val adapterSelectAlbumImage by lazy {
        AdapterSelectImage(rootActivity).apply {
            setListener(adapterSelectImageListener)
        }
    }
    private val adapterAlbumImage by lazy {
        AdapterAlbumImage(rootActivity).apply {
            setAdapterAlbumImageListener(albumImageListener)
        }
    }

    private val emptyListener = object : IEmptyListSelectImage {
        override fun onClickCreatePhoto() {
            directToCameraScreen()
        }
    }
    /**
     * Handles a pick in the album list: marks it, chooses which grid shows, closes the panel,
     * updates the titles and loads that album's images.
     */
    private val albumImageListener = object : IAdapterListAlbum {
        override fun onClickAlbum(album: AlbumImage, position: Int) {
            val rcvAlbum = binding.rcvAlbum
            if (rcvAlbum.adapter is AdapterAlbumImage) {
                (rcvAlbum.adapter as AdapterAlbumImage).selectAlbumImage(album, position)
            }
            // The album grid is hidden only for the album whose name equals the recents string,
            // ignoring case, so "RECENTS" and "recents" both show the main grid.
            selectViewModel.isShowSelectAlbumImage.value =
                !album.name.equals(getAppString(R.string.recents), ignoreCase = true)
            // closeAlbum copies the old albumTitle into the preview title, so the new name is
            // written to both titles after it.
            closeAlbum()
            selectViewModel.setAlbumTitle(album.name)
            selectViewModel.previewTitle.value = album.name
            tempSelectAlbum = album
            // If mapGallery is null or has no entry for this id, null is posted, and the
            // albumImages observer then keeps the previous list.
            selectViewModel.albumImages.value = selectViewModel.mapGallery.value?.get(album.id)
        }
    }
    private val adapterSelectImageListener = object : IAdapterSelectImage {
        override fun onImageClick(item: GalleryImage, position: Int) {
            // Navigation waits until the interstitial closes. A copy of the item is passed, and
            // the crop screen opens only if its file still exists on disk; otherwise an error
            // toast is shown.
            AdsUtilities.showInterMax(requireActivity(), object : AdsUtilities.OnCloseListener {
                override fun onCloseAds() {
                    val copy = item.copy()
                    val cropImage = File(copy.absolutePath)
                    if (cropImage.exists()) {
                        val action =
                            SelectImageFragmentDirections.actionSelectImageFragmentToCropFragment(
                                copy
                            )
                        findNavController().navigate(action)
                    } else {
                        RepeatSafeToast.toastError()
                    }
                }
            })
        }
    }

    override fun initBinding() {
        super.initBinding()
        // Starts loading the interstitial that the image-click and camera paths later show.
        AdsUtilities.loadInterMax(requireActivity())
        binding.selectViewModel = selectViewModel
        // The view model holds this callback only through a weak reference, so the fragment's
        // field keeps it reachable.
        selectViewModel.callBack = WeakReference(viewModelCallback)
        binding.adapterSelectImage = adapterSelectImage
        binding.adapterSelectAlbumImage = adapterSelectAlbumImage
        binding.adapterAlbumImage = adapterAlbumImage
        binding.emptyListener = emptyListener
    }

    /**
     * Initialised at construction, so it exists before initBinding passes it on.
     */
    private val viewModelCallback = object : SelectViewModel.ISelectImageFragmentCallBack {
        override fun onInitAlbumSelected(album: AlbumImage) {
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun initView() {
        super.initView()
        subscribeUi()
    }

    private fun subscribeUi() {
        // Each new gallery list refills the main grid and then calls fetchMap.
        observer(this, selectViewModel.galleryImages) {
            it?.let {
                adapterSelectImage.setData(it)
                selectViewModel.fetchMap()
            }
        }

        observer(this, selectViewModel.albumImages) {
            it?.let {
                adapterSelectAlbumImage.setData(it)
            }
        }
        observer(this, selectViewModel.albums) {
            // A null or empty album list is ignored and the adapter keeps its current data.
            if (!it.isNullOrEmpty()) {
                adapterAlbumImage.setData(it)
            }
        }

        observer(this, selectViewModel.eventClickTextTitle) {
            if (it == true) {
                val listImages = selectViewModel.galleryImages.value
                // A loaded but empty gallery blocks the toggle. A null gallery does not, because
                // null == true is false.
                if (listImages?.isEmpty() == true) {
                    return@observer
                }

                if (isOpenAlbum()) {
                    closeAlbum()
                } else {
                    openAlbum()
                }
            }
        }
        observer(this, selectViewModel.eventClickBtnBack) {
            if (it == true) {
                backAction()
            }
        }
        observer(this, selectViewModel.eventClickBtnCamera) {
            if (it == true) {
                directToCameraScreen()
            }
        }
        // Single driver of the panel animation: openAlbum and closeAlbum only write this value,
        // and the motion layout follows it.
        observer(this, selectViewModel.isOpenAlbum) {
            if (it == true) {
                binding.motionLayoutSelectImage.transitionToEnd()
            } else binding.motionLayoutSelectImage.transitionToStart()
        }
    }

    private fun directToCameraScreen() {
        // The ad and the camera screen are reached only from the callback that doRequestPermission
        // is given for the camera permission.
        rootActivity.doRequestPermission(Utils.PERMISSION_CAMERA, {
            AdsUtilities.showInterMax(requireActivity(), object : AdsUtilities.OnCloseListener {
                override fun onCloseAds() {
                    val action =
                        SelectImageFragmentDirections.actionSelectImageFragmentToCameraFragment()
                    findNavController().navigate(action)
                }
            })
        })
    }

    override fun isSetCustomColorStatusBar(): Boolean {
        return true
    }

    override fun isDarkText(): Boolean {
        return true
    }

    private fun closeAlbum() {
        // Falls back to an empty preview title when no album title is set yet.
        selectViewModel.setPreviewAlbumTitle(selectViewModel.albumTitle.value ?: "")
        selectViewModel.isOpenAlbum.value = false
    }

    private fun openAlbum() {
        val title = getString(R.string.my_albums)
        selectViewModel.setPreviewAlbumTitle(title)
        selectViewModel.isOpenAlbum.value = true
    }

    /**
     * Reads the motion layout's actual state rather than isOpenAlbum. Mid-transition the state is
     * neither start nor end, so this returns false and a title click then calls openAlbum.
     */
    private fun isOpenAlbum(): Boolean {
        val motionLayout = binding.motionLayoutSelectImage
        val currentStateId = motionLayout.currentState
        return if (currentStateId == motionLayout.startState) {
            false
        } else currentStateId == motionLayout.endState
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_select_image
    }

    override fun onBackPressed() {
        backAction()
    }

    /**
     * Back first closes an open album panel and leaves the screen only when the panel is already
     * closed.
     */
    private fun backAction() {
        if (isOpenAlbum()) closeAlbum()
        else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Restores both lists' scroll positions. Before the first onPause the states are null.
        binding.rcvSelect.layoutManager?.onRestoreInstanceState(selectListState)
        binding.rcvAlbum.layoutManager?.onRestoreInstanceState(albumListState)
        // Images are fetched here only after a fresh permission grant. When permission is already
        // held, this method triggers no fetch.
        if (rootActivity.checkPermission(Utils.PERMISSION_SELECT_IMAGE).not()) {
            rootActivity.doRequestPermission(Utils.PERMISSION_SELECT_IMAGE, {
                selectViewModel.fetchImages()
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause so the next onResume can restore both lists.
        selectListState = binding.rcvSelect.layoutManager?.onSaveInstanceState()
        albumListState = binding.rcvAlbum.layoutManager?.onSaveInstanceState()
    }

}
