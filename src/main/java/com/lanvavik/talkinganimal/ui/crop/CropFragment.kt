/*
 * Shows a gallery image in a square crop view. On Done it crops to a screen-based even size, saves
 * the result and opens the edit screen with it. The image arrives as a navigation argument in
 * onCreate and is pushed into CropViewModel, whose galleryImage observer loads the crop view and
 * registers the completion listener. Back, rotate and done clicks also arrive as view-model
 * events. Done first runs one or two interstitial ads, and only when the last one closes does the
 * asynchronous crop start, with its result delivered to cropImageCompleteListener.
 */
package com.lanvavik.talkinganimal.ui.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.databinding.FragmentCropBinding
import com.lanvavik.talkinganimal.subscription.AdsUtilities
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.lanvavik.talkinganimal.talking_cat.features.Features
import com.lanvavik.talkinganimal.ui.BaseMainFragment
import com.lanvavik.talkinganimal.utils.ImageUtils
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import com.lanvavik.talkinganimal.viewmodels.CropViewModel
import com.base.baselibrary.utils.application
import com.base.baselibrary.utils.observer
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.theartofdev.edmodo.cropper.CropImageView

import java.io.File

class CropFragment : BaseMainFragment<FragmentCropBinding>() {
    private val cropViewModel by viewModels<CropViewModel>()

