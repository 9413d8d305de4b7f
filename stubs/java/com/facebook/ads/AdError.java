/* Stand-in for Facebook Audience Network's AdError: see Ad. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    /** Reports a load as no fill later on the main thread, to the listener the ad has by then. */
    static void postNoFill(final Ad ad, final Supplier<? extends AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener.get() != null) {
                    listener.get().onError(ad, NO_FILL);
                }
            }
        });
    }
}
