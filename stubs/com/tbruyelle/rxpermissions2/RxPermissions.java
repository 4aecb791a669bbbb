// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which the registry does not serve. It asks
// Android: a permission already held is reported at once; the others are requested from the user
// through a headless fragment of the activity, and each answer is emitted when the system gives it.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Permission for each name, in order, then completes. Subscribe on the main thread. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Permission> held = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                    held.add(new Permission(name, true, false));
                } else {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                return Observable.fromIterable(held);
            }
            return Observable.fromIterable(held).concatWith(fragment().request(missing.toArray(new String[0])));
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answers to its own permission requests. */
    public static class PermissionsFragment extends Fragment {
        private final Map<Integer, ReplaySubject<Permission>> pending = new HashMap<>();
        private final Map<Integer, String[]> names = new HashMap<>();
        private int nextRequestCode = 1;

        Observable<Permission> request(String[] permissions) {
            int requestCode = nextRequestCode++;
            ReplaySubject<Permission> answers = ReplaySubject.create();
            pending.put(requestCode, answers);
            names.put(requestCode, permissions);
            requestPermissions(permissions, requestCode);
            return answers;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ReplaySubject<Permission> answers = pending.remove(requestCode);
            String[] requested = names.remove(requestCode);
            if (answers == null) {
                return;
            }
            // An interrupted request comes back with empty arrays: every permission stays denied.
            for (String name : requested) {
                boolean granted = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(name)) {
                        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                answers.onNext(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
            }
            answers.onComplete();
        }
    }
}
