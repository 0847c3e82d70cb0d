package com.elbenex.proandroidapp.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Camera targets and copies of gallery picks share one folder, which clearImageFiles empties once
 * they are uploaded. The folder is public so that the camera app can write into it.
 */
public class MediaUtils {

    private static File getImageDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "uploads");
        dir.mkdirs();
        return dir;
    }

    public static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", getImageDir());
    }

    /**
     * Copies the picked image, since the upload deletes the file it sends. Returns null on failure.
     */
    public static File getFromMediaUri(Context context, ContentResolver resolver, Uri uri) {
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            File file;
            OutputStream out;
            try {
                file = createImageFile();
                out = new FileOutputStream(file);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file;
        } catch (IOException e) {
            Timber.w("IOException when copying a picked image " + e);
            return null;
        }
    }

    public static void clearImageFiles() {
        File[] files = getImageDir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
