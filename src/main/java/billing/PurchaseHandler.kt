/*
 * Serves as the client's purchase-update listener and as a purchase-query listener, and both paths
 * write the "app_purchased" preference. A query response can set the flag either way, while an
 * update only ever sets it to true.
 */
package billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import preferences.AppPreferences

/**
 * Keeps "app_purchased" in step with the store: true only while a subscription purchase is
 * completed (PURCHASED), false when the store lists none. A new completed purchase is
 * acknowledged.
 */
class PurchaseHandler(private val context: Context) : PurchasesResponseListener, PurchasesUpdatedListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // With an OK response, an empty list or one holding only pending purchases gives
            // false; any other response code leaves the flag as it was.
            save(purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                save(true)
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // The acknowledgement's result is ignored, and with no client set it is not
                    // sent.
                    BillingConnection.client?.acknowledgePurchase(params) { }
                }
            }
        }
    }

    private fun save(purchased: Boolean) {
        // The shared AppPreferences is used when present; apply writes in the background without
        // blocking the caller.
        val prefs = (AppPreferences.instance ?: AppPreferences(context)).prefs
        prefs.edit().putBoolean("app_purchased", purchased).apply()
    }
}
