/*
 * Finishes a video export by restoring the live preview, then storing a saved-pet record and
 * putting the video in the gallery. A null result only clears the edit loading flag. Otherwise the
 * renderer is reset and stickers are re-added at once, and the edited features and template data
 * are snapshotted. File copying, the database write, the gallery save and the subscription prompt
 * then run in a coroutine launched on the fragment. The fragment's view models hold the shared
 * state, and isLoadingEdit is cleared on each normal exit.
 */
package com.lanvavik.talkinganimal.ui.edit

import android.content.Intent
import android.net.Uri
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.lanvavik.talkinganimal.ui.subscription.SubscriptionActivity
import com.lanvavik.talkinganimal.utils.FileUtils
import com.lanvavik.talkinganimal.utils.ImageUtils
import com.lanvavik.talkinganimal.utils.RepeatSafeToast
import info.garrevo.mytalkingpet.ndk.MTPJNILib
import kotlinx.coroutines.launch
import java.io.File

class ConvertToVideoPostExecute internal constructor(
    private val result: File?,
    private val fragment: EditFragment
) :
    () -> Unit {
    override fun invoke() {
        saveVideo()
    }

    private fun saveVideo() {
        // With no file there is nothing to save, so only the loading flag is cleared and the
        // preview is not reset.
        if (result == null) {
            fragment.mainViewModel.isLoadingEdit.value = false
            return
        }
        // Clears the fragment's exporter reference before the preview is rebuilt.
        fragment.videoExporter = null
        fragment.binding.surfaceView.petRenderer.clearAccessories()
        // Accessories and the face are reset before applyTransforms so ReAddSticker re-adds stickers
        // onto a freshly rendered pet.
        MTPJNILib.mtpglResetFace()
        fragment.applyTransforms(fragment.binding.surfaceView.petRenderer)
        fragment.binding.surfaceView.onResume()
        fragment.ReAddSticker(fragment).execute()
        // Works on a clone so resizing to imageSize leaves the features held by the selection view
        // unchanged.
        val features = fragment.binding.featureSelectionView.getEditedFeatures().clone()
        features.resize(fragment.editViewModel.imageSize, fragment.editViewModel.imageSize)

        // Snapshot taken before the coroutine runs, so later changes to the live editObject stay
        // out of the saved record; the !! throws if editObject or its value is null.
        val savedEditObject = fragment.editViewModel.editObject?.value!!.copy()
        // An app template keeps its image as a URI string, so its path is extracted; a user's own
        // edit stores a plain path in imageEdit, and that branch can yield null, which the
        // coroutine reports as an error.
        val imagePath = if (fragment.editViewModel.isAppTemplate.value == true) {
            val templateImage = fragment.editViewModel.template?.value?.image
            File(Uri.parse(templateImage).path).absolutePath
        } else fragment.editViewModel.editObject?.value?.imageEdit

        // Geometry comes from the edited features, while accessory choices and their transforms
        // are carried over from the current template, or are null when there is none.
        val newTemplate = features.toTemplate(true).apply {
            this.hat = fragment.editViewModel.template?.value?.hat
            this.eyes = fragment.editViewModel.template?.value?.eyes
            this.neck = fragment.editViewModel.template?.value?.neck
            this.moustache = fragment.editViewModel.template?.value?.moustache
            this.hatTransform = fragment.editViewModel.template?.value?.hatTransform
            this.eyesTransform = fragment.editViewModel.template?.value?.eyesTransform
            this.neckTransform = fragment.editViewModel.template?.value?.neckTransform
            this.moustacheTransform = fragment.editViewModel.template?.value?.moustacheTransform
        }

        fragment.apply {
            // The fragment itself is the coroutine scope
            launch {
                // The preview has already been reset by this point; only the record, the gallery
                // save and the prompt are skipped.
                if (imagePath == null) {
                    mainViewModel.isLoadingEdit.value = false
                    RepeatSafeToast.toastError()
                    return@launch
                }

                // Image and video are copied into fresh user-template files, so the record points
                // at its own copies rather than the source files.
                val pathImage =
                    FileUtils.copyFile(
                        File(imagePath),
                        File(FileUtils.createImageUserTemplate())
                    ).absolutePath
                val pathVideo =
                    FileUtils.copyFile(
                        result,
                        File(FileUtils.createVideoUserTemplate())
                    ).absolutePath
                // Kept as a file URI, the form the editor reads a template's image in (Glide loads
                // no scheme-less path).
                newTemplate.image = Uri.fromFile(File(pathImage)).toString()
                // The isFromDatabase flag set here is the one that selects updateMyTalkingPet
                // instead of insert on a later save of this object.
                savedEditObject.imageEdit = pathImage
                savedEditObject.isFromDatabase = true

                // Falls back to the copied image when no video thumbnail can be written
                val pathImageVideo = when (val thumbImage = ImageUtils.createVideoThumbnail(pathVideo)) {
                    null -> pathImage
                    else -> {
                        val file = File(FileUtils.createVideoImageUserTemplate())
                        ImageUtils.bitmapToFile(thumbImage, file)?.absolutePath ?: pathImage
                    }
                }
                // The last field is the save time in epoch milliseconds.
                val myTalkingPet = MyTalkingPet(
                    newTemplate,
                    savedEditObject,
                    pathImage,
                    pathVideo,
                    pathImageVideo,
                    System.currentTimeMillis()
                )

                // Update or insert is decided by the flag on the live editObject, not on
                // savedEditObject.
                if (editViewModel.editObject?.value?.isFromDatabase == true) {
                    // Each branch passes a copy, so the stored record is a separate object from
                    // myTalkingPet.
                    editViewModel.updateMyTalkingPet(myTalkingPet.copy())
                } else {
                    editViewModel.insertMyTalkingPet(myTalkingPet.copy())
                }

                // The gallery copy is made from the original export file and named TalkingAnimal_
                // followed by the current epoch milliseconds.
                FileUtils.saveMediaInGallery(
                    result.absolutePath,
                    "TalkingAnimal_" + System.currentTimeMillis(),
                    FileUtils.FileType.VIDEO
                )
                RepeatSafeToast.toast("Saved video to device")

                // The count is raised before it is read, so 1 means this was the first save. Only
                // users without the country flag or a subscription are sent to subscribe.
                SubscriptionHelper.setCountSave(requireActivity())

                if (!SubscriptionHelper.getIsCountryStatus(requireActivity()) &&
                    !SubscriptionHelper.getBillingStatus(requireActivity())
                ) {
                    if (SubscriptionHelper.getCountSave(requireActivity()) == 1) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                SubscriptionActivity::class.java
                            ).putExtra("show2", true)
                        )
                    }
                }

                // Both flags are set before directToHomeFragment, so they already hold when the
                // navigation starts.
                mainViewModel.isMoveFromEditFragment.value = true
                mainViewModel.isLoadingEdit.value = false
                directToHomeFragment()
            }
        }
    }
}
