// Stand-in for Play Billing (Google library, not taken from Maven Central in this build): connects at once; it sells nothing, and lists only products and purchases a test adds.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<String> purchaseTypes = new ArrayList<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: offers the product to later product details queries. */
    public static synchronized void addProductForTest(ProductDetails product) {
        products.add(product);
    }

    /**
     * Test hook: the user now owns the purchase (listed by purchases queries of productType), and
     * every connected client's listener hears of it as a completed purchase.
     */
    public static void addPurchaseForTest(String productType, Purchase purchase) {
        List<BillingClient> clients;
        synchronized (BillingClient.class) {
            purchases.add(purchase);
            purchaseTypes.add(productType);
            clients = new ArrayList<>(connectedClients);
        }
        List<Purchase> updated = new ArrayList<>();
        updated.add(purchase);
        for (BillingClient client : clients) {
            if (client.purchasesUpdatedListener != null) {
                client.purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), updated);
            }
        }
    }

    /** Test hook: forgets every product, purchase and connection. */
    public static synchronized void resetForTest() {
        products.clear();
        purchases.clear();
        purchaseTypes.clear();
        connectedClients.clear();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    /**
     * Reports OK at once on the calling thread here; Play Billing reports later, once its service
     * connects.
     */
    public void startConnection(BillingClientStateListener listener) {
        synchronized (BillingClient.class) {
            ready = true;
            connectedClients.add(this);
        }
        listener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void endConnection() {
        synchronized (BillingClient.class) {
            ready = false;
            connectedClients.remove(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Answers on the calling thread before returning, as the purchases queries below do; Play
     * Billing answers asynchronously.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                for (ProductDetails product : products) {
                    if (product.getProductId().equals(wanted.productId)
                            && product.getProductType().equals(wanted.productType)) {
                        found.add(product);
                    }
                }
            }
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), found);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (int i = 0; i < purchases.size(); i++) {
                if (purchaseTypes.get(i).equals(productType)) {
                    owned.add(purchases.get(i));
                }
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.productType, listener);
    }

    /** There is no store to pay in: the flow ends as if the user cancelled it, and nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult cancelled = result(BillingResponseCode.USER_CANCELED);
        if (purchasesUpdatedListener != null) {
            // The listener hears of the cancel before this returns, and the result is
            // USER_CANCELED, where Play Billing returns OK once the purchase screen opens.
            purchasesUpdatedListener.onPurchasesUpdated(cancelled, null);
        }
        return cancelled;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int responseCode = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledge();
                    responseCode = BillingResponseCode.OK;
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(result(responseCode));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Has no effect here; Play Billing's build throws if this was never called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with a null listener too, where Play Billing throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }
}
