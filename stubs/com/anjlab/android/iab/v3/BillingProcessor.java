// Stand-in for com.anjlab.android.iab.v3.BillingProcessor (android-inapp-billing-v3).
// Billing is not rebuilt: it answers unpaid (owns nothing; every purchase fails with onBillingError).
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;
import java.util.List;

public class BillingProcessor {
    /** Error code passed to onBillingError when a purchase is refused. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        mainHandler.post(() -> {
            if (this.handler != null) this.handler.onBillingInitialized();
        });
    }

    /** Nothing is ever owned. */
    public List<String> listOwnedProducts() {
        return Collections.emptyList();
    }

    /** A purchase never succeeds: posts onBillingError on the main looper and returns false. */
    public boolean purchase(Activity activity, String productId) {
        mainHandler.post(() -> {
            if (handler != null) {
                handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                        new IllegalStateException("Billing unavailable: cannot purchase " + productId));
            }
        });
        return false;
    }
}
