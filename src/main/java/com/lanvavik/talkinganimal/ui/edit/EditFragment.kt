/*
 * Drives the pet-photo editor: it places face markers on the photo, puts accessories on the
 * animated pet, changes the voice and exports the result as a video. onCreate copies the
 * navigation arguments into EditViewModel and builds the first Features. initView then hands the
 * same image to the preview, the GL surface and the marker view, and for user photos either runs
 * automatic detection or rebuilds the markers stored with a saved object. Page listeners, gestures
 * and the detector callback change the template held in editViewModel, then push its accessories
 * and transforms into PetRenderer through queueAccessories and applyTransforms. The native
 * MTPJNILib switches are global state, so reset paths turn them on again, and onDestroy removes
 * the native models.
 */
package com.lanvavik.talkinganimal.ui.edit

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.adapters.EditViewPagerFragmentAdapter
import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection
import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory
import com.lanvavik.talkinganimal.interfaces.IPageEditSetupPointListener
import com.lanvavik.talkinganimal.interfaces.IPageEditStickerListener
import com.lanvavik.talkinganimal.interfaces.IPageEditVoiceChangeListener
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.talking_cat.video.VideoExporter
import com.lanvavik.talkinganimal.talking_cat.features.AutomaticFeatureDetector
import com.lanvavik.talkinganimal.talking_cat.features.FeatureSelectionView
import com.lanvavik.talkinganimal.talking_cat.features.Features
import com.lanvavik.talkinganimal.talking_cat.main.MultiTouchGestureController
import com.lanvavik.talkinganimal.talking_cat.opengl.PetRenderer
import com.lanvavik.talkinganimal.talking_cat.shared.FileUtils2
import com.lanvavik.talkinganimal.talking_cat.shared.ProgressListener
import com.lanvavik.talkinganimal.ui.dialog.DialogExitEdit
import com.lanvavik.talkinganimal.ui.edit.page.sticker.PageStickerEditFragment
import com.lanvavik.talkinganimal.utils.CoroutinesAsyncTask
import com.lanvavik.talkinganimal.utils.ImageUtils
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import com.lanvavik.talkinganimal.utils.Utils
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel
import com.lanvavik.talkinganimal.viewmodels.EditViewModel
import com.base.baselibrary.activity.BaseActivity
import com.base.baselibrary.utils.application
import com.base.baselibrary.utils.observer
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.tabs.TabLayout
import com.ironsource.mediationsdk.IronSource

import dagger.hilt.android.AndroidEntryPoint

import info.garrevo.mytalkingpet.ndk.MTPJNILib
import info.garrevo.mytalkingpet.ndk.MTPJNILib.OverlayPart

import java.io.File
import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Hilt entry point that is also a CoroutineScope on the main dispatcher. Its job is cancelled at
 * the end of onDestroy, after the native models and accessories are released.
 */
@AndroidEntryPoint
class EditFragment : Hilt_EditFragment(), CoroutineScope {
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    internal val mainViewModel: ActivityViewModel by activityViewModels()
    internal val editViewModel: EditViewModel by viewModels()
    internal var videoExporter: VideoExporter? = null
    var features: Features? = null
    private var imageUri: Uri? = null
    private var automaticFeatureDetector: AutomaticFeatureDetector? = null
    /**
     * Handles only the delayed surface pause posted in onPause. Its queue is cleared in onResume
     * and in onDestroy, so a stale pause cannot run after either.
     */
    private val editHandler = Handler(Looper.getMainLooper())
    override fun getLayoutId(): Int = R.layout.fragment_edit
    override fun isSetCustomColorStatusBar(): Boolean = true
    override fun isDarkText(): Boolean = false
    override fun getStatusBarColor(): Int = Color.BLACK
    /**
     * Replaced on each call to showDialogExitEdit, so it holds only the latest dialog.
     */
    internal var dialogExitEdit: DialogExitEdit? = null
    private var zoomInAnimation: YoYo.AnimationComposer? = null
    private var zoomOutAnimation: YoYo.AnimationComposer? = null

    /**
     * Each toggle on the setup-point page goes straight to the marker view or to a native on/off
     * switch. This listener does not record the choice in the view model.
     */
    private val pageEditSetupPointListener: IPageEditSetupPointListener =
        object : IPageEditSetupPointListener {
            override fun onItemChange(
                setupPointSelection: SetupPointSelection,
                isSelected: Boolean
            ) {
                // Any other id has no effect here.
                when (setupPointSelection.id) {
                    SetupPointSelection.SetupPointSelectionId.POINTY_EARS -> {
                        binding.featureSelectionView.setExtendedPoints(isSelected)
                    }
                    SetupPointSelection.SetupPointSelectionId.BLINKING -> {
                        if (isSelected) {
                            MTPJNILib.mtpglTurnBlinkingOn()
                        } else {
                            MTPJNILib.mtpglTurnBlinkingOff()
                        }
                    }
                    SetupPointSelection.SetupPointSelectionId.HEAD_MOVEMENT -> {
                        if (isSelected) {
                            MTPJNILib.mtpglTurnHeadMovementOn()
                        } else {
                            MTPJNILib.mtpglTurnHeadMovementOff()
                        }
                    }
                    else -> {}
                }
            }

