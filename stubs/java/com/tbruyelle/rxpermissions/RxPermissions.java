// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxPermissions, RxJava 1 line, not served by any
// registry): asks for runtime permissions through the activity and emits whether all were granted.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsRequests";

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** The context must be the asking FragmentActivity when a permission is not yet granted. */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            return Observable.just(true);
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment.ask(permissions);
    }

    /** Headless fragment: the activity hands the result of its request to it. */
    public static class RequestFragment extends Fragment {

        private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
        private int nextCode = 1;

        Observable<Boolean> ask(String[] permissions) {
            int code = nextCode;
            nextCode = nextCode % 0xff + 1;
            PublishSubject<Boolean> result = PublishSubject.create();
            pending.put(code, result);
            requestPermissions(permissions, code);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Boolean> result = pending.get(requestCode);
            if (result == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty result means the request was interrupted: nothing was granted.
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
