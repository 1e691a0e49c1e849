/*
 * File helpers built around the app's private files directory: path resolution, UTF-8 text read
 * and write, recursive asset copying and recursive deletion. It also creates video files in the
 * shared Movies folder and reads image dimensions. Relative paths passed to the private-file
 * methods are resolved against Context.getFilesDir. copyAssetDir walks the asset tree, handing
 * entries whose names contain a dot to copyAssetFile and recursing into the rest. The copy helpers
 * print errors and return false instead of throwing, while the text helpers throw IOException.
 */
package com.lanvavik.talkinganimal.talking_cat.shared;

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

public class FileUtils2 {

    public static File getPrivateFile(Context context, String outputPath) {
        File dir = context.getFilesDir();
        return new File(dir, outputPath);
    }

    public static String getPrivateFilePath(Context context, String outputPath) {
        File dir = context.getFilesDir();
        File file = new File(dir, outputPath);
        return file.getPath();
    }

    public static String readPrivateFile(Context context, String outputPath) throws IOException {
        File dir = context.getFilesDir();
        File file = new File(dir, outputPath);

        return readText(file);
    }

    /**
     * Lines are split on any line terminator and rejoined with "\n" after each one, so the result
     * ends in a newline unless the file is empty, and CRLF text comes back with LF endings.
     */
    public static String readText(File file) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);
        InputStreamReader streamReader = new InputStreamReader(inputStream, "UTF-8");
        BufferedReader reader = new BufferedReader(streamReader);
        StringBuilder stringBuilder = new StringBuilder();
        String read;

        while ((read = reader.readLine()) != null) {
            stringBuilder.append(read);
            stringBuilder.append("\n");
        }
        reader.close();
        streamReader.close();
        inputStream.close();

        return stringBuilder.toString();
    }

    /**
     * Truncates and overwrites the file and encodes the text as UTF-8; the parent directory must
     * already exist.
     */
    public static void writeText(String text, File file) throws IOException {
        FileOutputStream fos = new FileOutputStream(file, false);
        OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
        BufferedWriter writer = new BufferedWriter(osw);
        writer.write(text);
        writer.flush();
        writer.close();
        osw.close();
        fos.close();
    }

    public static boolean privateFileExists(Context context, String outputPath) {
        File file = getPrivateFile(context, outputPath);

        return file != null && file.exists();
    }

    /**
     * An entry counts as a file only if its name contains a dot; any other entry is copied as a
     * directory. Results are combined with AND, so one failure does not stop the other copies but
     * makes the result false. An empty asset folder produces just the target directory and returns
     * true.
     */
    public static boolean copyAssetDir(Context context, AssetManager mgr, String fromAssetPath, String toPath) {
        try {
            String[] files = mgr.list(fromAssetPath);
            boolean res = true;
            //This should be a path to a folder
            File targetDir = new File(context.getFilesDir(), toPath);
            targetDir.mkdirs();

            for (String file : files) {
                if (file.contains(".")) {//Contains file extension and therefore is a file
                    res &= copyAssetFile(context, mgr, fromAssetPath + File.separator + file, toPath + File.separator + file);
                } else // Is a folder
                {
                    res &= copyAssetDir(context, mgr, fromAssetPath + File.separator + file, toPath + File.separator + file);
                }
            }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies all bytes in a single channel transfer and replaces any existing out file;
     * try-with-resources closes both streams on every path, and any error returns false.
     */
    public static boolean copyFile(File in, File out) {
        try (FileInputStream fis = new FileInputStream(in);
             FileOutputStream fos = new FileOutputStream(out)) {

            FileChannel inChannel = fis.getChannel();
            FileChannel outChannel = fos.getChannel();

            inChannel.transferTo(0, inChannel.size(), outChannel);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    private static boolean copyAssetFile(Context context, AssetManager mgr, String fromAssetPath, String toPath) {
        try {
            InputStream in = mgr.open(fromAssetPath);
            File targetFile = new File(context.getFilesDir(), toPath);

            // mkdirs creates the parent folders and also a directory named after the file itself.
            // The exists and delete step removes that empty directory, or an older copy, so that
            // createNewFile can make a regular file in its place.
            targetFile.mkdirs();
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetFile.createNewFile();

            FileOutputStream out = new FileOutputStream(getPrivateFile(context, toPath));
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
     * Copies in 1 KB chunks until read returns -1; it neither flushes nor closes the streams,
     * leaving that to the caller.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }

    /**
     * Deletes children depth-first before their directory, because File.delete fails on a
     * non-empty directory. It stops at the first failure, which can leave the tree partly deleted.
     */
    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String child : file.list()) {
                boolean success = deleteRecursively(new File(file, child));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * A path that does not exist counts as success and returns true.
     */
    public static boolean deletePrivateFile(Context context, String relativePath) {
        if (privateFileExists(context, relativePath)) {
            return deleteRecursively(getPrivateFile(context, relativePath));
        }

        return true;
    }

    /**
     * Creates an empty file in the shared Movies directory, named "MP4_" plus the yyyyMMdd day
     * stamp, a unique part added by createTempFile, and ".mp4". Several files made on the same day
     * therefore still get distinct names.
     */
    public static File createVideoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());

        File storageDir =
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MOVIES);
        storageDir.mkdirs();

        return File.createTempFile(
                "MP4_" + timeStamp,  /* prefix */
                ".mp4",         /* suffix */
                storageDir      /* directory */
        );
    }

    public static Pair<Integer, Integer> getImageSize(String imagePath) {
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the image header and fill outWidth and
        // outHeight without allocating pixels; the returned bitmap is ignored.
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        return new Pair(photoW, photoH);
    }

    public static int getImageWidth(Uri imageUri) {
        // The URI's path component is used directly as a file system path.
        return getImageSize(imageUri.getPath()).first;
    }
}