            // Restores the state saved when the markers were first set: the ears option, the
            // points, and blinking and head movement switched back on both natively and in the
            // selection list. If no snapshot exists, face detection runs again instead.
            override fun onClickButtonResetFromPageEditSetupPoint() {
                // Clearing this flag lets onBackPressed treat the setup points as unedited again.
                editViewModel.isEditSetupPoint.value = false
                if (editViewModel.initFeatures != null) {
                    if (editViewModel.initPointEars) {
                        editViewModel.addItemSetupPointById(SetupPointSelection.SetupPointSelectionId.POINTY_EARS)
                    } else {
                        editViewModel.removeItemSetupPointById(SetupPointSelection.SetupPointSelectionId.POINTY_EARS)
                    }
                    // Passes a copy, so the snapshot stays intact for any later reset.
                    initFeatures(editViewModel.initFeatures!!.clone())
                    editViewModel.setIsSettingMarkers(false)
                    binding.featureSelectionView.setExtendedPoints(editViewModel.initPointEars)
                    MTPJNILib.mtpglTurnBlinkingOn()
                    editViewModel.addItemSetupPointById(SetupPointSelection.SetupPointSelectionId.BLINKING)
                    MTPJNILib.mtpglTurnHeadMovementOn()
                    editViewModel.addItemSetupPointById(SetupPointSelection.SetupPointSelectionId.HEAD_MOVEMENT)
                } else {
                    doFaceDetected()
                }
            }
        }

    /**
     * Forwards the voice page's power value straight to the surface view.
     */
    private val pageEditVoiceChangeListener: IPageEditVoiceChangeListener =
        object : IPageEditVoiceChangeListener {
            override fun onSetVoicePower(value: Float) {
                binding.surfaceView.setVoicePower(value)
            }
        }

    /**
     * onStickerEdited and onAccessoryApplied clear the template slot for the part, while
     * onAccessoryImageSaved stores the accessory. After each one, queueAccessories re-syncs the
     * renderer, and it removes any part whose slot is null.
     */
    private val pageEditStickerListener: IPageEditStickerListener =
        object : IPageEditStickerListener {
            override fun onStickerEdited(part: MTPJNILib.OverlayPart?) {
                editViewModel.template?.value?.setAccessory(part, null)
                queueAccessories(binding.surfaceView.petRenderer)
            }

            override fun onAccessoryApplied(part: MTPJNILib.OverlayPart?, accessory: Accessory?) {
                editViewModel.template?.value?.setAccessory(part, null)
                queueAccessories(binding.surfaceView.petRenderer)
            }

            override fun onAccessoryImageSaved(
                part: MTPJNILib.OverlayPart?,
                accessory: Accessory?, file: File?
            ) {
                editViewModel.template?.value?.setAccessory(part, accessory)
                queueAccessories(binding.surfaceView.petRenderer)
            }

            override fun onSetVoicePower(value: Float) {
                binding.surfaceView.setVoicePower(value)
            }

            // Clears all four slots, the transforms and the caption. The following
            // queueAccessories call then removes all four accessories from the renderer, because
            // every slot is now null.
            override fun onClickButtonResetFromPageEditSticker() {
                editViewModel.template?.value?.setAccessory(MTPJNILib.OverlayPart.Hat, null)
                editViewModel.template?.value?.setAccessory(MTPJNILib.OverlayPart.Eyes, null)
                editViewModel.template?.value?.setAccessory(MTPJNILib.OverlayPart.Moustache, null)
                editViewModel.template?.value?.setAccessory(MTPJNILib.OverlayPart.Neck, null)
                editViewModel.template?.value?.clearTransforms()
                binding.surfaceView.setCaption("", "")
                queueAccessories(binding.surfaceView.petRenderer)
            }
        }

    /**
     * Shows an enlarged bitmap just above the finger while the user drags a marker in the feature
     * selection view.
     */
    private val magnifyingGlassChangeListener =
        object : FeatureSelectionView.MagnifyingGlassChangeListener {
            // Marks the setup points as edited, which onBackPressed checks. The zoom-out
            // animation's onEnd hides the magnifier.
            override fun onTouchUp() {
                editViewModel.isEditSetupPoint.value = true
                zoomOutAnimation?.playOn(binding.magnifyingImageView)
            }

