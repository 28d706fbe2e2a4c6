package com.app.yardbook.presentation.bitmapdrawer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.yardbook.Injection;
import com.app.yardbook.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModel;

/**
 * Builds the drawing editor's view model.
 */
class BitmapDrawerInjection {

    private BitmapDrawerInjection() {
    }

    static ViewModelProvider.Factory provideViewModelFactory(Context context) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return modelClass.cast(new BitmapDrawerViewModel(Injection.provideEventBus()));
            }
        };
    }
}
