// Stand-in for Play Billing (Google library, not taken from Maven Central in this build): hears purchases made or failed in a billing flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