            // The bitmap is set and positioned before the zoom-in starts; that animation's onStart
            // makes the view visible.
            override fun onTouchDown(bitmap: Bitmap?, pivotX: Int, pivotY: Int) {
                binding.magnifyingImageView.setImageBitmap(bitmap)
                setBitmapMagnifying(bitmap, pivotX, pivotY)
                zoomInAnimation?.playOn(binding.magnifyingImageView)
            }

            override fun onMagnifierUpdate(bitmap: Bitmap?, pivotX: Int, pivotY: Int) {
                setBitmapMagnifying(bitmap, pivotX, pivotY)
            }

            private fun setBitmapMagnifying(bitmap: Bitmap?, pivotX: Int, pivotY: Int) {
                bitmap?.let {
                    // The width and height read below are the view's size from its last layout,
                    // not the bitmap size assigned here.
                    val lp = binding.magnifyingImageView.layoutParams as ConstraintLayout.LayoutParams
                    lp.width = bitmap.width
                    lp.height = bitmap.height
                    // Centres the magnifier horizontally on the touch point in parent coordinates.
                    // For example, pivotX 300, container x 20 and view width 200 give a left
                    // margin of 300 + 20 - 100 = 220.
                    lp.leftMargin =
                        pivotX + binding.surfaceViewContainer.x.toInt() - binding.magnifyingImageView.width / 2
                    // Places the magnifier above the finger, with a further gap of 15% of the
                    // bitmap height. For example, pivotY 500, view height 200, bitmap height 200
                    // and container y 0 give 500 - 200 - 30 + 0 = 270.
                    lp.topMargin =
                        pivotY - binding.magnifyingImageView.height + -(bitmap.height * 0.15).toInt() + binding.surfaceViewContainer.y.toInt()
                    binding.magnifyingImageView.layoutParams = lp
                    binding.magnifyingImageView.invalidate()
                }
            }
        }

    /**
     * Given to VideoExporter, so the export renderer gets the same accessories and transforms once
     * its surface is ready. A null renderer is ignored.
     */
    private val petRenderCallback: PetRenderer.SurfaceReadyListener =
        PetRenderer.SurfaceReadyListener {
            it?.run {
                queueAccessories(it)
                applyTransforms(it)
            }
        }

    private val automaticFeatureDetectorCallback: AutomaticFeatureDetector.DetectCallback =
        object : AutomaticFeatureDetector.DetectCallback {
            // Saves the ears flag and a copy of the detected points for later resets, applies the
            // points, ends the loading state, and turns blinking and head movement on both
            // natively and in the selection list.
            override fun onDetectSuccess(features: Features?, isOnlyOneResult: Boolean) {
                val hasEars = features?.hasEars ?: false

                if (!hasEars) {
                    editViewModel.removeItemSetupPointById(SetupPointSelection.SetupPointSelectionId.POINTY_EARS)
                } else {
                    editViewModel.addItemSetupPointById(SetupPointSelection.SetupPointSelectionId.POINTY_EARS)
                }
                // The clone is taken before initFeatures hands the object to the views, so a reset
                // starts from the detected points.
                editViewModel.initFeatures = features?.clone()
                editViewModel.initPointEars = hasEars
                initFeatures(features!!)
                editViewModel.setIsSettingMarkers(false)

                MTPJNILib.mtpglTurnBlinkingOn()
                editViewModel.addItemSetupPointById(SetupPointSelection.SetupPointSelectionId.BLINKING)
                MTPJNILib.mtpglTurnHeadMovementOn()
                editViewModel.addItemSetupPointById(SetupPointSelection.SetupPointSelectionId.HEAD_MOVEMENT)
            }

            // If detection fails, a default face sized to the image is used, loading ends and the
            // pointy-ears option is removed.
            override fun onDetectError(message: String?) {
                setAppDefaultFace()
                editViewModel.setIsSettingMarkers(false)
                editViewModel.removeItemSetupPointById(SetupPointSelection.SetupPointSelectionId.POINTY_EARS)
            }
        }

    /**
     * Loads the interstitial ad early, so showInterMax in the exit dialog can use it. Both view
     * models are bound for the layout's data binding.
     */
    override fun initBinding() {
        super.initBinding()
        AdsUtilities.loadInterMax(requireActivity())
        binding.editViewModel = editViewModel
        binding.mainViewModel = mainViewModel
    }

