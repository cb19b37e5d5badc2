package app.model;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.util.LazyUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import yj.t_2;

/**
 * A plan backed by either a product record or a SkuDetails. Every getter prefers the product and
 * falls back to the SKU.
 */
public final class BillingPlan {
    public final com.android.billingclient.api.d_2 product;
    public final SkuDetails skuDetails;
    public final Lazy lazyOffer;

    public BillingPlan() {
        // A mask of 3 discards both arguments, so this is an empty plan.
        this(null, null, 3);
    }

    public BillingPlan(com.android.billingclient.api.d_2 product, SkuDetails skuDetails, int i) {
        // Bit 1 clears the product and bit 2 clears the SKU. A caller must pass 0 to keep both.
        product = (i & 1) != 0 ? null : product;
        skuDetails = (i & 2) != 0 ? null : skuDetails;
        this.product = product;
        this.skuDetails = skuDetails;
        // The offer is chosen once and cached, so later changes to the product's offer list are
        // not picked up.
        this.lazyOffer = LazyUtils.lazyOf(new PlanSelector(this));
    }

    /**
     * Reads the first phase of the first offer, not the lazily chosen offer. The result is 0 when
     * neither source exists.
     */
    public final long getPriceMicros() {
        long price;
        com.android.billingclient.api.d_2.b_2 phase = this.getPricingPhase();
        if(phase != null) {
            price = phase.b;
        }
        else {
            SkuDetails sku = this.skuDetails;
            price = sku == null ? 0L : sku.b.optLong("price_amount_micros");
        }
        return price;
    }
    
    public final com.android.billingclient.api.d_2.b_2 getPricingPhase() {
        com.android.billingclient.api.d_2.d_3 firstOffer = null;

        ArrayList offers = this.product != null ? this.product.i : null;
        if(offers != null) {
            firstOffer = (com.android.billingclient.api.d_2.d_3)t_2.d0(offers);
        }
        if(firstOffer == null) {
            return null;
        }
        com.android.billingclient.api.d_2.c_2 pricingPhases = firstOffer.b;
        if(pricingPhases == null) {
            return null;
        }
        ArrayList phases = pricingPhases.a;
        // The last phase of the first offer, or null when there is no product, offer or phase
        // list.
        return phases == null ? null : ((com.android.billingclient.api.d_2.b_2)t_2.V(phases));
    }

    public final String getPrice() {
        String s = "";
        String s1 = null;
        String productType = this.product == null ? null : this.product.d;
        // One-time purchases read their one-time offer. Subscriptions read the phase price, then
        // the SKU price.
        if(Intrinsics.areEqual(productType, "inapp")) {
            com.android.billingclient.api.d_2.a_2 oneTimeOffer = this.product == null ? null : this.product.a();
            if(oneTimeOffer != null) {
                s = oneTimeOffer.a;
            }
            if(s == null) {
                return "";
            }
        }
        else {
            com.android.billingclient.api.d_2.b_2 phase = this.getPricingPhase();
            if(phase != null) {
                s1 = phase.a;
                if(s1 != null) {
                    return s1;
                }
            }
            SkuDetails sku = this.skuDetails;
            if(sku != null) {
                s = sku.b.optString("price");
            }
            if(s == null) {
                return "";
            }
        }
        return s;
    }

    /**
     * Unlike getPrice, this reads the first paid phase of the chosen offer.
     */
    public final String getFormattedPrice() {
        com.android.billingclient.api.d_2.b_2 phase = this.getPaidPricingPhase();
        String s = phase == null ? null : phase.a;
        if(s == null) {
            SkuDetails sku = this.skuDetails;
            s = sku == null ? null : sku.b.optString("price");
            if(s == null) {
                return "";
            }
        }
        return s;
    }

