// Stand-in for Play Billing's BillingClient: Play Billing is not served here, so it answers unpaid (no products, no purchases; a purchase flow can't start).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Purchases that only a test puts here (through addPurchaseForTest), keyed by product type. */
    private static final List<Object[]> testPurchases = new ArrayList<>();

    private boolean ready;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests only: the purchases query of the given type will report this purchase. */
    public static synchronized void addPurchaseForTest(String productType, Purchase purchase) {
        testPurchases.add(new Object[]{productType, purchase});
    }

    /** For tests only: forgets every purchase added by addPurchaseForTest. */
    public static synchronized void clearPurchasesForTest() {
        testPurchases.clear();
    }

    private static synchronized List<Purchase> purchasesOfType(String productType) {
        ArrayList<Purchase> list = new ArrayList<>();
        for (Object[] entry : testPurchases) {
            if (entry[0].equals(productType)) {
                list.add((Purchase) entry[1]);
            }
        }
        return list;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        return result(BillingResponseCode.OK, "");
    }

    /** No purchase can be made here: the flow does not start. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available in this build.");
    }

    /** No product is on sale here: the list is empty. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>());
            return;
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    /** No SKU is on sale here: the list is empty. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), null);
            return;
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    /** The user owns nothing, unless a test added a purchase. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>());
            return;
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchasesOfType(productType));
    }

    /** Only a purchase that the user owns can be acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."));
            return;
        }
        synchronized (BillingClient.class) {
            for (Object[] entry : testPurchases) {
                if (((Purchase) entry[1]).getPurchaseToken().equals(params.getPurchaseToken())) {
                    responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                    return;
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned."));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient();
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface FeatureType {
        String PRODUCT_DETAILS = "fff";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