    /**
     * Works on copies of the template and edit object from the arguments. The image size comes
     * from the template's image URI when it has one, and otherwise from the edited file. That one
     * value serves as both width and height of Features. Objects loaded from the database also
     * pass an extra true flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            val args = EditFragmentArgs.fromBundle(this)
            editViewModel.template?.value = args.template.copy()
            editViewModel.editObject?.value = args.editObject.copy()
            editViewModel.isAppTemplate.value = args.editObject.isTemplate
            if (args.template.image != null) {
                editViewModel.imageSize =
                    FileUtils2.getImageWidth(Uri.parse(editViewModel.template?.value?.image))
                if (editViewModel.editObject?.value?.isFromDatabase == true) {
                    features = Features(
                        editViewModel.imageSize,
                        editViewModel.imageSize,
                        editViewModel.template?.value, true
                    )
                } else {
                    features = Features(
                        editViewModel.imageSize,
                        editViewModel.imageSize,
                        editViewModel.template?.value
                    )
                }
            } else {
                editViewModel.imageSize = ImageUtils.getWidthImageByUri(
                    Uri.fromFile(
                        File(
                            editViewModel.editObject?.value!!.imageEdit
                        )
                    )
                )
                if (editViewModel.editObject?.value?.isFromDatabase == true) {
                    features = Features(
                        editViewModel.imageSize,
                        editViewModel.imageSize,
                        editViewModel.template?.value, true
                    )
                } else {
                    features = Features(
                        editViewModel.imageSize,
                        editViewModel.imageSize,
                        editViewModel.template?.value
                    )
                }
            }
        }
    }

    /**
     * The order matters: imageUri must be set before the three views receive it, and features
     * comes from onCreate. All three views are hidden at the end until a tab is selected.
     * Automatic or stored marker setup runs only for user photos; app templates keep the features
     * built in onCreate.
     */
    override fun initView() {
        super.initView()

        // App templates use the template image URI; user photos use the edited file on disk.
        imageUri = if (editViewModel.isAppTemplate.value == true) {
            Uri.parse(editViewModel.template?.value?.image)
        } else {
            Uri.fromFile(File(editViewModel.editObject?.value?.imageEdit))
        }
        binding.imgPreview.setImageURI(imageUri)
        binding.surfaceView.setImageUri(imageUri)
        features?.let { binding.surfaceView.setFeatures(it) }
        imageUri?.let { setupFeatureSelectionView(it) }
        // Refills the selection list with its first three items, in step with the native
        // head-movement and blinking switches turned on below.
        activeAllSetupPoint()
        setupTabs()

        MTPJNILib.mtpglTurnHeadMovementOn()
        MTPJNILib.mtpglTurnBlinkingOn()
        // Mode 0 is passed to the native filter setting.
        MTPJNILib.mtpglSetFilterMode(0)
        binding.surfaceView.setAssetManager(resources.assets)

        setupMultiTouchGestureController()
        // The preview, marker view and GL surface start hidden. The tab listener shows whichever
        // of them the chosen page needs.
        binding.imgPreview.visibility = View.GONE
        binding.featureSelectionView.visibility = View.INVISIBLE
        binding.surfaceView.visibility = View.GONE
        setupYoYoAnimation()

        if (editViewModel.isAppTemplate.value == false) {
            // The detector is created only here. For app templates it stays null, so
            // detectFeatures calls made through it do nothing.
            automaticFeatureDetector = AutomaticFeatureDetector(context)
            if (editViewModel.editObject != null && editViewModel.editObject!!.value?.isFromDatabase == true) {
                doFaceDetectedDb()
            } else {
                doFaceDetected()
            }
        }
        subscribeUi()
    }

    /**
     * Both animations last 200 ms. isMagnifying and the magnifier's visibility change when the
     * zoom-in starts and when the zoom-out ends.
     */
    private fun setupYoYoAnimation() {
        zoomInAnimation = YoYo.with(Techniques.ZoomIn)
            .duration(200)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .onStart {
                editViewModel.isMagnifying.value = true
                binding.magnifyingImageView.visibility = View.VISIBLE
            }

        zoomOutAnimation = YoYo.with(Techniques.ZoomOut)
            .duration(200)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .onEnd {
                editViewModel.isMagnifying.value = false
                binding.magnifyingImageView.visibility = View.GONE
            }
    }

    /*
     * Binds the image and the feature points to the selection view
     */
    private fun setupFeatureSelectionView(uriImage: Uri) {
        // Both loading callbacks are empty. refreshPoints redraws the markers from the features
        // just loaded.
        binding.featureSelectionView.loadFeatures(features!!, uriImage, {}) {}
        binding.featureSelectionView
            .setMagnifyingGlassChangeListener(magnifyingGlassChangeListener)
        binding.featureSelectionView.refreshPoints()
    }

    /**
     * Raising isSettingMarkers shows the loading overlay through subscribeUi. The detector
     * callback lowers it on success or error.
     */
    private fun doFaceDetected() {
        editViewModel.setIsSettingMarkers(true)
        automaticFeatureDetector?.detectFeatures(imageUri, false, null, automaticFeatureDetectorCallback)
    }

