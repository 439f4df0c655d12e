// Stand-in for com.anjlab.android.iab.v3.PurchaseInfo (android-inapp-billing-v3):
// details of a purchase; billing is not rebuilt, so the app never receives one.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final String responseData;
    public final String signature;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
    }
}
