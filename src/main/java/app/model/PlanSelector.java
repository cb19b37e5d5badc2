/*
 * Computes the lazy value behind BillingPlan's chosen subscription offer. It first narrows the
 * plan's offers to a candidate group by preferred tag. It then returns the candidate whose pricing
 * phases hold the lowest paid price. BillingPlan creates one selector per plan.
 * getPaidPricingPhase, getFreeTrialDays, hasFreeTrial and the methods built on them read its
 * result, which is null when there is no product, no candidate or no paid phase.
 */
package app.model;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlanSelector extends Lambda implements Function0 {
    public final BillingPlan plan;


    public PlanSelector(BillingPlan billingPlan) {
        // Arity 0 for the Lambda base, matching the no-argument invoke of Function0.
        super(0);
        this.plan = billingPlan;
    }


    @Override
    public final Object invoke() {
        ProductDetails product = this.plan.product;
        ProductDetails.SubscriptionOfferDetails selected = null;
        List offers;
        // Candidate offers: tagged "newuser", else "upgrade", else "default", else the first offer
        selection: {
            if (product != null) {
                Iterable allOffers = product.getSubscriptionOfferDetails();
                if (allOffers != null) {
                    ArrayList tagged = new ArrayList();
                    for (Object offer : allOffers) {
                        if (((ProductDetails.SubscriptionOfferDetails) offer).getOfferTags().contains("newuser")) {
                            tagged.add(offer);
                        }
                    }
                    // An empty match list counts as no match, so the next tag gets tried.
                    offers = tagged.isEmpty() ? null : tagged;
                    if (offers != null) {
                        break selection;
                    }
                }
            }

            // Reached when there is no product, no offer list or no "newuser" offer.
            offers = null;
            if (product != null) {
                Iterable allOffers = product.getSubscriptionOfferDetails();
                if (allOffers != null) {
                    ArrayList tagged = new ArrayList();
                    for (Object offer : allOffers) {
                        if (((ProductDetails.SubscriptionOfferDetails) offer).getOfferTags().contains("upgrade")) {
                            tagged.add(offer);
                        }
                    }
                    if (!tagged.isEmpty()) {
                        offers = tagged;
                    }
                }
            }

            if (offers == null) {
                if (product != null) {
                    Iterable allOffers = product.getSubscriptionOfferDetails();
                    if (allOffers != null) {
                        ArrayList tagged = new ArrayList();
                        for (Object offer : allOffers) {
                            if (((ProductDetails.SubscriptionOfferDetails) offer).getOfferTags().contains("default")) {
                                tagged.add(offer);
                            }
                        }
                        if (!tagged.isEmpty()) {
                            offers = tagged;
                        }
                    }
                }

                if (offers == null) {
                    // With no tagged offers, the first offer becomes the only candidate. With no
                    // offers at all, an empty list leaves selected null.
                    ProductDetails.SubscriptionOfferDetails firstOffer = null;
                    if (product != null && product.getSubscriptionOfferDetails() != null) {
                        firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(product.getSubscriptionOfferDetails());
                    }
                    if (firstOffer != null) {
                        offers = CollectionsKt.listOf(firstOffer);
                    } else {
                        offers = null;
                    }
                    if (offers == null) {
                        offers = CollectionsKt.emptyList();
                    }
                }
            }
        }

        if (!offers.isEmpty()) {
            long lowestPrice = Long.MAX_VALUE;
            // Pick the offer holding the cheapest non-free pricing phase
            for (ProductDetails.SubscriptionOfferDetails offer : (List<ProductDetails.SubscriptionOfferDetails>) offers) {
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    long price = phase.getPriceAmountMicros();
                    // The lower bound of 1 excludes zero-priced phases, and the strict < keeps the
                    // earlier offer on a tie. Example: candidates A [0, 4990000] and B [2990000]
                    // select B, since 2990000 < 4990000.
                    if (1L <= price && price < lowestPrice) {
                        selected = offer;
                        lowestPrice = price;
                    }
                }
            }
        }
        // Null when the candidates are empty or every candidate phase is free.
        return selected;
    }
}
