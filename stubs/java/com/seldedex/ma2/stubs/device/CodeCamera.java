/*
 * CodeCamera: a stand-in for the device camera and its code detector, which Robolectric does not
 * have. The code it "sees" is the static field code (a test sets it) or, when that is null, the
 * system property ma2.camera.code; start() hands that code to the listener once, on the main
 * thread, and sees nothing when neither is set.
 */
package com.seldedex.ma2.stubs.device;

import android.view.View;

public final class CodeCamera {

    public static volatile String code;

    public interface Listener {
        void onCodeRead(String code);
    }

    private CodeCamera() {
    }

    /** Starts "filming" into preview. */
    public static void start(View preview, Listener listener) {
        String seen = code != null ? code : System.getProperty("ma2.camera.code");
        if (seen != null) {
            preview.post(() -> listener.onCodeRead(seen));
        }
    }
}