    /**
     * Runs after getCroppedImageAsync finishes. An odd side is cut to an even square of that side
     * minus one: a 641x640 result becomes 640x640, and a 640x639 result becomes 638x638. Width is
     * checked first, so when both sides are odd the width decides.
     */
    private val cropImageCompleteListener =
        CropImageView.OnCropImageCompleteListener { view, result ->
            // Resize to even dimensions when the crop result has an odd side
            val bitmap: Bitmap
            if (result.bitmap.width % 2 == 0 && result.bitmap.height % 2 == 0) {
                bitmap = result.bitmap
            } else if (result.bitmap.width % 2 != 0) {
                val nWidth = result.bitmap.width - 1
                bitmap =
                    ImageUtils.getResizedBitmap(result.bitmap, nWidth, nWidth)
            } else {
                val nHeight = result.bitmap.height - 1
                bitmap =
                    ImageUtils.getResizedBitmap(result.bitmap, nHeight, nHeight)
            }

            // If saving the bitmap gives no path, nothing happens and the user stays on this
            // screen.
            val imagePath = ImageUtils.persistImage(bitmap)
            imagePath?.let {
                val imageUri = Uri.fromFile(File(it))
                // The saved image's width is used for both sides of the Features that becomes the
                // edit template.
                val size = ImageUtils.getWidthImageByUri(imageUri)
                val template = Features(size, size).toTemplate()
                val navigate =
                    CropFragmentDirections.actionCropFragmentToEditFragment(
                        template,
                        EditObject(imagePath, false)
                    )
                findNavController().navigate(navigate)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments galleryImage is never set, so the observer never calls setupCrop.
        arguments ?: return
        val args = CropFragmentArgs.fromBundle(requireArguments())
        cropViewModel.galleryImage.value = args.galleryImage
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdsUtilities.destroyBannerIS()
    }

    override fun onResume() {
        super.onResume()
        // IronSource is told of each resume and pause so the ad SDK follows this fragment's
        // lifecycle.
        IronSource.onResume(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(requireActivity())
    }

    override fun initBinding() {
        super.initBinding()
        // The banner is placed in bannerContainer and destroyed again in onDestroyView.
        AdsUtilities.loadBanner(requireActivity(), ISBannerSize.BANNER, binding.bannerContainer)
        AdsUtilities.loadInterMax(requireActivity())
        binding.cropViewModel = cropViewModel
    }

    override fun initView() {
        super.initView()
        subscribeUi()
        // The interstitial load is requested here as well as in initBinding.
        AdsUtilities.loadInterMax(requireActivity())
    }

    private fun subscribeUi() {
        observer(cropViewModel.galleryImage) {
            it?.let { setupCrop(it) }
        }

        observer(cropViewModel.eventClickBack) {
            it?.let {
                navigateUp()
            }
        }

        observer(cropViewModel.eventClickRotate) {
            it?.let {
                // Each rotate click turns the image in the crop view by -90 degrees.
                binding.cropImageView.rotateImage(-90)
            }
        }

        observer(cropViewModel.eventClickDone) {
            // Event click done
            it?.let {
                // When the country status check is true, Done shows two interstitials in a row
                // before cropping; otherwise it shows one. In both paths the source file must
                // still exist, or an error toast is shown and no crop starts.
                if (SubscriptionHelper.getIsCountryStatus(requireActivity())) {
                    AdsUtilities.showInterMax(
                        requireActivity(),
                        object : AdsUtilities.OnCloseListener {
                            override fun onCloseAds() {
                                // The file check runs only after the first ad closes, so a file
                                // removed while that ad was showing is caught before the second
                                // ad.
                                if (File(cropViewModel.galleryImage.value?.absolutePath).exists()) {

                                    AdsUtilities.showInterMax(requireActivity(),
                                        object : AdsUtilities.OnCloseListener {
                                            override fun onCloseAds() {
                                                // Start Crop Image
                                                var cropSize = getCropSize(application)
                                                // The size is capped at 640, and RESIZE_EXACT asks
                                                // the crop view for exactly this size on both sides.
                                                if (cropSize > 640) cropSize=640
                                                binding.cropImageView.getCroppedImageAsync(
                                                    cropSize,
                                                    cropSize,
                                                    CropImageView.RequestSizeOptions.RESIZE_EXACT
                                                )
                                            }
                                        })

                                } else {
                                    RepeatSafeToast.toastError()
                                }
                            }
                        })
                } else {
                    // Same file check and crop as the other branch, with one interstitial instead
                    // of two.
                    if (File(cropViewModel.galleryImage.value?.absolutePath).exists()) {
                        AdsUtilities.showInterMax(
                            requireActivity(),
                            object : AdsUtilities.OnCloseListener {
                                override fun onCloseAds() {
                                    // Start Crop Image
                                    var cropSize = getCropSize(application)
                                    if (cropSize > 640) cropSize=640
                                    binding.cropImageView.getCroppedImageAsync(
                                        cropSize,
                                        cropSize,
                                        CropImageView.RequestSizeOptions.RESIZE_EXACT
                                    )
                                }
                            })
                    } else {
                        RepeatSafeToast.toastError()
                    }
                }
            }
        }
    }

    private fun setupCrop(galleryImage: GalleryImage) {
        // A null uri leaves the crop view empty and the completion listener unregistered.
        galleryImage.uri?.let {
            binding.cropImageView.setImageUriAsync(it)
            // The 1:1 ratio matches the square sizes requested on Done.
            binding.cropImageView.setAspectRatio(1, 1)
            binding.cropImageView.setOnCropImageCompleteListener(cropImageCompleteListener)
        }

    }

    /**
     * Takes the screen width, but when the width is more than 0.65 of the height it uses height
     * times 0.65 instead, then rounds down to even. For example, 1920x1080 gives a ratio of about
     * 1.78, so the width becomes 1920*(0.65/1.78), about 702, which is already even. A 1080x2340
     * portrait screen has a ratio of about 0.46 and keeps 1080. Callers then cap the result at
     * 640.
     */
    fun getCropSize(context: Context):Int{
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size: Point = Point()
        display.getSize(size)
        val scale = 0.65f
        var picWidth = size.x.toDouble()
        var picHeight = size.y.toDouble()
        var ratio = picWidth / picHeight
        if (ratio>scale) picWidth=(picWidth*(scale/ratio))
        val width = picWidth.toInt()
        // Odd widths drop by one, so 701 becomes 700.
        return if (width % 2 == 1) width - 1 else width
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_crop
    }

    /**
     * Requests a black status bar with light, non-dark text.
     */
    override fun getStatusBarColor() = Color.BLACK
    override fun isDarkText() = false
    override fun isSetCustomColorStatusBar() = true

}
