/*
 * Runs the billing queries once a billing setup result reports success. It asks the shared
 * BillingConnection client for current subscription purchases, which go to a PurchaseHandler built
 * on the activity. It also requests details for two fixed products, and the fetched list goes with
 * productsCallback to BillingConnection.onProductsFetched. Both queries are asynchronous and sent
 * back to back, and nothing here orders their results.
 */
package app.premium

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import billing.BillingConnection
import billing.PurchaseHandler
import java.util.concurrent.Callable

internal class BillingQueryHelper(
    private val context: Activity,
    private val productsCallback: Callable<*>
) {

    /**
     * Any response code other than OK does nothing, so no query is sent and no callback runs.
     */
    fun queryBillingProducts(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases(BillingClient.ProductType.SUBS)
            queryProductDetails(
                listOf(
                    BillingConnection.product("weekly.ss.three"),
                    BillingConnection.product("weekly.trial.ss.three"),
                )
            )
        }
    }

    private fun queryProductDetails(list: List<QueryProductDetailsParams.Product>) {
        val params = QueryProductDetailsParams.newBuilder().setProductList(list).build()
        // When there is no client, no query is sent and productsCallback is never called.
        BillingConnection.client?.queryProductDetailsAsync(params) { _, products ->
            BillingConnection.onProductsFetched(products, productsCallback)
        }
    }

    /**
     * The expression body yields null when BillingConnection.client is null, and then the
     * PurchaseHandler is never invoked.
     */
    private fun queryPurchases(productType: String) =
        BillingConnection.client?.queryPurchasesAsync(productType, PurchaseHandler(context))
}
