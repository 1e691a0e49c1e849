package com.lanvavik.talkinganimal.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.base.baselibrary.utils.application
import com.base.baselibrary.views.ext.doInMainThread

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Stack

object FileUtils {

    /**
     * getExternalStorageDirectory is deprecated from Android Q. This path is read once, when the
     * object is first used.
     */
    @Suppress("DEPRECATION")
    private val ROOT_FOLDER_BELOW_Q = Environment.getExternalStorageDirectory().absolutePath

    //folder name for temp cropped and captured from camera
    private const val STORAGE_TEMP_CROPPED_IMAGE = "temp_cropped_image"
    private const val STORAGE_TEMP_CAPTURE_IMAGE = "temp_capture_image"

    //folder name for user template
    const val STORAGE_USER_TEMPLATE = "user_template"
    const val STORAGE_USER_TEMPLATE_IMAGES = "$STORAGE_USER_TEMPLATE/images"

    //folder name to save cover user template image from video
    const val STORAGE_USER_TEMPLATE_VIDEO_IMAGES = "$STORAGE_USER_TEMPLATE/video_images"
    const val STORAGE_USER_TEMPLATE_VIDEOS = "$STORAGE_USER_TEMPLATE/videos"

    //folder name for voice clip, default template, online template and sticker model
    const val STORAGE_VOICE_CLIPS = "voice_clips"
    const val STORAGE_DEFAULT_TEMPLATE = "default_templates"
    const val STORAGE_ONLINE_TEMPLATE = "online_templates"

    //sticker model
    const val STORAGE_STICKER_MODEL = "model"
    const val STORAGE_IMAGE_STICKER_MODEL = "model_image"

    //public folder name to save media file
    const val PUBLIC_TALKING_ANIMAL_SAVED_FOLDER = "TalkingAnimalSaved"


    private fun getRootFolder(): String {
        // filesDir is the app's private internal storage. All the child folders below live under
        // it.
        val file = application.filesDir
        if (!file.exists()) file.mkdirs()
        return file.absolutePath
    }


