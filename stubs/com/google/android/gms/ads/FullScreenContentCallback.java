// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK):
// told when a full-screen ad closes; the default does nothing.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
