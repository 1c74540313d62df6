/*
 * Reads only the first subscription offer of a product. Its pricing phases come in order, so the
 * first phase is a trial or intro price and the last is the price that recurs. With one phase,
 * both texts come from that phase. Purchases go through BillingConnection.client, and nothing
 * opens while it is null.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

/**
 * The paywalls' use of a subscription product: starting its purchase and the price texts shown
 * for it. A product with no offer gives empty texts, and its purchase is not started.
 */
object Subscriptions {

    /** Opens the store's purchase flow for the product's first offer. */
    @JvmStatic
    fun launchPurchase(activity: Activity, product: ProductDetails) {
        // The offer token selects which offer the store sells, so the first listed offer is the
        // one bought.
        val offer = product.subscriptionOfferDetails?.firstOrNull() ?: return
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            )
            .build()
        BillingConnection.client?.launchBillingFlow(activity, params)
    }

    private fun phases(product: ProductDetails?): List<ProductDetails.PricingPhase> =
        product?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: emptyList()

    /** The price charged every period once any offer is over (the last phase). */
    @JvmStatic
    fun recurringPrice(product: ProductDetails?): String = phases(product).lastOrNull()?.formattedPrice ?: ""

    /** The price of the first phase: the offer price, or the regular one when there is no offer. */
    @JvmStatic
    fun offerPrice(product: ProductDetails?): String = phases(product).firstOrNull()?.formattedPrice ?: ""

    /** Length of the first phase (the free trial or the offer), e.g. "3 days" for P3D. */
    @JvmStatic
    fun offerPeriod(product: ProductDetails?): String = periodText(phases(product).firstOrNull()?.billingPeriod)

    /** "<price> / <period>" of the recurring phase, for the continue button. */
    @JvmStatic
    fun recurringText(product: ProductDetails?): String {
        val last = phases(product).lastOrNull() ?: return ""
        return last.formattedPrice + " / " + periodText(last.billingPeriod)
    }

    /** An ISO 8601 period such as P1W or P3D as words ("1 week", "3 days"). */
    @JvmStatic
    fun periodText(period: String?): String {
        // matchEntire needs the whole string: "P1W" gives 1 and "W", while "P1Y2M" or "PT5H" match
        // nothing and give "".
        val match = period?.let { Regex("P(\\d+)([DWMY])").matchEntire(it) } ?: return ""
        // More digits than an Int holds make toInt throw NumberFormatException.
        val count = match.groupValues[1].toInt()
        // Only "Y" reaches else, since the pattern admits D, W, M or Y.
        val unit = when (match.groupValues[2]) {
            "D" -> "day"
            "W" -> "week"
            "M" -> "month"
            else -> "year"
        }
        // Any count but 1 adds an s: 3 gives "3 days", 0 gives "0 days".
        return "$count $unit" + if (count == 1) "" else "s"
    }
}
