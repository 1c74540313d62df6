package app.premium

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import app.callbacks.TaskCallbackAdapter
import billing.PurchaseHandler
import java.util.concurrent.Callable
import kotlin.jvm.internal.j_2

/**
 * Starts the subscription queries after billing setup. Product details are handed to
 * productsCallback.
 */
internal class BillingQueryHelper(
    private val context: Activity,
    private val productsCallback: Callable<*>
) {

    /**
     * Any response code other than OK does nothing and is not retried.
     */
    fun queryBillingProducts(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Both queries are async, so their results may arrive in either order.
            queryPurchases(BillingClient.ProductType.SUBS)
            queryProductDetails(
                listOf(
                    j_2.z("weekly.ss.three"),
                    j_2.z("weekly.trial.ss.three"),
                )
            )
        }
    }

    private fun queryProductDetails(list: List<QueryProductDetailsParams.Product>) {
        val params = QueryProductDetailsParams.newBuilder().setProductList(list).build()
        // When j_2.b is null, no query is sent and productsCallback is never called.
        j_2.b?.queryProductDetailsAsync(params, TaskCallbackAdapter(productsCallback))
    }

    private fun queryPurchases(productType: String) =
        j_2.b?.queryPurchasesAsync(productType, PurchaseHandler(context))
}
