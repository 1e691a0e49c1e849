package com.lanvavik.talkinganimal.utils

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.base.baselibrary.utils.application
import com.lanvavik.talkinganimal.data.models.GalleryImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object ImageUtils {

    /**
     * Key of the album holding every image ("Recents").
     */
    const val ALL_IMAGES_ID = 13121997

    private val mapImages: MutableMap<Int, ArrayList<GalleryImage>> = linkedMapOf()

    /**
     * The albums found by the last full getAllImageFromGallery call: ALL_IMAGES_ID first, then one
     * entry per bucket id, each list newest first.
     */
    fun getMapImages(): MutableMap<Int, ArrayList<GalleryImage>> = mapImages

    /**
     * MediaStore's bucket id of the public folder the app saves pictures into (the hash of its
     * lower-cased path).
     */
    @Suppress("DEPRECATION")
    fun getBucketFolderAppId(): Int {
        val folder = doWithMultiplePlatform({
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                FileUtils.PUBLIC_TALKING_ANIMAL_SAVED_FOLDER
            )
        }, {
            File(Environment.getExternalStorageDirectory(), FileUtils.PUBLIC_TALKING_ANIMAL_SAVED_FOLDER)
        })
        return folder.absolutePath.lowercase(Locale.ROOT).hashCode()
    }

    /**
     * Images of the device gallery, newest first. Filters: bucketId (one album), mimeType, limit
     * (at most that many); null = no filter. An unfiltered call also rebuilds getMapImages().
     */
    @Suppress("DEPRECATION")
    suspend fun getAllImageFromGallery(bucketId: Int?, mimeType: String?, limit: Int?): ArrayList<GalleryImage> =
        withContext(Dispatchers.IO) {
            val images = ArrayList<GalleryImage>()
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.DATE_MODIFIED
            )
            val conditions = ArrayList<String>()
            val args = ArrayList<String>()
            bucketId?.let {
                conditions.add("${MediaStore.Images.Media.BUCKET_ID} = ?")
                args.add(it.toString())
            }
            mimeType?.let {
                conditions.add("${MediaStore.Images.Media.MIME_TYPE} = ?")
                args.add(it)
            }
            application.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                if (conditions.isEmpty()) null else conditions.joinToString(" AND "),
                if (args.isEmpty()) null else args.toTypedArray(),
                "${MediaStore.Images.Media.DATE_MODIFIED} DESC, ${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                while (cursor.moveToNext() && (limit == null || images.size < limit)) {
                    val id = cursor.getLong(0)
                    val name = cursor.getString(1) ?: ""
                    val path = cursor.getString(5) ?: ""
                    images.add(
                        GalleryImage(
                            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                            name,
                            name.substringBeforeLast('.'),
                            if (name.contains('.')) name.substringAfterLast('.') else "",
                            id,
                            cursor.getLong(2),
                            cursor.getInt(3),
                            cursor.getString(4) ?: "",
                            path,
                            cursor.getInt(6),
                            GalleryImage.Type.GALLERY,
                            intArrayOf(cursor.getInt(7), cursor.getInt(8)),
                            cursor.getLong(9) * 1000
                        )
                    )
                }
            }
            if (bucketId == null && mimeType == null && limit == null) {
                val map = linkedMapOf(ALL_IMAGES_ID to ArrayList(images))
                images.forEach { map.getOrPut(it.bucketId) { ArrayList() }.add(it) }
                synchronized(mapImages) {
                    mapImages.clear()
                    mapImages.putAll(map)
                }
            }
            images
        }

    /**
     * Writes the bitmap as a JPEG into file; null if it could not be written.
     */
    fun bitmapToFile(bitmap: Bitmap, file: File): File? {
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getResizedBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Saves the cropped image into FileUtils' temp cropped folder and returns its path, or null.
     */
    fun persistImage(bitmap: Bitmap): String? {
        return bitmapToFile(bitmap, File(FileUtils.createTempCroppedImage()))?.absolutePath
    }

    /**
     * Pixel width of the image at uri (bounds only, nothing decoded); -1 if it cannot be read.
     */
    fun getWidthImageByUri(uri: Uri): Int {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            application.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return options.outWidth
    }

    /**
     * A frame of the video at path for its thumbnail; null if none can be read.
     */
    fun createVideoThumbnail(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