    public final String getFreeTrialDays() {
        String s = null;
        String s1 = "";
        String days;
        if(this.product != null) {
            try {
                com.android.billingclient.api.d_2.d_3 offer = (com.android.billingclient.api.d_2.d_3)this.lazyOffer.getValue();
                com.android.billingclient.api.d_2.c_2 pricingPhases;
                ArrayList phases;
                com.android.billingclient.api.d_2.b_2 freePhase;
                // Any exception, including from the lazy selection or from parsing, gives 0 days.
                if(offer != null && (pricingPhases = offer.b) != null && (phases = pricingPhases.a) != null) {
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
                    while(((com.android.billingclient.api.d_2.b_2)phase).b != 0L);
                    freePhase = (com.android.billingclient.api.d_2.b_2)phase;
                }
                else {
                    freePhase = null;
                }
                if(freePhase != null) {
                    s = freePhase.d;
                }
                // The period string is parsed into a duration and converted to whole days.
                days = String.valueOf(zm.b_2.h(zm.b_2.a_2.a(s != null ? s : s1), zm.d_2.DAYS));
            }
            catch(Exception e) {
                days = String.valueOf(zm.b_2.h(0L, zm.d_2.DAYS));
            }
        }
        else {
            SkuDetails sku = this.skuDetails;
            if(sku != null) {
                s = sku.b.optString("freeTrialPeriod");
            }
            days = String.valueOf(zm.b_2.h(zm.b_2.a_2.a(s != null ? s : s1), zm.d_2.DAYS));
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
        // The cached offer is excluded from equality because it follows from the product.
        return Intrinsics.areEqual(this.product, ((BillingPlan)other).product) ? Intrinsics
                .areEqual(this.skuDetails, ((BillingPlan)other).skuDetails) : false;
    }

    public final String getTitle() {
        String s1 = this.product == null ? null : this.product.f;
        if(s1 == null) {
            SkuDetails sku = this.skuDetails;
            if(sku != null) {
                try {
                    Gson gson = new Gson();
                    // The SKU's raw JSON is parsed as a map. A parse failure falls back to the
                    // title.
                    Object parsed = gson.fromJson(sku.a, new MapTypeToken().b);
                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026>() {}.type\n            )");
                    // Prefer the "name" entry of the SKU JSON over its title
                    Object name = ((Map)parsed).get("name");
                    if(name != null) {
                        s1 = name.toString();
                        if(s1 == null) {
                            s1 = sku.b.optString("title");
                            Intrinsics.checkNotNullExpressionValue(s1, "title");
                        }
                    }
                    else {
                        s1 = sku.b.optString("title");
                        Intrinsics.checkNotNullExpressionValue(s1, "title");
                    }
                }
                catch(Exception e) {
                    s1 = sku.b.optString("title");
                    Intrinsics.checkNotNullExpressionValue(s1, "{\n            title\n        }");
                }
            }
            // Returns an empty string when neither source gives a title.
            return s1 == null ? "" : s1;
        }
        return s1;
    }

    /**
     * Falls back to the SKU field when the chosen offer has no paid phase, giving 0 without a SKU.
     */
    public final int getIntroductoryPriceCycles() {
        int cycles;
        com.android.billingclient.api.d_2.b_2 phase = this.getPaidPricingPhase();
        if(phase != null) {
            cycles = phase.e;
        }
        else {
            SkuDetails sku = this.skuDetails;
            cycles = sku == null ? 0 : sku.b.optInt("introductoryPriceCycles");
        }
        return cycles;
    }

    public final String getSubscriptionPeriod() {
        com.android.billingclient.api.d_2.b_2 phase = this.getPaidPricingPhase();
        String s = phase == null ? null : phase.d;
        if(s == null) {
            SkuDetails sku = this.skuDetails;
            s = sku == null ? null : sku.b.optString("subscriptionPeriod");
            if(s == null) {
                return "";
            }
        }
        return s;
    }

    @Override
    public int hashCode() {
        int hash = (this.product == null ? 0 : this.product.hashCode()) * 0x1F;
        SkuDetails sku = this.skuDetails;
        return hash + (sku == null ? 0 : sku.hashCode());
    }

    /**
     * Compares the chosen offer's first paid phase with the first offer's last phase. The result
     * is false without a product.
     */
    public final boolean isPriceChanged() {
        if(this.product == null) {
            return false;
        }
        long price = 0L;

        com.android.billingclient.api.d_2.b_2 phase = this.getPaidPricingPhase();
        if(phase != null) {
            price = phase.b;
        } else {
            SkuDetails sku = this.skuDetails;
            if (sku != null) {
                price = sku.b.optLong("price_amount_micros");
            }
        }
        // Differs only when the chosen offer's paid price and the first offer's last-phase price
        // disagree.
        return price != this.getPriceMicros();
    }

    public final com.android.billingclient.api.d_2.b_2 getPaidPricingPhase() {
        ArrayList phases = null;

        com.android.billingclient.api.d_2.d_3 offer = (com.android.billingclient.api.d_2.d_3)this.lazyOffer.getValue();
        com.android.billingclient.api.d_2.c_2 pricingPhases = offer == null ? null : offer.b;
        if(pricingPhases != null) {
            phases = pricingPhases.a;
        }
        if(phases != null) {
            // Returns the first phase with a positive price in list order, not the cheapest.
            for(Object phase : phases) {
                if(((com.android.billingclient.api.d_2.b_2)phase).b > 0L) {
                    return (com.android.billingclient.api.d_2.b_2)phase;
                }
            }
        }
        return null;
    }

    public final String getDescription() {
        String s = this.product == null ? null : this.product.c;
        if(s == null) {
            SkuDetails sku = this.skuDetails;
            s = sku == null ? null : sku.a();
            if(s == null) {
                return "";
            }
        }
        return s;
    }

    /**
     * Without phases, the result depends on a non-empty SKU trial period. With phases, it needs a
     * zero-priced phase.
     */
    public final boolean hasFreeTrial() {
        ArrayList phases = null;

        com.android.billingclient.api.d_2.d_3 offer = (com.android.billingclient.api.d_2.d_3)this.lazyOffer.getValue();
        com.android.billingclient.api.d_2.c_2 pricingPhases = offer == null ? null : offer.b;
        if(pricingPhases != null) {
            phases = pricingPhases.a;
        }
        if(phases == null) {
            SkuDetails sku = this.skuDetails;
            String s = sku == null ? null : sku.b.optString("freeTrialPeriod");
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
        while(((com.android.billingclient.api.d_2.b_2)iterator.next()).b != 0L);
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
