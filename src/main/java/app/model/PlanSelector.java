package app.model;

import en.p_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import yj.t_2;
import yj.v_2;

/**
 * Lazily chooses the subscription offer for a plan. It returns null when there is no product or no
 * offer has a positive price.
 */
public final class PlanSelector extends Lambda implements Function0 {
    public final BillingPlan plan;


    public PlanSelector(BillingPlan billingPlan) {
        super(0);
        this.plan = billingPlan;
    }


    @Override
    public final Object invoke() {
        com.android.billingclient.api.d_2 product = this.plan.product;
        com.android.billingclient.api.d_2.d_3 selected = null;
        List offers;
        // Candidate offers: tagged "newuser", else "upgrade", else "default", else the first offer
        selection: {
            if (product != null) {
                Iterable allOffers = product.i;
                if (allOffers != null) {
                    ArrayList tagged = new ArrayList();
                    for (Object offer : allOffers) {
                        // The tag match is an exact, case-sensitive element match.
                        if (((com.android.billingclient.api.d_2.d_3) offer).c.contains("newuser")) {
                            tagged.add(offer);
                        }
                    }
                    // An empty match list counts as no match, so the search falls through to the
                    // next tag.
                    offers = tagged.isEmpty() ? null : tagged;
                    if (offers != null) {
                        break selection;
                    }
                }
            }

            offers = null;
            if (product != null) {
                Iterable allOffers = product.i;
                if (allOffers != null) {
                    ArrayList tagged = new ArrayList();
                    for (Object offer : allOffers) {
                        if (((com.android.billingclient.api.d_2.d_3) offer).c.contains("upgrade")) {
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
                    Iterable allOffers = product.i;
                    if (allOffers != null) {
                        ArrayList tagged = new ArrayList();
                        for (Object offer : allOffers) {
                            if (((com.android.billingclient.api.d_2.d_3) offer).c.contains("default")) {
                                tagged.add(offer);
                            }
                        }
                        if (!tagged.isEmpty()) {
                            offers = tagged;
                        }
                    }
                }

                if (offers == null) {
                    com.android.billingclient.api.d_2.d_3 firstOffer = null;
                    if (product != null && product.i != null) {
                        firstOffer = (com.android.billingclient.api.d_2.d_3) t_2.d0(product.i);
                    }
                    if (firstOffer != null) {
                        // Wraps the first offer as a one-element candidate list.
                        offers = p_2.n(firstOffer);
                    } else {
                        offers = null;
                    }
                    if (offers == null) {
                        // Falls back to an empty list so the loop below never sees null.
                        offers = v_2.c;
                    }
                }
            }
        }

        if (!offers.isEmpty()) {
            long lowestPrice = Long.MAX_VALUE;
            // Pick the offer holding the cheapest non-free pricing phase
            for (com.android.billingclient.api.d_2.d_3 offer : (List<com.android.billingclient.api.d_2.d_3>) offers) {
                for (com.android.billingclient.api.d_2.b_2 phase : (ArrayList<com.android.billingclient.api.d_2.b_2>) offer.b.a) {
                    long price = phase.b;
                    // Phases priced at zero are skipped. The strict comparison keeps the earliest
                    // offer when two prices tie.
                    if (1L <= price && price < lowestPrice) {
                        selected = offer;
                        lowestPrice = price;
                    }
                }
            }
        }
        return selected;
    }
}
