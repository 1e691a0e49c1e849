/*
 * Helpers for files under the app's private files directory. They resolve relative paths, read and
 * write UTF-8 text, mirror a bundled asset folder into storage, copy files, and delete files
 * recursively. They also create a video file in the shared Movies folder and read image dimensions
 * without decoding pixels. Most methods take a Context and a path relative to getFilesDir(). The
 * copy helpers catch exceptions and report failure as false, while the text and video helpers
 * throw IOException.
 */
package com.lanvavik.talkinganimal.talking_cat.talking_cat_helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilsFile {
    public static File getFile(Context context, String path) {
        return new File(context.getFilesDir(), path);
    }

    public static String getFilePath(Context context, String path) {
        return getFile(context, path).getPath();
    }

    public static String readFileText(Context context, String path) throws IOException {
        return readText(new File(context.getFilesDir(), path));
    }

    /**
     * Every line gets a trailing \n, the last line included, so a file without a final newline
     * comes back with one. Line endings such as \r\n become \n, and an empty file yields an empty
     * string.
     */
    public static String readText(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        InputStreamReader isr = new InputStreamReader(fileInputStream, "UTF-8");
        BufferedReader bufferedReader = new BufferedReader(isr);

        StringBuilder sb = new StringBuilder();

        String line;
        while ((line = bufferedReader.readLine()) != null) {
            sb.append(line).append("\n");
        }

        bufferedReader.close();
        isr.close();
        fileInputStream.close();

        return sb.toString();
    }

    public static void writeText(String s, File file) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        OutputStreamWriter osw = new OutputStreamWriter(fileOutputStream, "UTF-8");
        BufferedWriter bufferedWriter = new BufferedWriter(osw);

        bufferedWriter.write(s);
        bufferedWriter.flush();

        bufferedWriter.close();
        osw.close();
        fileOutputStream.close();
    }

    public static boolean fileExists(Context context, String path) {
        File file = getFile(context, path);
        return file != null && file.exists();
    }

    /**
     * Recursively mirrors an asset folder into getFilesDir()/newPath. Entry names containing a dot
     * are copied as files, and names without a dot are recursed into as folders.
     */
    public static boolean copyAssetsDir(Context context, AssetManager assetManager, String oldPath, String newPath) {
        try {
            String[] fileList = assetManager.list(oldPath);

            File dir = new File(context.getFilesDir(), newPath);
            dir.mkdirs();

            boolean success = true;

            for (String file : fileList) {
                if (file.contains(".")) {
                    // The non-short-circuit &= still attempts every remaining entry after a
                    // failure, and the overall result is false if any entry failed.
                    success &= copyAssetFile(context, assetManager, oldPath + File.separator + file, newPath + File.separator + file);
                } else {
                    success &= copyAssetsDir(context, assetManager, oldPath + File.separator + file, newPath + File.separator + file);
                }
            }

            return success;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the whole source through a channel transfer into a truncated destination. Any
     * exception is printed and returned as false.
     */
    public static boolean copyFile(File source, File destination) {
        try (FileInputStream inputStream = new FileInputStream(source);
             FileOutputStream outputStream = new FileOutputStream(destination)) {

            FileChannel inChannel = inputStream.getChannel();
            FileChannel outChannel = outputStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true when nothing exists at the path, so an already absent file counts as a
     * successful delete.
     */
    public static boolean deleteFile(Context context, String path) {
        if (fileExists(context, path)) {
            return deleteRecursively(getFile(context, path));
        } else {
            return true;
        }
    }

    public static File createVideoFile() throws IOException {
        // Create a video file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String videoFileName = "MP4_" + timeStamp;
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
        );
        storageDir.mkdirs();
        // createTempFile inserts a unique number between the prefix and ".mp4", so files created
        // on the same date do not collide.
        return File.createTempFile(
                videoFileName,  /* prefix */
                ".mp4",         /* suffix */
                storageDir      /* directory */
        );
    }

    private static boolean copyAssetFile(Context context, AssetManager assetManager, String oldPath, String newPath) {
        try {
            InputStream in = assetManager.open(oldPath);

            File file = new File(context.getFilesDir(), newPath);
            // mkdirs also creates the target itself as a directory. The delete below removes that
            // empty leaf so createNewFile can make a file in its place, leaving the parent
            // directories in place.
            file.mkdirs();

            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();

            FileOutputStream out = new FileOutputStream(getFile(context, newPath));
            copyStream(in, out);

            in.close();
            out.flush();
            out.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        int read;
        byte[] buffer = new byte[1024];
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. It stops at
     * the first failure and returns false, leaving the remaining entries.
     */
    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without allocating a
     * bitmap. Both stay -1 if the file cannot be decoded.
     */
    public static Pair<Integer, Integer> getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        return new Pair<>(options.outWidth, options.outHeight);
    }

    /**
     * Treats the Uri's path component as a filesystem path, which fits file: Uris.
     */
    public static int getImageWidth(Uri imageUri) {
        return getImageSize(imageUri.getPath()).first;
    }
}