    /**
     * Rebuilds the points from the stored template and keeps a copy for resets. The ears option is
     * enabled only when both ear points are stored.
     */
    private fun doFaceDetectedDb() {
        features = Features(
            editViewModel.imageSize,
            editViewModel.imageSize, editViewModel.template?.value, true
        )
        editViewModel.initFeatures = features?.clone()
        if (editViewModel.template?.value?.rightEarPoint != null && editViewModel.template?.value?.leftEarPoint != null) {
            editViewModel.addItemSetupPointById(SetupPointSelection.SetupPointSelectionId.POINTY_EARS)
            editViewModel.initPointEars = true
        } else {
            editViewModel.removeItemSetupPointById(SetupPointSelection.SetupPointSelectionId.POINTY_EARS)
            editViewModel.initPointEars = false
        }
        initFeatures(features!!)
    }

    /**
     * Posting first to the surface view and then to the marker view lets their pending layout run
     * before the markers are set. The inner block writes back the features field as it is when the
     * block runs, which may be newer than the argument.
     */
    private fun initFeatures(feature: Features) {
        features = feature
        binding.surfaceView.setFeatures(feature)
        binding.surfaceView.post {
            binding.featureSelectionView.post {
                binding.featureSelectionView.setFeatures(feature)
                binding.featureSelectionView.refreshPoints()
                features?.fillTemplate(editViewModel.template?.value)
            }
        }
    }

    /**
     * Builds Features from the image size alone and saves it as the reset snapshot, without ears.
     * refreshPoints runs here and again inside initFeatures' posted block.
     */
    private fun setAppDefaultFace() {
        features = Features(editViewModel.imageSize, editViewModel.imageSize)
        editViewModel.initFeatures = features?.clone()
        editViewModel.initPointEars = false
        initFeatures(features!!)
        binding.featureSelectionView.refreshPoints()
    }

    /**
     * Pinch, drag and rotate gestures on the surface container change the transform of the sticker
     * category chosen on the sticker page. Each change is pushed to the renderer at once.
     */
    private fun setupMultiTouchGestureController() {
        MultiTouchGestureController(context, binding.surfaceViewContainer,
            object : MultiTouchGestureController.StickerListener {
                override fun scaleSticker(scale: Float) {
                    val part = currentSelectedCategorySticker
                    if (part != null) {
                        // Multiplies the current scale and clamps it to 0.33..2.5. For example, a
                        // scale of 2.0 pinched by 1.5 gives 3.0, which is stored as 2.5.
                        val newScale =
                            editViewModel.template?.value?.getTransform(part)?.scale?.times(scale)
                        if (newScale != null) {
                            editViewModel.template?.value?.getTransform(part)?.scale =
                                max(0.33f, min(2.5f, newScale))
                            applyTransforms(binding.surfaceView.petRenderer)
                        }
                    }
                }

                override fun moveSticker(moveX: Float, moveY: Float) {
                    val part = currentSelectedCategorySticker
                    if (part != null) {
                        // Each gesture pixel moves the sticker 0.0015 units, with x going the
                        // opposite way to moveX. Both axes are clamped to -1..1. For example, x
                        // 0.2 with moveX 100 becomes 0.2 - 0.15 = 0.05.
                        val currentX =
                            editViewModel.template?.value?.getTransform(part)?.x?.let { it - moveX * 0.0015f }
                        val currentY =
                            editViewModel.template?.value?.getTransform(part)?.y?.let { it + moveY * 0.0015f }
                        if (currentX != null) {
                            editViewModel.template?.value?.getTransform(part)?.x =
                                max(-1.0f, min(1.0f, currentX))
                        }
                        if (currentY != null) {
                            editViewModel.template?.value?.getTransform(part)?.y =
                                max(-1.0f, min(1.0f, currentY))
                        }
                        applyTransforms(binding.surfaceView.petRenderer)
                    }
                }

                // Rotation adds the gesture degrees without a clamp. A null rotationZ stays null.
                override fun rotationSticker(degree: Float) {
                    val part = currentSelectedCategorySticker
                    if (part != null) {
                        val transform = editViewModel.template?.value?.getTransform(part)
                        if (transform != null) {
                            transform.rotationZ = transform.rotationZ?.plus(degree)
                        }
                        applyTransforms(binding.surfaceView.petRenderer)
                    }
                }

                override fun touchBegin() {}
                override fun touchEnd() {}
            })
    }

    private val currentSelectedCategorySticker: OverlayPart?
        get() {
            // Gestures act on a sticker only while the pager shows the sticker page. On any other
            // page the category is null, and scale, move and rotate do nothing.
            if (binding.vpEdit.currentItem == EditViewPagerFragmentAdapter.ID_PAGE_ADD_STICKER) {
                val adapter = binding.vpEdit.adapter as? EditViewPagerFragmentAdapter
                if (adapter != null) {
                    val fragment = adapter.getItem(EditViewPagerFragmentAdapter.ID_PAGE_ADD_STICKER) as? PageStickerEditFragment
                    if (fragment != null) {
                        return fragment.getCurrentlySelectedCategory()
                    }
                }
            }
            return null
        }

