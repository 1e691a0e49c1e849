/*
 * Copies the bundled default_templates asset folder into the app's files directory, then reads
 * templates.json from that copy and builds the template list with file URIs for the images.
 * copyDefaultTemplates has to run before the first getListTemplate: the list is cached on that
 * call, so a missing copy leaves an empty list for the rest of the process. Paths given to the
 * helpers are relative to filesDir.
 */
package com.lanvavik.talkinganimal.data.appdata

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import com.lanvavik.talkinganimal.data.models.project.Template
import com.base.baselibrary.utils.getApplication
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

object LocalTemplateDataManager {
    /**
     * Null until the first getListTemplate; after that it holds the result, even an empty list
     * from a failure, and nothing here clears it.
     */
    private var listTemplate: List<Template>? = null

    fun copyDefaultTemplates(): Boolean {
        // Removes any earlier copy first so files no longer in the assets are not left behind; if
        // removal fails, nothing is copied.
        if (!deleteIfExists(getApplication(), "default_templates")) return false;

        val app = getApplication()
        return copyAssetDir(app, app.assets, "default_templates", "default_templates")
    }

    /**
     * Builds a file URI under user_templates without checking that the file exists.
     */
    fun getPathImage(fileName: String): String {
        val file = File(getApplication().filesDir, "user_templates" + File.separator + fileName)
        val uriPath = Uri.fromFile(file)
        return uriPath.toString()
    }

    // Asset entries containing a dot are copied as files, the rest as folders
    fun copyAssetDir(context: Context, assets: AssetManager, fromAssetPath: String, toPath: String): Boolean {
        try {
            val files = assets.list(fromAssetPath)
            File(context.filesDir, toPath).mkdirs()
            // `and` does not short-circuit, so later entries are still copied after one fails, and
            // the result is false if any failed.
            var res = true
            for (file in files!!)
                if (file.contains(".")) res = res and copyAssetFile(context, assets, fromAssetPath + File.separator + file, toPath + File.separator + file)
                else
                    res = res and copyAssetDir(context, assets, fromAssetPath + File.separator + file, toPath + File.separator + file)
            return res
        } catch (e: Exception) {
            e.printStackTrace(); return false
        }
    }

    fun getUserTemplatesDir(): File {
        val dir = File(getApplication().filesDir, "user_templates")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun loadTemplatesFromJson(): Array<Template>? {
        val path = "default_templates" + File.separator + "templates.json"
        return try {
            // A missing file and unparsable text both give an empty array, so callers cannot tell
            // them apart.
            if (!fileExists(getApplication(), path)) return arrayOf()
            Gson().fromJson(readFileText(getApplication(), path), Array<Template>::class.java)
        } catch (e: Exception) {
            arrayOf()
        }
    }

    private fun copyAssetFile(context: Context, assets: AssetManager, fromAssetPath: String, toPath: String): Boolean {
        return try {
            val inputStream = assets.open(fromAssetPath)
            val file = File(context.filesDir, toPath)
            // mkdirs makes the parent folders and also a folder at the target path itself; the
            // next line deletes that empty folder so createNewFile can make a regular file there.
            file.mkdirs()
            if (file.exists()) file.delete()
            file.createNewFile()
            val outputStream = FileOutputStream(resolveFile(context, toPath))
            copyStream(inputStream, outputStream)
            inputStream.close()
            outputStream.flush()
            outputStream.close()
            true
        } catch (e: Exception) {
            e.printStackTrace(); false
        }
    }

    /**
     * Copies in 1024-byte chunks and writes only count bytes each time, so a short last read is
     * not padded.
     */
    private fun copyStream(ins: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        while (true) {
            val count = ins.read(buffer)
            if (count == -1)
                break
            out.write(buffer, 0, count)
        }
    }

    fun deleteIfExists(context: Context?, path: String): Boolean {
        return if (fileExists(context, path)) deleteRecursively(resolveFile(context, path)) else true
    }

    fun fileExists(context: Context?, path: String): Boolean {
        return resolveFile(context, path).exists()
    }

    private fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory)
            // Stops at the first child that cannot be deleted and returns false; children removed
            // before it stay removed.
            file.list().forEach { if (!deleteRecursively(File(file, it))) return false }
        return file.delete()
    }

    fun resolveFile(context: Context?, path: String): File {
        // With a null context the parent is null, so the path is taken on its own, relative to the
        // process working directory.
        return File(context?.filesDir, path)
    }

    fun readFileText(context: Context, path: String): String {
        return readText(File(context.filesDir, path))
    }

    @Throws(IOException::class)
    fun readText(file: File): String {
        val fis = FileInputStream(file)
        val isr = InputStreamReader(fis, "UTF-8")
        val reader = BufferedReader(isr)
        val sb = StringBuilder()
        var line: String? = null
        // readLine drops line endings, so each line gets "\n" back; the result ends with "\n"
        // unless the file is empty, and "\r\n" becomes "\n".
        while (reader.readLine().also { line = it } != null)
            sb.append(line).append("\n")

        reader.close()
        isr.close()
        fis.close()
        return sb.toString()
    }

    fun getListTemplate(): List<Template> {
        if (null == listTemplate)
            try {
                val listTemplateTmp: MutableList<Template> = ArrayList(100)
                val templates = loadTemplatesFromJson()
                var i = 0
                while (i < templates!!.size) {
                    try {
                        var item = templates[i]
                        var imageName = ""
                        if (item != null)
                            item.image?.let { imageName = it }

                        // For example, image "dog.png" becomes a file URI for
                        // filesDir/default_templates/dog.png; a null image leaves imageName empty,
                        // giving the URI of the folder itself.
                        item?.image =
                                Uri
                                    .fromFile(
                                        File(
                                            getApplication().filesDir,
                                            "default_templates" + File.separator + imageName
                                        )
                                    ).toString()

                        // A null element fails here, and the inner catch then caches an empty
                        // list, dropping templates already read.
                        listTemplateTmp.add(item!!)

                        i++
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listTemplate = ArrayList()
                        return listTemplate!!
                    }
                }
                listTemplate = listTemplateTmp
            } catch (e: Exception) {
                e.printStackTrace()
                listTemplate = ArrayList()
            }
        return listTemplate!!
    }
}
