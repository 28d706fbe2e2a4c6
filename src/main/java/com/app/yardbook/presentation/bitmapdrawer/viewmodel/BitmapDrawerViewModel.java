package com.app.yardbook.presentation.bitmapdrawer.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;

import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.presentation.bitmapdrawer.event.BitmapDrawerImageSavedBeforeSharingEvent;
import com.app.yardbook.presentation.bitmapdrawer.event.BitmapDrawerImageSavedEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.utils.BitmapUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves a drawing as a JPEG file and tells the editor where it is, to close it or to share it.
 */
public class BitmapDrawerViewModel extends BaseViewModel {

    private final EventBus eventBus;

    public BitmapDrawerViewModel(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void saveDrawing(Context context, Bitmap bitmap) {
        String path = LocalFileStorage.createTemporaryJpgFile(context).getAbsolutePath();
        disposables.add(BitmapUtils.saveBitmap(bitmap, path)
                .subscribe(file -> eventBus.post(new BitmapDrawerImageSavedEvent(file.getAbsolutePath())),
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    public void saveDrawingBeforeSharing(Context context, Bitmap bitmap) {
        String path = LocalFileStorage.createTemporaryJpgFile(context).getAbsolutePath();
        disposables.add(BitmapUtils.saveBitmap(bitmap, path)
                .subscribe(file -> eventBus.post(new BitmapDrawerImageSavedBeforeSharingEvent(file.getAbsolutePath())),
                        e -> eventBus.post(new ErrorEvent(e))));
    }
}
