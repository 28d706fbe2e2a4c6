/*
 * Static builders for three system Intents: a camera capture into a Uri the caller gives, picking
 * an image from the shared image collection, and picking any openable file. Each call returns a
 * new Intent, and the private constructor blocks instantiation.
 */
package com.app.yardbook.presentation.shared.factory;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Intents for the camera, the gallery and the file picker.
 */
public class IntentFactory {

    /**
     * The camera writes the photo to output.
     */
    public static Intent takePhotoIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app read and write the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent pickFromGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    public static Intent pickFileIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    private IntentFactory() {
    }
}
