/*
 * Shows a camera preview that takes a still photo, writes it to a temp file, saves it to the
 * gallery and opens a crop screen with it. Button taps arrive as LiveData events from
 * CameraViewModel, and the observers in subscribeUi route them to capture, facing, flash or back
 * handling. isLoading is the shared state: capture sets it true, the picture callback opens the
 * crop screen only while it is still true, and backScreen clears it and cancels the conversion
 * job. The flash choice is kept in isFlashOn, saved as a preference, and applied again when the
 * back camera opens.
 */
package com.lanvavik.talkinganimal.ui.camera

import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.databinding.FragmentCameraBinding
import com.lanvavik.talkinganimal.utils.FileUtils
import com.lanvavik.talkinganimal.utils.ImageUtils
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import com.lanvavik.talkinganimal.utils.Utils
import com.lanvavik.talkinganimal.utils.doWithMultiplePlatform
import com.lanvavik.talkinganimal.viewmodels.CameraViewModel
import com.base.baselibrary.utils.observer
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment() {
    private val cameraViewModel: CameraViewModel by viewModels()
    /**
     * Set to the click time when a capture starts; onPictureTaken fills it in if it is still zero,
     * then resets it to zero.
     */
    private var captureTime: Long = 0L

    override fun initBinding() {
        super.initBinding()
        binding.cameraViewModel = cameraViewModel
    }

    override fun getStatusBarColor(): Int = Color.BLACK

    override fun isDarkText(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_camera

    override fun isSetCustomColorStatusBar(): Boolean = true

    override fun initView() {
        super.initView()
        setupCamera()
        subscribeUi()
    }

    private fun setupCamera() {
        // Seeds isBackCamera from the starting facing so the flag matches the camera before any
        // rotate tap; other facings leave it unchanged.
        when (binding.camera.facing) {
            Facing.BACK -> cameraViewModel.isBackCamera.value = true
            Facing.FRONT -> cameraViewModel.isBackCamera.value = false
            else -> {}
        }
        // Binding to the view lifecycle lets CameraView open and close the camera with the
        // fragment's view.
        binding.camera.setLifecycleOwner(viewLifecycleOwner)
        binding.camera.useDeviceOrientation = false
        binding.camera.addCameraListener(object : CameraListener() {
            // Reapplies the saved flash choice only on the back camera, and only turns it on; the
            // front camera never gets flash here.
            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                if (binding.camera.facing == Facing.BACK) {
                    if (cameraViewModel.isFlashOn.value == true) {
                        binding.camera.flash = Flash.ON
                    }
                }
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Results that arrive while a video is recording are ignored.
                if (binding.camera.isTakingVideo) {
                    return
                }
                val currentTime = System.currentTimeMillis()
                if (captureTime == 0L) {
                    captureTime = currentTime - 300
                }
                // The target file is chosen before decoding because toBitmap reports its result
                // through a later callback.
                val file: File = File(FileUtils.createTempCaptureImage())
                // A null bitmap only clears isLoading, so the loading state ends with no
                // navigation and no error toast.
                result.toBitmap { bitmap ->
                    if (bitmap == null) {
                        cameraViewModel.isLoading.value = false
                        return@toBitmap
                    } else {
                        // The block runs in a job the view model can cancel through
                        // cancelConvertBitmapJob, which backScreen calls on a back press.
                        cameraViewModel.launchConvertBitmapToFile {
                            withContext(Dispatchers.IO) {
                                val fileCapture = ImageUtils.bitmapToFile(bitmap, file)
                                // delay can be cancelled, so a back press during this pause stops
                                // the block before the gallery save.
                                delay(300)
                                // A null result from bitmapToFile falls to the elvis branch, which
                                // shows an error toast on the main thread.
                                fileCapture?.run {
                                    FileUtils.saveMediaInGallery(
                                        absolutePath,
                                        nameWithoutExtension,
                                        FileUtils.FileType.IMAGE
                                    )
                                    // Switches to the main thread because the LiveData values
                                    // below are set with .value.
                                    withContext(Dispatchers.Main) {
                                        val galleryImage = GalleryImage(
                                            Uri.fromFile(this@run),
                                            this@run.name,
                                            this@run.nameWithoutExtension,
                                            this@run.extension,
                                            0L,
                                            this@run.length(),
                                            ImageUtils.getBucketFolderAppId(),
                                            "TalkingAnimalSaved",
                                            this@run.absolutePath,
                                            0,
                                            GalleryImage.Type.CAMERA,
                                            intArrayOf(),
                                            this@run.lastModified()
                                        )
                                        cameraViewModel.saveToList(galleryImage)
                                        // Navigates only while isLoading is still true, so a back
                                        // press that cleared it keeps the user here even if
                                        // conversion finished.
                                        if (cameraViewModel.isLoading.value == true) {
                                            directToCropFragment(galleryImage)
                                        }
                                    }
                                } ?: kotlin.run {
                                    withContext(Dispatchers.Main) {
                                        RepeatSafeToast.toastError()
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs as soon as conversion is scheduled, before the asynchronous bitmap and file
                // work completes.
                captureTime = 0L
            }
        })
    }

    private fun capturePicture() {
        if (binding.camera.mode == Mode.VIDEO) {
            RepeatSafeToast.toast("Can't take pictures while in VIDEO mode.")
            return
        }
        // Stops a double tap from starting a second capture while one is in progress.
        if (binding.camera.isTakingPicture) return
        captureTime = System.currentTimeMillis()
        // The first block captures right away. The second captures only if checkPermission reports
        // the save-file permission as granted right after the request call; otherwise nothing is
        // taken and isLoading is left unchanged.
        doWithMultiplePlatform({
            cameraViewModel.isLoading.value = true
            binding.camera.takePicture()
        }, {
            rootActivity.doRequestPermission(Utils.PERMISSION_SAVE_FILE)
            if (rootActivity.checkPermission(Utils.PERMISSION_SAVE_FILE)) {
                cameraViewModel.isLoading.value = true
                binding.camera.takePicture()
            }
        })
    }

    private fun subscribeUi() {
        observer(cameraViewModel.isBackCamera) { isBackCamera ->

        }
        observer(cameraViewModel.eventClickBtnBack) { isClick ->
            if (isClick == true) {
                backScreen()
            }
        }
        observer(cameraViewModel.eventClickBtnCapture) { isClick ->
            if (isClick == true) {
                capturePicture()
            }
        }
        observer(cameraViewModel.eventClickBtnRotate) { isClick ->
            if (isClick == true) {
                // Sets isBackCamera to the facing the camera is about to switch to. For example,
                // FRONT sets true, then toggleFacing moves to BACK.
                when (binding.camera.facing) {
                    Facing.FRONT -> cameraViewModel.isBackCamera.value = true
                    Facing.BACK -> cameraViewModel.isBackCamera.value = false
                    else -> {}
                }
                binding.camera.toggleFacing()

            }

        }
        observer(cameraViewModel.eventClickBtnFlash) { isClick ->
            if (isClick == true) {
                // Flash taps do nothing on the front camera; return@observer leaves only this
                // lambda.
                if (binding.camera.facing != Facing.BACK) return@observer
                // Acts as a two-state switch: ON, TORCH and AUTO all become OFF, and OFF becomes
                // ON, with isFlashOn kept in step.
                when (binding.camera.flash) {
                    Flash.ON -> {
                        cameraViewModel.isFlashOn.value = false
                        binding.camera.flash = Flash.OFF
                    }
                    Flash.TORCH -> {
                        cameraViewModel.isFlashOn.value = false
                        binding.camera.flash = Flash.OFF

                    }
                    Flash.AUTO -> {
                        cameraViewModel.isFlashOn.value = false
                        binding.camera.flash = Flash.OFF

                    }
                    Flash.OFF -> {
                        cameraViewModel.isFlashOn.value = true
                        binding.camera.flash = Flash.ON
                    }
                    else -> {}
                }
                // Setting .value skips isFlashOn's property setter, so the choice is saved here.
                cameraViewModel.putPrefCameraFlash(cameraViewModel.isFlashOn.value == true)
            }
        }

    }

    override fun onBackPressed() {
        backScreen()
    }

    /**
     * While a capture is being processed, back cancels it and stays on this screen; a second back
     * press then leaves.
     */
    private fun backScreen() {
        if (cameraViewModel.isLoading.value == true) {
            cameraViewModel.cancelConvertBitmapJob()
            cameraViewModel.isLoading.value = false
        } else {
            navigateUp()
        }
    }

    /**
     * The generated directions carry galleryImage as the crop destination's argument.
     */
    private fun directToCropFragment(galleryImage: GalleryImage) {
        val directions =
            CameraFragmentDirections.actionCameraFragmentToCropFragment(
                galleryImage
            )
        findNavController().navigate(directions)
    }
}
