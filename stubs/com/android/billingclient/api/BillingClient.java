// Stand-in for Play Billing's BillingClient: Play Billing is not served here; it answers product details from the store catalogue catalogue.csv beside this file (title, price, period) and answers unpaid (no purchases; a purchase flow can't start).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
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
        // Connects at once and calls onBillingSetupFinished with OK before returning, on the
        // calling thread. Play Billing binds its service and answers later. This stub never calls
        // onBillingServiceDisconnected.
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
        // Once connected, every feature counts as supported, unlike Play Billing, which answers
        // FEATURE_NOT_SUPPORTED for features it lacks.
        return result(BillingResponseCode.OK, "");
    }

    /** No purchase can be made here: the flow does not start. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available in this build.");
    }

    /** The catalogue line of that id and type (id, type, title, price, micros, currency, period), or null when the store does not sell it. */
    private static String[] entryOf(String productId, String productType) throws IOException {
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.csv")) {
            if (in == null) {
                return null;
            }
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] entry = line.trim().split(",", -1);
                if (!line.startsWith("#") && entry.length == 7 && entry[0].equals(productId) && entry[1].equals(productType)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /** A product's details as the store gives them: a subscription has one offer of one phase at its price and period. */
    private static ProductDetails detailsOf(String[] entry) throws JSONException {
        JSONObject phase = new JSONObject()
                .put("formattedPrice", entry[3])
                .put("priceAmountMicros", Long.parseLong(entry[4]))
                .put("priceCurrencyCode", entry[5]);
        JSONObject details = new JSONObject()
                .put("productId", entry[0])
                .put("type", entry[1])
                .put("title", entry[2])
                .put("name", entry[2]);
        if (ProductType.SUBS.equals(entry[1])) {
            phase.put("billingPeriod", entry[6]).put("billingCycleCount", 0);
            JSONObject offer = new JSONObject()
                    .put("offerIdToken", entry[0] + ":base")
                    .put("offerTags", new JSONArray())
                    .put("pricingPhases", new JSONArray().put(phase));
            details.put("subscriptionOfferDetails", new JSONArray().put(offer));
        } else {
            details.put("oneTimePurchaseOfferDetails", phase);
        }
        return new ProductDetails(details.toString());
    }

    /** The details of each asked product that the catalogue holds. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>());
            return;
        }
        ArrayList<ProductDetails> list = new ArrayList<>();
        try {
            for (QueryProductDetailsParams.Product product : params.productList()) {
                String[] entry = entryOf(product.productId(), product.productType());
                if (entry != null) {
                    list.add(detailsOf(entry));
                }
            }
        } catch (IOException | JSONException e) {
            responseListener.onProductDetailsResponse(result(BillingResponseCode.ERROR, e.toString()), new ArrayList<>());
            return;
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list);
    }

    /** The legacy details of each asked SKU that the catalogue holds. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), null);
            return;
        }
        ArrayList<SkuDetails> list = new ArrayList<>();
        try {
            for (String sku : params.skusList()) {
                String[] entry = entryOf(sku, params.skuType());
                if (entry != null) {
                    list.add(new SkuDetails(new JSONObject()
                            .put("productId", sku)
                            .put("type", params.skuType())
                            .put("title", entry[2])
                            .put("price", entry[3])
                            .put("price_amount_micros", Long.parseLong(entry[4]))
                            .put("price_currency_code", entry[5])
                            .put("subscriptionPeriod", entry[6])
                            .toString()));
                }
            }
        } catch (IOException | JSONException e) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.ERROR, e.toString()), null);
            return;
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list);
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

        /**
         * Does nothing, and build() does not require it. Play Billing's build() throws
         * IllegalArgumentException unless pending purchases were enabled.
         */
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
            // The listener is checked but not kept, so this client never calls onPurchasesUpdated.
            // Play Billing reports each purchase flow's outcome there.
            return new BillingClient();
        }
    }

    /**
     * Holds only the codes this stub gives. Play Billing's set has more, such as USER_CANCELED and
     * FEATURE_NOT_SUPPORTED.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ERROR = 6;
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
