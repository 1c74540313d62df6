/*
 * Keeps one BillingClient for the process and the two subscription details fetched through it,
 * which other code reads from these fields. connect builds the client on first use, with a
 * PurchaseHandler as its purchase listener, and passes each setup result to BillingQueryHelper.
 * onProductsFetched sorts a fetched list into weeklyProduct and trialProduct by product id and
 * then runs the caller's callable.
 */
package billing

import android.app.Activity
import android.util.Log
import app.premium.BillingQueryHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.concurrent.Callable

/**
 * The app's one billing connection and the two subscription products it offers: weekly
 * ("weekly.ss.three") and weekly with a free trial ("weekly.trial.ss.three").
 */
object BillingConnection {
    @JvmField var client: BillingClient? = null
    @JvmField var weeklyProduct: ProductDetails? = null
    @JvmField var trialProduct: ProductDetails? = null

    /**
     * Creates the client if needed and connects. Once set up, purchases and product details are
     * queried, and onReady is called after the products have been examined.
     */
    @JvmStatic
    fun connect(activity: Activity, onReady: Callable<*>) {
        // An existing client is reused, so the PurchaseHandler built with the first activity stays
        // the listener for later connects.
        val billingClient = client ?: BillingClient.newBuilder(activity)
            .setListener(PurchaseHandler(activity))
            .enablePendingPurchases()
            .build()
        client = billingClient
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The setup result is passed on unchecked, whether setup succeeded or not.
                BillingQueryHelper(activity, onReady).queryBillingProducts(billingResult)
            }

            // Nothing is retried on disconnection; only a later connect call starts the connection
            // again.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    @JvmStatic
    fun product(productId: String): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

    fun onProductsFetched(products: List<ProductDetails?>, callable: Callable<*>) {
        // A later entry with the same id replaces an earlier one. A field set in an earlier call
        // stays set when this list lacks that id.
        for (product in products) {
            // A null product or a product without an id is skipped.
            val sku = product?.productId
            if (sku != null) {
                // The hash only narrows the choice; the string comparison below rules out a
                // different id with the same hash.
                when (sku.hashCode()) {
                    -310822539 -> if (sku == "weekly.trial.ss.three") {
                        trialProduct = product
                    }

                    -527119523 -> if (sku == "weekly.ss.three") {
                        weeklyProduct = product
                    }
                }
            }

            Log.i("TAG2354", "fetchIAPProducts 00: ${weeklyProduct}")
            Log.i("TAG2354", "fetchIAPProducts 01: ${trialProduct}")
        }

        try {
            // Runs once, after every product has been examined; its exceptions are printed and not
            // rethrown.
            callable.call()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
