/*
 * Wraps a CheckBox's checked-change listener as an Observable that emits each new checked state
 * and removes the listener when disposed.
 */
package com.app.yardbook.presentation.shared.model;

import android.widget.CheckBox;

import io.reactivex.Observable;

public class RxCheckedChangeObservable {

    public static Observable<Boolean> from(final CheckBox view) {
        return Observable.create(emitter -> {
            view.setOnCheckedChangeListener((__, isChecked) -> emitter.onNext(isChecked));
            emitter.setCancellable(() -> view.setOnCheckedChangeListener(null));
        });
    }
}
