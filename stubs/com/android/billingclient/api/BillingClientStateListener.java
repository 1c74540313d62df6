// Stand-in for Play Billing (Google library, not taken from Maven Central in this build): the answer to a connection request.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
