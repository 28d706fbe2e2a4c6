// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions, runtime permissions as
// RxJava streams), which no package registry serves. It checks with ContextCompat.checkSelfPermission
// and asks with ActivityCompat.requestPermissions. The result callback goes to the activity, not here:
// the system's permission dialog pauses the screen, so the answer is read with checkSelfPermission
// when the fragment resumes after that pause.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once: true when every permission is granted. Already granted permissions answer at once.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            ActivityCompat.requestPermissions(fragment.requireActivity(), permissions, REQUEST_CODE);
            final boolean[] paused = {false};
            final LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    paused[0] = true;
                } else if (event == Lifecycle.Event.ON_RESUME && paused[0]) {
                    emitter.onNext(allGranted(permissions));
                    emitter.onComplete();
                }
            };
            fragment.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> fragment.getLifecycle().removeObserver(observer));
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }
}
