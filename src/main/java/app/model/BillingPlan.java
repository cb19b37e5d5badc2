/*
 * Wraps one purchasable item from the Play Billing library, given as ProductDetails, SkuDetails or
 * both. Price, title, period and trial answers read ProductDetails first and fall back to
 * SkuDetails. Subscription answers use two views of pricing phases: getPricingPhase takes the last
 * phase of the first offer, while getPaidPricingPhase and the trial methods read the offer that
 * PlanSelector picks. That pick is made lazily on first use and then reused. String getters return
 * an empty string rather than null when neither source has a value.
 */
package app.model;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BillingPlan {
    public final ProductDetails product;
    public final SkuDetails skuDetails;
    /**
     * Holds the offer chosen by PlanSelector, computed on the first getValue and reused by every
     * later call.
     */
    public final Lazy lazyOffer;

    public BillingPlan() {
        this(null, null, 3);
    }

    /**
     * Default-argument bitmask: bit 1 forces product to null and bit 2 forces skuDetails to null,
     * so the no-argument constructor's 3 builds an empty plan.
     */
    public BillingPlan(ProductDetails product, SkuDetails skuDetails, int i) {
        product = (i & 1) != 0 ? null : product;
        skuDetails = (i & 2) != 0 ? null : skuDetails;
        this.product = product;
        this.skuDetails = skuDetails;
        // The selector keeps a reference to this plan and reads its product only when the lazy
        // value is first requested.
        this.lazyOffer = LazyKt.lazy(new PlanSelector(this));
    }

    /**
     * Price in micros from the last phase of the first offer, else the SKU price, else 0. Example:
     * first-offer phases priced [0, 4990000] yield 4990000.
     */
    public final long getPriceMicros() {
        long price;
        ProductDetails.PricingPhase phase = this.getPricingPhase();
        if(phase != null) {
            price = phase.getPriceAmountMicros();
        }
        else {
            SkuDetails sku = this.skuDetails;
            price = sku == null ? 0L : sku.getPriceAmountMicros();
        }
        return price;
    }
    
    /**
     * Ignores PlanSelector's choice. It takes the first subscription offer in list order and
     * returns that offer's last pricing phase. Returns null when there is no product, no offer, no
     * phase list or an empty one.
     */
    public final ProductDetails.PricingPhase getPricingPhase() {
        ProductDetails.SubscriptionOfferDetails firstOffer = null;

        List offers = this.product != null ? this.product.getSubscriptionOfferDetails() : null;
        if(offers != null) {
            firstOffer = (ProductDetails.SubscriptionOfferDetails)CollectionsKt.firstOrNull(offers);
        }
        if(firstOffer == null) {
            return null;
        }
        ProductDetails.PricingPhases pricingPhases = firstOffer.getPricingPhases();
        if(pricingPhases == null) {
            return null;
        }
        List phases = pricingPhases.getPricingPhaseList();
        return phases == null ? null : ((ProductDetails.PricingPhase)CollectionsKt.lastOrNull(phases));
    }

    public final String getPrice() {
        // Starts empty, so an "inapp" product without a one-time offer returns "" rather than
        // null.
        String s = "";
        String s1 = null;
        String productType = this.product == null ? null : this.product.getProductType();
        // One-time products use the one-time offer's formatted price. Everything else tries the
        // first offer's last phase, then the SKU price string.
        if(Intrinsics.areEqual(productType, "inapp")) {
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = this.product == null ? null : this.product.getOneTimePurchaseOfferDetails();
            if(oneTimeOffer != null) {
                s = oneTimeOffer.getFormattedPrice();
            }
            if(s == null) {
                return "";
            }
        }
        else {
            ProductDetails.PricingPhase phase = this.getPricingPhase();
            if(phase != null) {
                s1 = phase.getFormattedPrice();
                if(s1 != null) {
                    return s1;
                }
            }
            SkuDetails sku = this.skuDetails;
            if(sku != null) {
                s = sku.getPrice();
            }
            if(s == null) {
                return "";
            }
        }
        return s;
    }

    /**
     * Unlike getPrice, this reads the first paid phase of the selected offer, so a trial-then-paid
     * offer shows the paid amount. Falls back to the SKU price string, then to "".
     */
    public final String getFormattedPrice() {
        ProductDetails.PricingPhase phase = this.getPaidPricingPhase();
        String s = phase == null ? null : phase.getFormattedPrice();
        if(s == null) {
            SkuDetails sku = this.skuDetails;
            s = sku == null ? null : sku.getPrice();
            if(s == null) {
                return "";
            }
        }
        return s;
    }

    /**
     * Returns the trial length in whole days as a string, parsed as an ISO-8601 duration by
     * java.time.Duration. With a product, it uses the billing period of the selected offer's first
     * zero-priced phase.
     */
    public final String getFreeTrialDays() {
        String s = null;
        String s1 = "";
        String days;
        if(this.product != null) {
            try {
                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails)this.lazyOffer.getValue();
                ProductDetails.PricingPhases pricingPhases;
                List phases;
                ProductDetails.PricingPhase freePhase;
                if(offer != null && (pricingPhases = offer.getPricingPhases()) != null && (phases = pricingPhases.getPricingPhaseList()) != null) {
                    Iterator iterator = phases.iterator();
                    Object phase;
                    // A free trial is the phase priced at zero
                    do {
                        if(!iterator.hasNext()) {
                            phase = null;
                            break;
                        }
                        phase = iterator.next();
                    }
                    while(((ProductDetails.PricingPhase)phase).getPriceAmountMicros() != 0L);
                    freePhase = (ProductDetails.PricingPhase)phase;
                }
                else {
                    freePhase = null;
                }
                if(freePhase != null) {
                    s = freePhase.getBillingPeriod();
                }
                // Example: a period of "P7D" yields "7". A missing free phase leaves an empty
                // string, whose parse exception is caught below and becomes "0".
                days = String.valueOf(java.time.Duration.parse(s != null ? s : s1).toDays());
            }
            catch(Exception e) {
                days = String.valueOf(java.time.Duration.ZERO.toDays());
            }
        }
        else {
            // The SKU branch parses the free-trial period without a catch, so a parse exception
            // reaches the caller.
            SkuDetails sku = this.skuDetails;
            if(sku != null) {
                s = sku.getFreeTrialPeriod();
            }
            days = String.valueOf(java.time.Duration.parse(s != null ? s : s1).toDays());
        }
        return days;
    }


    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BillingPlan)) {
            return false;
        }
        // Plans are equal when both their ProductDetails and their SkuDetails compare equal, with
        // null matching null. The lazy offer is not compared.
        return Intrinsics.areEqual(this.product, ((BillingPlan)other).product) ? Intrinsics
                .areEqual(this.skuDetails, ((BillingPlan)other).skuDetails) : false;
    }

    /**
     * Uses the product name first. Otherwise, for a SKU, it uses the "name" entry of the SKU's
     * original JSON, falling back to the SKU title if that entry is absent or parsing throws.
     * Returns "" when there is neither a product name nor a SKU.
     */
    public final String getTitle() {
        String s1 = this.product == null ? null : this.product.getName();
        if(s1 == null) {
            SkuDetails sku = this.skuDetails;
            if(sku != null) {
                try {
                    Gson gson = new Gson();
                    // Parses the raw SKU JSON into a map, using the type returned by
                    // StringMapHolder.
                    Object parsed = gson.fromJson(sku.getOriginalJson(), new StringMapHolder().getType());
                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026>() {}.type\n            )");
                    // Prefer the "name" entry of the SKU JSON over its title
                    Object name = ((Map)parsed).get("name");
                    if(name != null) {
                        s1 = name.toString();
                        if(s1 == null) {
                            s1 = sku.getTitle();
                            Intrinsics.checkNotNullExpressionValue(s1, "title");
                        }
                    }
                    else {
                        s1 = sku.getTitle();
                        Intrinsics.checkNotNullExpressionValue(s1, "title");
                    }
                }
                catch(Exception e) {
                    s1 = sku.getTitle();
                    Intrinsics.checkNotNullExpressionValue(s1, "{\n            title\n        }");
                }
            }
            return s1 == null ? "" : s1;
        }
        return s1;
    }

    /**
     * Billing cycle count of the selected offer's first paid phase, else the SKU's introductory
     * price cycles, else 0.
     */
    public final int getIntroductoryPriceCycles() {
        int cycles;
        ProductDetails.PricingPhase phase = this.getPaidPricingPhase();
        if(phase != null) {
            cycles = phase.getBillingCycleCount();
        }
        else {
            SkuDetails sku = this.skuDetails;
            cycles = sku == null ? 0 : sku.getIntroductoryPriceCycles();
        }
        return cycles;
    }

    /**
     * Billing period string of the first paid phase, else the SKU subscription period, else "".
     */
    public final String getSubscriptionPeriod() {
        ProductDetails.PricingPhase phase = this.getPaidPricingPhase();
        String s = phase == null ? null : phase.getBillingPeriod();
        if(s == null) {
            SkuDetails sku = this.skuDetails;
            s = sku == null ? null : sku.getSubscriptionPeriod();
            if(s == null) {
                return "";
            }
        }
        return s;
    }

    @Override
    public int hashCode() {
        // Computes productHash · 31 + skuHash, with nulls counting as 0, matching the two fields
        // equals compares.
        int hash = (this.product == null ? 0 : this.product.hashCode()) * 0x1F;
        SkuDetails sku = this.skuDetails;
        return hash + (sku == null ? 0 : sku.hashCode());
    }

    /**
     * Compares the first paid phase of the selected offer with getPriceMicros, which reads the
     * last phase of the first offer. Example: if both are the same offer with phases [990000,
     * 4990000], then 990000 ≠ 4990000 and the result is true. Always false without a product.
     */
    public final boolean isPriceChanged() {
        if(this.product == null) {
            return false;
        }
        long price = 0L;

        ProductDetails.PricingPhase phase = this.getPaidPricingPhase();
        if(phase != null) {
            price = phase.getPriceAmountMicros();
        } else {
            SkuDetails sku = this.skuDetails;
            if (sku != null) {
                price = sku.getPriceAmountMicros();
            }
        }
        return price != this.getPriceMicros();
    }

    /**
     * Scans the selected offer's phases in list order and returns the first one with a price
     * strictly above zero, so free trial phases are skipped. Returns null when no offer was
     * selected or every phase is free.
     */
    public final ProductDetails.PricingPhase getPaidPricingPhase() {
        List phases = null;

        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails)this.lazyOffer.getValue();
        ProductDetails.PricingPhases pricingPhases = offer == null ? null : offer.getPricingPhases();
        if(pricingPhases != null) {
            phases = pricingPhases.getPricingPhaseList();
        }
        if(phases != null) {
            for(Object phase : phases) {
                if(((ProductDetails.PricingPhase)phase).getPriceAmountMicros() > 0L) {
                    return (ProductDetails.PricingPhase)phase;
                }
            }
        }
        return null;
    }

    /**
     * Product id from ProductDetails, else the SKU id, else "".
     */
    public final String getProductId() {
        String s = this.product == null ? null : this.product.getProductId();
        if(s == null) {
            SkuDetails sku = this.skuDetails;
            s = sku == null ? null : sku.getSku();
            if(s == null) {
                return "";
            }
        }
        return s;
    }

    /**
     * With phases from the selected offer, true when any phase costs 0. Without them, true when
     * the SKU reports a non-empty free-trial period. An empty phase list returns false without
     * consulting the SKU.
     */
    public final boolean hasFreeTrial() {
        List phases = null;

        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails)this.lazyOffer.getValue();
        ProductDetails.PricingPhases pricingPhases = offer == null ? null : offer.getPricingPhases();
        if(pricingPhases != null) {
            phases = pricingPhases.getPricingPhaseList();
        }
        if(phases == null) {
            SkuDetails sku = this.skuDetails;
            String s = sku == null ? null : sku.getFreeTrialPeriod();
            return !(s == null || s.length() == 0);
        }
        if(phases.isEmpty()) {
            return false;
        }
        Iterator iterator = phases.iterator();
        do {
            if(!iterator.hasNext()) {
                return false;
            }
        }
        while(((ProductDetails.PricingPhase)iterator.next()).getPriceAmountMicros() != 0L);
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BillingPlan(product=");
        builder.append(this.product);
        builder.append(", sku=");
        builder.append(this.skuDetails);
        builder.append(')');
        return builder.toString();
    }
}
