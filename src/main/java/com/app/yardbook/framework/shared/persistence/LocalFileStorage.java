/*
 * Copies images and documents given as Uris into the app's external files area and checks their
 * type and size. Static helpers name timestamped jpg files in the images folder and wrap files in
 * FileProvider content Uris. The instance methods turn a Uri into a File inside an Observable.
 * saveImageUri and saveFileUri do their work on the io scheduler and deliver on the main thread,
 * while getImageFileFromUri leaves threading to the subscriber. A file that breaks a size rule is
 * deleted before the error is emitted.
 */
package com.app.yardbook.framework.shared.persistence;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.app.yardbook.R;
import com.app.yardbook.consts.Consts;
import com.app.yardbook.utils.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class LocalFileStorage implements FileStorage {

    private static final String TAG = LocalFileStorage.class.getSimpleName();

    private static final String DIRECTORY_IMAGES = "images";

    private static final String DIRECTORY_DOCS = "docs";

    /**
     * 20 MiB, or 20971520 bytes; the product fits in int before it is widened to long.
     */
    private static final long MAX_FILE_SIZE = 20 * 1024 * 1024;  // 20mb

    /**
     * Jpg attachments above this 5242880-byte limit are shrunk rather than rejected in
     * saveFileUri.
     */
    private static final long MAX_JPG_FILE_SIZE = 5 * 1024 * 1024;  // 5mb

    private enum DirectoryType {
        IMAGES, DOCS;
    }

    /**
     * Provides a FileProvider content Uri for a new temporary jpg file
     */
    public static Uri createJpgUri(Context context) {
        File imageFile = createTemporaryJpgFile(context);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
    }

    /**
     * Uses the same package-name-plus-".fileprovider" authority as the overload above, so both
     * kinds of Uri go through one FileProvider entry.
     */
    public static Uri createJpgUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Needs for saving taken images to temporary file
     */
    public static File createTemporaryJpgFile(Context context) {
        // Create an image file name
        String timeStamp = DateTimeFormat.forPattern("yyyyMMdd_HHmmss").print(DateTime.now());
        // The pattern has second precision, so two calls in the same second produce the same name
        // and therefore the same File.
        String imageFileName = "IMG_" + timeStamp + ".jpg";
        // Only the File object is built; nothing is created on disk here.
        return new File(getRootDir(context, DirectoryType.IMAGES), imageFileName);
    }

    private static File getRootDir(Context context, DirectoryType directoryType) {
        switch (directoryType) {
            case IMAGES:
                return context.getExternalFilesDir(DIRECTORY_IMAGES);
            case DOCS:
                return context.getExternalFilesDir(DIRECTORY_DOCS);
            default:
                // Unreachable with the two current enum values; a new value needs its own case.
                throw new IllegalStateException("Unsupported directory type");
        }
    }

    private Context context;

    public LocalFileStorage(Context context) {
        this.context = context;
    }

    @Override
    public Observable<File> saveImageUri(final Uri uri) {
        // Resource strings are read when this method is called, not later on the io thread inside
        // the callable.
        final String messageErrorFileSizeExceeded = context.getString(R.string.file_size_not_exceed);
        return Observable.fromCallable(() -> {
            File savedImageFile = BitmapUtils.saveJpg(context, uri);
            // Only the 20 MiB general limit applies here; the 5 MiB jpg limit is used only by
            // saveFileUri.
            if (isFileSizeExceeded(savedImageFile)) {
                savedImageFile.delete();
                throw new IllegalStateException(messageErrorFileSizeExceeded);
            }

            return savedImageFile;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<File> saveFileUri(final Uri uri) {
        final String messageErrorAttachmentFileFormatForbidden = context.getString(R.string.message_attachment_file_format_not_allowed);
        final String messageErrorFileSizeExceeded = context.getString(R.string.file_size_not_exceed);

        return Observable.<File>fromCallable(() -> {
            String fileName = getFileNameFromUri(uri);
            if (fileName == null) {
                // A scheme other than file or content gives a null name and ends up here.
                throw new IOException("Scheme " + uri.getScheme() + " is not supported");

            } else {
                // Keep only the last path segment so the name cannot leave the docs directory
                File file = new File(getRootDir(context, DirectoryType.DOCS), new File(fileName).getName());
                // The format is checked before anything is written, so a rejected name leaves no
                // file behind. An empty display name gives no extension and is rejected too.
                if (!isFileFormatAllowed(file)) {
                    throw new IllegalStateException(messageErrorAttachmentFileFormatForbidden);
                }

                ContentResolver contentResolver = context.getContentResolver();
                InputStream inputStream = contentResolver.openInputStream(uri);

                // try-with-resources closes the output stream, and the finally block closes the
                // input stream even if the copy fails. An existing docs file with the same name is
                // overwritten.
                try (OutputStream outputStream = new FileOutputStream(file)) {
                    copyFile(inputStream, outputStream);

                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }

                // Order matters: a jpg over 5 MiB is passed to reduceJpgFileSize and skips the 20
                // MiB check. An 8 MiB jpg is reduced, an 8 MiB file of another allowed format is
                // returned unchanged, and a 25 MiB one is deleted with an error.
                if (isJpgFileFormat(file) && file.length() > MAX_JPG_FILE_SIZE) {
                    return BitmapUtils.reduceJpgFileSize(file);

                } else if (isFileSizeExceeded(file)) {
                    file.delete();
                    throw new IllegalStateException(messageErrorFileSizeExceeded);

                } else {
                    return file;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<File> getImageFileFromUri(final Uri uri) {
        // There is no subscribeOn or observeOn here, so the lookup and the reduction run on
        // whichever thread subscribes.
        return Observable.fromCallable(() -> {
            // Only the text after the last '/' of the Uri path is kept and looked up in the images
            // directory. A path ending in /IMG_x.jpg resolves to images/IMG_x.jpg.
            String fileName = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
            File file = new File(getRootDir(context, DirectoryType.IMAGES), fileName);
            if (!file.exists()) {
                throw new FileNotFoundException();
            } else {
                return BitmapUtils.reduceJpgFileSize(file);
            }
        });
    }

    private String getFileNameFromUri(Uri uri) {
        String scheme = uri.getScheme();
        String uriFileName = null;

        switch (scheme) {
            case "file":
                String path = uri.getPath();
                // The kept name still starts with the separator, so /a/b.pdf gives /b.pdf;
                // saveFileUri strips that with File.getName().
                uriFileName = path.substring(path.lastIndexOf(File.separator));
                break;

            case "content":
                uriFileName = getUriDisplayName(uri);
                break;

            default:
                break;
        }

        return uriFileName;
    }

    private String getUriDisplayName(Uri uri) {
        // Stays empty when the query returns no cursor or no row.
        String displayName = "";

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Note it's called "Display Name".  This is provider-specific, and might not match the actual filename
                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return displayName;
    }

    /**
     * Gives false for null or for a file that does not exist, so only an existing file over 20 MiB
     * counts.
     */
    private boolean isFileSizeExceeded(File file) {
        return file != null && file.exists() && file.length() > MAX_FILE_SIZE;
    }

    private boolean isFileFormatAllowed(File file) {
        boolean allowed = false;

        if (file != null) {
            String fileExtension = getFileExtensionLowerCased(file);

            // The extension is compared in lower case, so an entry in the list that is not lower
            // case never matches.
            if (fileExtension != null && Consts.ALLOWED_FILE_FORMATS.contains(fileExtension)) {
                allowed = true;
            }
        }

        return allowed;
    }

    private boolean isJpgFileFormat(File file) {
        boolean jpgFileFormatMatched = false;

        if (file != null) {
            String fileExtension = getFileExtensionLowerCased(file);

            if (fileExtension != null && ("jpg".equals(fileExtension) || "jpeg".equals(fileExtension))) {
                jpgFileFormatMatched = true;
            }
        }

        return jpgFileFormatMatched;
    }

    private String getFileExtensionLowerCased(File file) {
        String fileExtension = null;

        if (file != null) {
            String fileName = file.getName();
            int i = fileName.lastIndexOf('.');

            // Needs a dot that is not the last character: report.PDF gives pdf, "name." and noext
            // give null, and .hidden gives hidden.
            if (i > -1 && i < fileName.length() - 1) {
                fileExtension = fileName.substring(i + 1).toLowerCase();
            }
        }

        return fileExtension;
    }

    private void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Reads up to 1024 bytes at a time and writes only the bytes actually read, until read
        // returns -1 at end of stream. Neither stream is closed here.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
    }
}
