/*
 * Reinstalls the bundled envelope_videos asset folder into private storage and resolves a video
 * name to its private .mp4 path.
 */
package com.lanvavik.talkinganimal.talking_cat.talking_cat_model;

import android.content.Context;

import com.lanvavik.talkinganimal.talking_cat.shared.FileUtils2;

import java.io.File;

public class EnvelopeVideos {
    /**
     * Returns false without copying if removing the existing copy fails.
     */
    public static boolean installEnvelopeVideos(Context context) {
        if (!FileUtils2.deletePrivateFile(context, FileUtils2.getPrivateFilePath(context, "envelope_videos"))) {
            return false;
        }

        return FileUtils2.copyAssetDir(context, context.getAssets(), "envelope_videos", "envelope_videos");
    }

    /**
     * Returns null when the file is absent, for example before installation.
     */
    public static String getEnvelopeVideoPath(Context context, String videoName) {
        String relativePath = "envelope_videos" + File.separator + videoName + ".mp4";
        String absPath = FileUtils2.getPrivateFilePath(context, relativePath);
        if (FileUtils2.privateFileExists(context, relativePath)) {
            return absPath;
        }

        return null;
    }
}
