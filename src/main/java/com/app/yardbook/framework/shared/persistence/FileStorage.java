package com.app.yardbook.framework.shared.persistence;

import android.net.Uri;

import io.reactivex.Observable;

import java.io.File;

/**
 * Copies picked or captured content (by its Uri) into the app's own files.
 */
public interface FileStorage {

    Observable<File> saveImageUri(Uri uri);

    Observable<File> saveFileUri(Uri uri);

    Observable<File> getImageFileFromUri(Uri uri);
}