    //create new child folder in root app folder
    private fun childFolderDir(folderName: String): String {
        // Every folder getter calls this, so the folder is created again on each access if it has
        // been deleted.
        val file = File(getRootFolder(), folderName)

        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    //get folder to save temp cropped image
    val tempCroppedImageFolder: String
        get() = childFolderDir(STORAGE_TEMP_CROPPED_IMAGE)

    //get folder to save temp capture from camera
    val tempCaptureImageFolder: String
        get() = childFolderDir(STORAGE_TEMP_CAPTURE_IMAGE)

    //get folder to save image attach to user template
    val userTemplateImageFolder: String
        get() = childFolderDir(STORAGE_USER_TEMPLATE_IMAGES)

    val userTemplateVideoImageFolder: String
        get() = childFolderDir(STORAGE_USER_TEMPLATE_VIDEO_IMAGES)

    //get folder to save video attach to user template
    val userTemplateVideoFolder: String
        get() = childFolderDir(STORAGE_USER_TEMPLATE_VIDEOS)

    //get folder to save voice clips
    val voiceClipsFolder: String
        get() = childFolderDir(STORAGE_VOICE_CLIPS)

    //get folder to save default template files
    val defaultTemplateFolder: String
        get() = childFolderDir(STORAGE_DEFAULT_TEMPLATE)

    //get folder to save online template files
    val onlineTemplateFolder: String
        get() = childFolderDir(STORAGE_ONLINE_TEMPLATE)

    //get folder to save all image sticker model
    val imageStickerModelFolder: String
        get() = childFolderDir(STORAGE_IMAGE_STICKER_MODEL)

    //get folder to save all sticker model
    val stickerModelFolder: String
        get() = childFolderDir(STORAGE_STICKER_MODEL)

    //use to create then save temp cropped image in folder STORAGE_TEMP_CROPPED_IMAGE
    fun createTempCroppedImage(): String {
        val outFile = tempCroppedImageFolder
        if (!File(outFile).exists()) {
            File(outFile).mkdirs()
        }
        // Only a path is built here, and no file is created. Two calls in the same millisecond
        // return the same path.
        return "$outFile/temp_cropped_${System.currentTimeMillis()}.jpg"
    }

    //use to create then save temp capture image from camera in folder STORAGE_TEMP_CAPTURE_IMAGE
    fun createTempCaptureImage(): String {
        val outFile = tempCaptureImageFolder
        if (!File(outFile).exists()) {
            File(outFile).mkdirs()
        }
        return "$outFile/capture_image_${System.currentTimeMillis()}.jpg"
    }

    //use to create then save image attach to user template in folder STORAGE_USER_TEMPLATE_IMAGES
    fun createImageUserTemplate(): String {
        val outFile = userTemplateImageFolder
        if (!File(outFile).exists()) {
            File(outFile).mkdirs()
        }
        return "$outFile/user_template_image_${System.currentTimeMillis()}.jpg"
    }

    //use to create then save cover image preview user template from video in folder STORAGE_USER_TEMPLATE_IMAGES
    fun createVideoImageUserTemplate(): String {
        // The name says video image, but this one is placed in the user template images folder,
        // not video_images.
        val outFile = userTemplateImageFolder
        if (!File(outFile).exists()) {
            File(outFile).mkdirs()
        }
        return "$outFile/user_template_video_image_${System.currentTimeMillis()}.jpg"
    }

    //use to create then save video attach to user template in folder STORAGE_USER_TEMPLATE_VIDEOS
    fun createVideoUserTemplate(): String {
        val outFile = userTemplateVideoFolder
        if (!File(outFile).exists()) {
            File(outFile).mkdirs()
        }
        return "$outFile/user_template_video_${System.currentTimeMillis()}.mp4"
    }

    //copy file
    fun copyFile(sourceFile: File, targetFile: File): File {
        // Kotlin copyTo does not overwrite by default, so this throws if targetFile already
        // exists.
        return sourceFile.copyTo(targetFile)
    }

    fun deleteInternalFolder(directory: File) {
        deleteFolder(directory)
    }

    /**
     * Empties the directory but keeps the directory itself. listFiles gives null if the path is
     * not a directory or cannot be read, and then nothing is deleted.
     */
    private fun deleteFolder(directory: File) {
        if (!directory.exists()) return
        val listAllFiles = directory.listFiles()
        if ((listAllFiles != null) && (listAllFiles.isNotEmpty())) {
            for (currentFile in listAllFiles) {
                if (currentFile.isFile) {
                    currentFile.delete()
                } else {
                    //we will delete all the files inside the folder/subfolder
                    currentFile.deleteRecursively()
                }
            }
        }
    }

    //copy all folder from asset to internal storage
    fun copy(context: Context, nameFolder: String) {
        val assetManager = context.assets
        assetManager.list(nameFolder)?.forEach { fileOrDirectory ->
            val parent = childFolderDir(nameFolder)
            val targetFile = File(parent, fileOrDirectory)
            if(targetFile.exists()){
                return@forEach
            }
            // Each asset entry is copied as a single file. A subfolder entry would fail to open as
            // a file.
            val inputStream = assetManager.open("$nameFolder/$fileOrDirectory")
            val fos = FileOutputStream(targetFile)
            try {
                inputStream.copyTo(
                    fos,
                    1024
                )
            } finally {
                inputStream.close()
                fos.flush()
                fos.close()
            }
        }
    }

    //check folder exists
    fun isFolderExists(path: String): Boolean {
        return File(path).exists()
    }

    //read json file
    @Throws(IOException::class)
    fun readTextJson(file: File?): String {
        val inputStream: InputStream = FileInputStream(file)
        val inputStreamReader = InputStreamReader(inputStream, "UTF-8")
        val bufferedReader = BufferedReader(inputStreamReader)
        var receiveString: String?
        val stringBuilder = StringBuilder()
        // A "\n" is added after every line, so the result always ends with a newline, and CRLF
        // line ends come back as "\n". A null file makes FileInputStream throw.
        while (bufferedReader.readLine().also { receiveString = it } != null) {
            stringBuilder.append(receiveString)
            stringBuilder.append("\n")
        }
        bufferedReader.close()
        inputStreamReader.close()
        inputStream.close()
        return stringBuilder.toString()
    }

    /**
     * mimeType holds the file extension. It also serves as the MIME subtype, giving "video/mp4",
     * "image/jpg" and "audio/wav".
     */
    enum class FileType(val mimeType: String) {
        VIDEO("mp4"),
        IMAGE("jpg"),
        AUDIO("wav");
    }

    //create name file and avoid same name with other file
    private fun createFileSavedInGallery(fileName: String, fileType: FileType): String {
        // The public name for "clip" as IMAGE is ".../TalkingAnimalSaved/clip.jpg". If that
        // exists, it becomes "clip (2).jpg", then "clip (3).jpg", and so on.
        val appFolder = "$ROOT_FOLDER_BELOW_Q/$PUBLIC_TALKING_ANIMAL_SAVED_FOLDER"
        if (!File(appFolder).exists()) {
            File(appFolder).mkdirs()
        }

        //check file existed and return another name
        var pathSave = "$appFolder/$fileName.${fileType.mimeType}"
        var copyNumber = 1
        while (File(pathSave).exists()) {
            copyNumber++
            pathSave = "$appFolder/$fileName ($copyNumber).${fileType.mimeType}"
        }
        return pathSave
    }

    /*
    * Save media, check with android version from API_Q
    * Copy from Internal to External Gallery, public directory
    */
    fun saveMediaInGallery(pathMedia: String, nameSaved: String, fileType: FileType) {
        // The first lambda relies on RELATIVE_PATH and IS_PENDING, which MediaStore has only from
        // Android Q. The second copies into a public folder under the external storage root and
        // then scans it so the gallery picks it up.
        doWithMultiplePlatform({
            saveMediaFileAndroidQ(pathMedia, fileType, nameSaved)
        }, {
            File(pathMedia).copyTo(
                File(createFileSavedInGallery(nameSaved, fileType))
            ).absolutePath.apply {
                scanFile(this)
            }
        })
    }

    /*
    * Re scan file saved for display in Gallery
    */
    fun scanFile(savePath: String, action: () -> Unit = {}) {
        // The scanner calls back on its own thread. The action is passed to doInMainThread, and
        // the returned uri is ignored.
        MediaScannerConnection.scanFile(
            application, arrayOf(savePath), null
        ) { _, uri ->
            doInMainThread {
                action()
            }
        }
    }

    private fun saveMediaFileAndroidQ(filePath: String?, fileType: FileType, fileName: String) {
        filePath?.let {
            val path = when (fileType) {
                FileType.VIDEO -> Environment.DIRECTORY_MOVIES + "/$PUBLIC_TALKING_ANIMAL_SAVED_FOLDER"
                FileType.AUDIO -> Environment.DIRECTORY_MUSIC + "/$PUBLIC_TALKING_ANIMAL_SAVED_FOLDER"
                FileType.IMAGE -> Environment.DIRECTORY_PICTURES + "/$PUBLIC_TALKING_ANIMAL_SAVED_FOLDER"
            }
            var uniqueName = "$path/$fileName.${fileType.mimeType}"

            //Check Unique name
            //get all path and name file from the MediaStore collection of the file's type
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.RELATIVE_PATH,
                MediaStore.Audio.Media.DISPLAY_NAME
            )

            //find from that collection only the files saved from app with the app folder path
            val selection = "${MediaStore.Audio.Media.RELATIVE_PATH} LIKE ?"
            // LIKE with % on both sides matches any relative path that contains this folder path,
            // including its subfolders.
            val selectionArgs = arrayOf("%$path%")
            var nameStack = Stack<String>()
            // The collection the file is saved into, read here for its names and inserted into below.
            val collection = when (fileType) {
                FileType.VIDEO -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                FileType.AUDIO -> MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                FileType.IMAGE -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            }
            application.contentResolver.query(
                collection, projection, selection, selectionArgs, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val relativePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.RELATIVE_PATH))
                    val displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                    nameStack.add(relativePath + displayName)
                }
                //loop all file name collected with the app folder path until not same name, then set new name
                var i = 1
                // The suffix counter starts at 1 and is raised before use, so the first clash
                // turns "clip.wav" into "clip (2).wav", then "clip (3).wav". Stored RELATIVE_PATH
                // values end with a slash, so relativePath + displayName has the same
                // "path/name.ext" form as uniqueName.
                while (nameStack.search(uniqueName) != -1){ //search return -1 if element not found in the stack
                    i++
                    uniqueName = "$path/$fileName ($i).${fileType.mimeType}"
                }
                cursor.close()
            }

            //after verifying unique name, now save name file
            val values = ContentValues()
            when (fileType) {
                FileType.VIDEO -> {
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, File(uniqueName).name)
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/${fileType.mimeType}")
                    values.put(MediaStore.Video.Media.RELATIVE_PATH, path)
                    values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                    // IS_PENDING 1 keeps the new entry hidden from other apps until the bytes are
                    // written. It is reset to 0 in the update at the end.
                    values.put(MediaStore.Video.Media.IS_PENDING, 1)
                }
                FileType.AUDIO -> {
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, File(uniqueName).name)
                    values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/${fileType.mimeType}")
                    values.put(MediaStore.Audio.Media.RELATIVE_PATH, path)
                    values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                    values.put(MediaStore.Audio.Media.IS_PENDING, 1)
                }
                FileType.IMAGE -> {
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, File(uniqueName).name)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/${fileType.mimeType}")
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, path)
                    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                    values.put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }
            val uri =
                application.contentResolver.insert(
                    collection, values
                )

            uri?.let { it ->
                when (fileType) {
                    FileType.VIDEO -> {
                        application.contentResolver.openFileDescriptor(it, "w").use { pfd ->
                            if (pfd == null) return@use

                            FileOutputStream(pfd.fileDescriptor).use {
                                FileInputStream(File(filePath)).use { `is` ->
                                    val buf = ByteArray(8192)
                                    // read returns -1 at end of file, which ends the copy. Each
                                    // chunk is at most 8192 bytes.
                                    while (true) {
                                        val sz = `is`.read(buf)
                                        if (sz <= 0) break
                                        it.write(buf, 0, sz)
                                    }
                                }
                            }
                        }
                    }
                    FileType.AUDIO -> {
                        application.contentResolver.openFileDescriptor(it, "w").use { pfd ->
                            if (pfd == null) return@use
                            FileOutputStream(pfd.fileDescriptor).use {
                                FileInputStream(File(filePath)).use { `is` ->
                                    val buf = ByteArray(8192)
                                    while (true) {
                                        val sz = `is`.read(buf)
                                        if (sz <= 0) break
                                        it.write(buf, 0, sz)
                                    }
                                }
                            }
                        }
                    }
                    // Images are decoded and re-encoded as JPEG at quality 90, so the saved file
                    // is not a byte copy of the source.
                    FileType.IMAGE -> {
                        application.contentResolver.openOutputStream(it).use { os ->
                            val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options())
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os!!)
                            bitmap.recycle()
                        }
                    }
                }
            }

            values.clear()
            // IS_PENDING has the same column name in the Video, Audio and Images tables, so this
            // one key clears the flag for every FileType.
            values.put(MediaStore.Video.Media.IS_PENDING, 0)

            uri?.let { it ->
                application.contentResolver.update(
                    it,
                    values,
                    null,
                    null
                )
            }
        }
    }

    //use to get duration media file
    fun File.getMediaDuration(context: Context): Long {
        // A missing file gives 0 without opening a retriever.
        if (this.exists() == false) return 0
        val metadataRetriever = MediaMetadataRetriever()
        val duration = try {
            metadataRetriever.setDataSource(context, Uri.parse(absolutePath))
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            metadataRetriever.release()
        }
        // METADATA_KEY_DURATION is in milliseconds. A missing or non-numeric value also gives 0.
        return duration?.toLongOrNull() ?: 0
    }

}
