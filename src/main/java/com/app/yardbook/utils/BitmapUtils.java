/*
 * Decodes photos at reduced resolution, turns them upright from their orientation metadata, and
 * writes them back as JPEG at quality 100. reduceJpgFileSize rewrites a file in place, while
 * saveJpg copies a content Uri into a new temporary file. Both pick a power-of-two sample size
 * from a bounds-only decode, then read the EXIF orientation as degrees and rotate the pixels.
 * saveBitmap writes an existing bitmap on an I/O thread and reports on the main thread.
 */
package com.app.yardbook.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.app.yardbook.framework.shared.persistence.LocalFileStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * Returns the same File it was given. Its content is replaced only when decoding succeeds and
     * both the delete and the recreate succeed; otherwise the file is left as it was.
     */
    public static File reduceJpgFileSize(File originalFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The sample size comes from a separate bounds-only pass, so the file is opened twice.
        options.inSampleSize = BitmapUtils.calculateSampleSize(originalFile);

        FileInputStream fis = new FileInputStream(originalFile);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } catch (Throwable e) {
            try { fis.close(); } catch (Throwable ignore) {}
            throw e;
        }
        fis.close();

        if (bitmap != null) {
            int orientation = getExifOrientation(originalFile);
            // Only 90, 180 and 270 rotate the pixels. 0 (already upright) and -1 (tag missing or
            // not one of the handled values) keep the pixels as decoded.
            if (orientation > 0) {
                bitmap = rotateImage(bitmap, orientation);
            }

            // Deleting and recreating empties the file before the new JPEG is written. If either
            // step fails, the rewrite is skipped without an error.
            if (originalFile.delete() && originalFile.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(originalFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (Throwable e) {
                    try { fos.close(); } catch (Throwable ignore) {}
                    throw e;
                }
                fos.close();
            }
        }
        return originalFile;
    }

    /**
     * Throws IOException for a null Uri or an image that cannot be decoded. On success the caller
     * gets a new temporary JPEG holding the reduced, rotated picture.
     */
    public static File saveJpg(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("Uri parameter is null");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize(context, uri);

        // The null checks below cover a resolver that returns no stream.
        FileInputStream fis = (FileInputStream) context.getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } catch (Throwable e) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ignore) {
                }
            }
            throw e;
        }
        if (fis != null) {
            fis.close();
        }
        if (bitmap == null) {
            throw new IOException("Bitmap " + uri.getPath() + " could not be saved");
        }

        File file = LocalFileStorage.createTemporaryJpgFile(context);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Throwable e) {
            try {
                fos.close();
            } catch (Throwable ignore) {
            }
            throw e;
        }
        fos.close();

        // Orientation is read from the temporary file just written. A result of -1 falls back to
        // the MediaStore orientation column for the source Uri, which itself gives -1 when
        // unavailable.
        int orientation = getExifOrientation(file);
        if (orientation == -1) {
            orientation = getOrientationFromMediaStore(context, uri);
        }
        // When a rotation applies, the file is overwritten a second time with the rotated pixels.
        if (orientation > 0) {
            bitmap = rotateImage(bitmap, orientation);
            fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Throwable e) {
                try {
                    fos.close();
                } catch (Throwable ignore) {
                }
                throw e;
            }
            fos.close();
        }
        return file;
    }

    /**
     * Cold Observable: nothing is written until subscription, and each subscription writes the
     * file again. A false result from compress surfaces as onError with IllegalStateException;
     * otherwise it emits a File for path.
     */
    public static Observable<File> saveBitmap(Bitmap bitmap, String path) {
        return Observable.fromCallable(() -> {
            FileOutputStream out = new FileOutputStream(path);
            boolean isCompressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

            Log.d(TAG, "Is bitmap compressed: " + isCompressed);
            if (!isCompressed) {
                throw new IllegalStateException("Bitmap not saved correctly");
            }
            return new File(path);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the orientation column of the single matching row. Returns -1 when the query gives
     * no cursor or a row count other than one.
     */
    private static int getOrientationFromMediaStore(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
        if (c == null) {
            return -1;
        }
        if (c.getCount() != 1) {
            c.close();
            return -1;
        }

        c.moveToFirst();
        int orientation = c.getInt(0);
        c.close();

        return orientation;
    }

    /**
     * Maps EXIF orientation codes to clockwise degrees: 1 to 0, 3 to 180, 6 to 90 and 8 to 270.
     * Every other code, including 0 for an absent tag and the mirrored codes, gives -1.
     */
    private static int getExifOrientation(File file) throws IOException {
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        int orientationEXIF = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        Log.d("My", "EXIF orientation: " + orientationEXIF);

        switch (orientationEXIF) {
            case 1:
                Log.d(TAG, "getExifOrientation: normal value. No rotation");
                return 0;
            case 3:
                Log.d(TAG, "getExifOrientation: rotate to 180 degrees");
                return 180;
            case 6:
                Log.d(TAG, "getExifOrientation: rotate to 90 degrees");
                return 90;
            case 8:
                Log.d(TAG, "getExifOrientation: rotate to 270 degrees");
                return 270;
            default:
                return -1;
        }
    }

    /**
     * Returns a new bitmap; createBitmap fits the rotated result, so a 90 or 270 rotation swaps
     * width and height.
     */
    private static Bitmap rotateImage(Bitmap bitmap, int degrees) {
        Log.d("My", "Rotate image to (degrees): " + degrees);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Doubles the sample size while both sides, halved once more, stay at or above 75 pixels;
     * integer division is used throughout.
     */
    private static int calculateSampleSize(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: no pixels are allocated, and only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 6;

        FileInputStream fis = (FileInputStream) context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(fis, null, options);
        } catch (Throwable e) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ignore) {
                }
            }
            throw e;
        }
        if (fis != null) {
            fis.close();
        }

        // Example: for 4000x3000, the halves at sample sizes 1 through 16 are 2000x1500 down to
        // 125x93, all at least 75. At 32 the half width is 62, so 32 is returned and the decode is
        // about 125x93. A failed decode leaves outWidth and outHeight at -1, giving 1.
        int sampleSize = 1;
        while (options.outWidth / sampleSize / 2 >= 75 && options.outHeight / sampleSize / 2 >= 75) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Same computation as the Uri overload, reading from a file.
     */
    private static int calculateSampleSize(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 6;

        FileInputStream fis = new FileInputStream(file);
        try {
            BitmapFactory.decodeStream(fis, null, options);
        } catch (Throwable e) {
            try { fis.close(); } catch (Throwable ignore) {}
            throw e;
        }
        fis.close();

        int sampleSize = 1;
        while (options.outWidth / sampleSize / 2 >= 75 && options.outHeight / sampleSize / 2 >= 75) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private BitmapUtils() {}
}
