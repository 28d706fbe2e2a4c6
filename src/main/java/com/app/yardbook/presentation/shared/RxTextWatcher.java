package com.app.yardbook.presentation.shared;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;

public class RxTextWatcher {
    /**
     * Each subscription adds its own TextWatcher, removed again on dispose, and nothing is emitted
     * until the first edit.
     * Every edit emits the text with surrounding whitespace trimmed, so input of only spaces emits
     * an empty string.
     */
    public static Observable<String> from(final EditText editText) {
        return Observable.create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    emitter.onNext(charSequence.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable editable) { }
            };
            editText.addTextChangedListener(watcher);
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        });
    }
}
