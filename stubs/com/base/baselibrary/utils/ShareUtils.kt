// Part of the small replacement of com.base.baselibrary, written from the app's calls.
@file:JvmName("ShareUtils")

package com.base.baselibrary.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares the files at paths through a chooser, as content URIs of the FileProvider with the given
 * authority (read access granted). newTask starts the chooser in a new task.
 */
fun shareFiles(
    activity: Activity,
    authority: String,
    mimeType: String,
    newTask: Boolean,
    vararg paths: String
) {
    val uris = paths.map { FileProvider.getUriForFile(activity, authority, File(it)) }
    val intent = if (uris.size == 1) {
        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
    } else {
        Intent(Intent.ACTION_SEND_MULTIPLE)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(uris))
    }
    intent.type = mimeType
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val chooser = Intent.createChooser(intent, null)
    if (newTask) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(chooser)
}