    /**
     * Sets up the edit tabs and the view pager
     */
    private fun setupTabs() {
        val tabIcons =
            if (editViewModel.isAppTemplate.value == true) {
                arrayListOf(
                    R.drawable.selector_tab_sticker,
                    R.drawable.selector_tab_voice_change,
                )
            } else {
                arrayListOf(
                    R.drawable.selector_tab_setup_point,
                    R.drawable.selector_tab_sticker,
                    R.drawable.selector_tab_voice_change,
                )
            }

        // Posted so the container height is measured before it becomes the tab strip's width.
        binding.flTabs.post {
            val height = binding.flTabs.height
            binding.tabs.layoutParams.width = height
            for (tabIcon in tabIcons) {
                val tab = binding.tabs.newTab()
                val view = View.inflate(binding.tabs.context, R.layout.item_category_tab, null)
                val iconTabs = view.findViewById<ImageView>(R.id.iconTabs)
                iconTabs?.setImageResource(tabIcon)
                tab.customView = view
                binding.tabs.addTab(tab)
            }
        }

        binding.vpEdit.adapter = EditViewPagerFragmentAdapter(
            this, pageEditStickerListener,
            pageEditSetupPointListener, pageEditVoiceChangeListener
        )

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Set on every tab selection, including the first.
                editViewModel.isInitViewPager.value = true
                when (tab.position) {
                    // For user photos, the setup-point page shows the preview and the draggable
                    // markers. The surface view's visibility is left as it is.
                    0 -> if (editViewModel.isAppTemplate.value == true) {
                        doTabWithID(EditViewPagerFragmentAdapter.ID_PAGE_ADD_STICKER)
                    } else {
                        binding.vpEdit.setCurrentItem(EditViewPagerFragmentAdapter.ID_PAGE_SETUP_POINT, false)
                        binding.imgPreview.visibility = View.VISIBLE
                        binding.featureSelectionView.visibility = View.VISIBLE
                    }
                    1 -> if (editViewModel.isAppTemplate.value == false) {
                        doTabWithID(EditViewPagerFragmentAdapter.ID_PAGE_ADD_STICKER)
                    } else {
                        doTabWithID(EditViewPagerFragmentAdapter.ID_PAGE_VOICE_CHANGE)
                    }
                    2 -> doTabWithID(EditViewPagerFragmentAdapter.ID_PAGE_VOICE_CHANGE)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Switches pages without animation, shows only the GL surface and then calls updateLandmarks
     * on it.
     */
    private fun doTabWithID(id: Int) {
        binding.vpEdit.setCurrentItem(id, false)
        binding.imgPreview.visibility = View.INVISIBLE
        binding.featureSelectionView.visibility = View.INVISIBLE
        binding.surfaceView.visibility = View.VISIBLE
        binding.surfaceView.updateLandmarks()
    }

    private fun subscribeUi() {
        // A true cancel event takes the same route as the back key, so the loading guard and the
        // exit dialog still apply.
        observer(editViewModel.eventCancelScreen) {
            if (it == true) {
                onBackPressed()
            }
        }

        observer(editViewModel.eventClickBtnSave) {
            if (it == true) {
                // Saving starts with a file permission request. SubscribeSaveAction is handed to
                // the activity and refers back to this fragment.
                val activity: BaseActivity = rootActivity as BaseActivity
                activity.doRequestPermission(
                    Utils.PERMISSION_SAVE_FILE,
                    SubscribeSaveAction(this)
                )
            }
        }

        // The marker-setting flag drives both the loading overlay and its text; clearing it also
        // clears the text.
        observer(editViewModel.isSettingMarkers) {
            if (it == true) {
                editViewModel.isLoadingEdit.value = true
                editViewModel.textLoading.value = "Setting markers!\n Just a moment..."
            } else {
                editViewModel.isLoadingEdit.value = false
                editViewModel.textLoading.value = ""
            }
        }
    }

    /**
     * Runs from convertToVideo's background task. It builds an exporter from the current sound,
     * image and features, and any exception leaves the result null. Progress is shown as a whole
     * percentage, so 0.427 becomes "42%". The final argument is true only below Android 11.
     */
    private fun generateFile(): File? {
        var file: File? = null
        try {
            videoExporter = VideoExporter(
                application!!, mainViewModel.mSound, imageUri,
                features
            )
            videoExporter?.setSurfaceReadyListener(petRenderCallback)
            file = videoExporter?.export(object : ProgressListener {
                override fun onProgressFinal(throwable: Throwable?) {
                    if (throwable != null) {
                        RepeatSafeToast.toastError()
                    }
                    mainViewModel.textLoadingEdit.value = ""
                }

                override fun onProgressChanging(progress: Float): Boolean {
                    mainViewModel.textLoadingEdit.value = (progress * 100).toInt().toString() + "%"
                    return false
                }

            }, Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        } catch (e: Exception) {
        }
        return file
    }

    /**
     * Shows the loading state and pauses the surface view before the export starts. The resulting
     * file, or null, goes to ConvertToVideoPostExecute through the activity's doSafeAction.
     */
    internal fun convertToVideo() {
        mainViewModel.isLoadingEdit.value = true
        mainViewModel.textLoadingEdit.value = ""
        binding.surfaceView.onPause()
        val task = object : CoroutinesAsyncTask<Void?, Void?, File?>() {
            override fun doInBackground(vararg params: Void?): File? {
                return generateFile()
            }

            override fun onPostExecute(result: File?) {
                super.onPostExecute(result)
                rootActivity.doSafeAction(
                    ConvertToVideoPostExecute(
                        result,
                        this@EditFragment
                    )
                )
            }
        }
        task.execute()
    }

    /**
     * Navigates along the edit-to-home action.
     */
    fun directToHomeFragment() {
        val action = EditFragmentDirections.actionEditFragmentToHomeFragment()
        findNavController().navigate(action)
    }

    private fun showDialogExitEdit() {
        // When the dialog's callback fires, an interstitial is shown with a close listener that
        // refers back to this fragment.
        dialogExitEdit = DialogExitEdit {
            AdsUtilities.showInterMax(
                requireActivity(), DialogExitEditCloseListener(
                    this
                )
            )
        }
        dialogExitEdit?.show(childFragmentManager)
    }

    /**
     * Requires listSetupPointSelection to hold at least three items. The selection list is rebuilt
     * from exactly those three.
     */
    private fun activeAllSetupPoint() {
        editViewModel.listSelectPointSelection.value?.clear()
        editViewModel.listSelectPointSelection.value?.push(
            editViewModel.listSetupPointSelection[0]
        )
        editViewModel.listSelectPointSelection.value?.push(
            editViewModel.listSetupPointSelection[1]
        )
        editViewModel.listSelectPointSelection.value?.push(
            editViewModel.listSetupPointSelection[2]
        )
    }

    /**
     * Back does nothing while loading. An unsaved user photo always asks before leaving. Other
     * objects ask only if a setup point, the voice or a sticker was edited, and otherwise navigate
     * up.
     */
    override fun onBackPressed() {
        if (editViewModel.isLoadingEdit.value != true) {
            if (editViewModel.isAppTemplate.value == false && editViewModel.editObject?.value?.isFromDatabase == false) {
                showDialogExitEdit()
            } else if (editViewModel.isEditSetupPoint.value == true || editViewModel.isEditVoiceChange.value == true || editViewModel.isEditSticker.value == true) {
                showDialogExitEdit()
            } else {
                navigateUp()
            }
        }
    }

    /**
     * Full-screen mode is set before super.onResume. The surface is then restarted and the
     * accessories are added again.
     */
    override fun onResume() {
        rootActivity.setFullScreenMode(true)
        super.onResume()
        // A pause still waiting from onPause would stop the surface that resumes here.
        editHandler.removeCallbacksAndMessages(null)
        waitForSurfaceView()
        IronSource.onResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // The surface view is paused 300 ms after the fragment pauses, on the main looper, unless
        // the fragment resumes or is destroyed first.
        editHandler.postDelayed({ binding.surfaceView.onPause() }, 300)
        IronSource.onPause(requireActivity())
    }

    /**
     * Drops any pending pause first, so it cannot run while the fragment is torn down. Native
     * models and renderer accessories are released before super.onDestroy, and coroutines are
     * cancelled last.
     */
    override fun onDestroy() {
        editHandler.removeCallbacksAndMessages(null)
        rootActivity.setFullScreenMode(false)
        MTPJNILib.mtpRemoveAllModels()
        binding.surfaceView.petRenderer.clearAccessories()
        super.onDestroy()
        job.cancel()
    }

    /**
     * Applies the transforms and resumes the surface, then starts a background wait that queues
     * the accessories once the surface has rendered.
     */
    private fun waitForSurfaceView() {
        applyTransforms(binding.surfaceView.petRenderer)
        binding.surfaceView.onResume()

        ReAddSticker(this).execute()
    }

    /**
     * The loop and onPostExecute use editFragmentReference, a weak reference to the outer
     * fragment. The constructor argument is only stored in editFragment.
     */
    inner class ReAddSticker constructor(editFragment: EditFragment) :
        CoroutinesAsyncTask<Void?, Void?, Void?>() {
        var editFragmentReference: WeakReference<EditFragment>? = null
        var editFragment: EditFragment

        init {
            editFragmentReference = WeakReference(this@EditFragment)
            this.editFragment = editFragment
        }

        // Waits up to 3 seconds for the surface view to be rendered
        override fun doInBackground(vararg params: Void?): Void? {
            val startTime = System.currentTimeMillis()
            // The loop stops when the fragment is gone, when the surface reports a rendered frame,
            // or after 3000 ms. With 50 ms sleeps, that is about 60 checks at most.
            while (editFragmentReference?.get() != null
                && editFragmentReference?.get()?.binding?.surfaceView?.isRendered() != true
            ) {
                if ((System.currentTimeMillis() - startTime) >= 3000) {
                    break
                }
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            return null
        }

        /**
         * Runs whether or not rendering finished within the wait. Accessories are queued at once;
         * about 550 ms later (500 + 50) the transforms are applied again and the native face is
         * reset.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            val editFragment = editFragmentReference?.get()
            editFragment?.let {
                val handler = Handler(Looper.getMainLooper())
                queueAccessories(editFragment.binding.surfaceView.petRenderer)
                handler.postDelayed({
                    handler.postDelayed({
                        this@EditFragment.applyTransforms(editFragment.binding.surfaceView.petRenderer)
                        MTPJNILib.mtpglResetFace()
                    }, 50)
                }, 500)
            }
        }
    }

    /**
     * Transforms always go to this fragment's surface renderer, while accessories go to the
     * renderer argument; the two differ when the exporter's callback calls this. A part is queued
     * with its material values only if its slot is set and its model file exists; otherwise it is
     * removed from that renderer.
     */
    private fun queueAccessories(renderer: PetRenderer) {
        applyTransforms(binding.surfaceView.petRenderer)
        editViewModel.template?.value?.let { template ->
            if (template.hat != null && template.hat!!.model?.url?.let { File(it).exists() }!!) {
                val accHat = template.hat
                renderer.queueAccessory(
                    OverlayPart.Hat,
                    File(accHat!!.model?.url).absolutePath,
                    accHat.transform,
                    accHat.renderModeType,
                    accHat.shininess,
                    accHat.shineHardness,
                    accHat.specularTint,
                    accHat.saturation
                )
            } else {
                renderer.removeAccessory(OverlayPart.Hat)
            }
            if (template.eyes != null && template.eyes?.model?.url?.let { File(it).exists() }!!) {
                val eyes = template.eyes
                renderer.queueAccessory(
                    OverlayPart.Eyes,
                    File(eyes!!.model?.url).absolutePath,
                    eyes.transform,
                    eyes.renderModeType,
                    eyes.shininess,
                    eyes.shineHardness,
                    eyes.specularTint,
                    eyes.saturation
                )
            } else {
                renderer.removeAccessory(OverlayPart.Eyes)
            }
            if (template.moustache != null && template.moustache?.model?.url?.let {
                    File(
                        it
                    ).exists()
                }!!) {
                val moustache = template.moustache
                renderer.queueAccessory(
                    OverlayPart.Moustache,
                    File(moustache!!.model?.url).absolutePath,
                    moustache.transform,
                    moustache.renderModeType,
                    moustache.shininess,
                    moustache.shineHardness,
                    moustache.specularTint,
                    moustache.saturation
                )
            } else {
                renderer.removeAccessory(OverlayPart.Moustache)
            }
            if (template.neck != null && template.neck?.model?.url?.let { File(it).exists() }!!) {
                val neck = template.neck
                renderer.queueAccessory(
                    OverlayPart.Neck,
                    File(neck!!.model?.url).absolutePath,
                    neck.transform,
                    neck.renderModeType,
                    neck.shininess,
                    neck.shineHardness,
                    neck.specularTint,
                    neck.saturation
                )
            } else {
                renderer.removeAccessory(OverlayPart.Neck)
            }
        }
    }

    /**
     * Sends x, y, rotation and scale for all four parts. Every part needs a transform with all
     * four values set. Nothing is sent when there is no template.
     */
    internal fun applyTransforms(renderer: PetRenderer) {
        editViewModel.template?.value?.run {
            getTransform(OverlayPart.Hat)!!.let {
                renderer.setAccessoryTransform(
                    OverlayPart.Hat,
                    it.x!!,
                    it.y!!,
                    it.rotationZ!!,
                    it.scale!!
                )
            }
            getTransform(MTPJNILib.OverlayPart.Eyes)!!.let {
                renderer.setAccessoryTransform(
                    MTPJNILib.OverlayPart.Eyes, it.x!!, it.y!!, it.rotationZ!!,
                    it.scale!!
                )
            }
            getTransform(MTPJNILib.OverlayPart.Moustache)!!.let {
                renderer.setAccessoryTransform(
                    MTPJNILib.OverlayPart.Moustache, it.x!!, it.y!!, it.rotationZ!!,
                    it.scale!!
                )
            }
            getTransform(MTPJNILib.OverlayPart.Neck)!!.let {
                renderer.setAccessoryTransform(
                    MTPJNILib.OverlayPart.Neck, it.x!!, it.y!!, it.rotationZ!!,
                    it.scale!!
                )
            }
        }
    }
}
