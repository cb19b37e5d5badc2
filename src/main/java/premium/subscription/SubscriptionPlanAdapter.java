/*
 * RecyclerView adapter that shows one row per BillingPlan in products. The row count follows that
 * list, which starts empty. Callers assign products, selectedProduct and owningProducts directly
 * through the public fields. onCreateViewHolder inflates the row layout and looks up each required
 * view, failing fast if one is absent. onBindViewHolder derives the row's selected state, labels,
 * prices and subtitles from its plan and attaches a click handler. On click, ProductSelectAction
 * updates selectedProduct, redraws all rows and calls onProductSelected, so selection state lives
 * in this adapter.
 */
package premium.subscription;

import pricing.PriceFormatter;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.enhancer.app.databinding.ViewSubscriptionItemBinding;
import app.lockscreen.ProductClickListener;
import app.model.BillingPlan;
import app.util.BooleanUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.enhancer.app.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import java.time.Period;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class SubscriptionPlanAdapter extends RecyclerView.Adapter<SubscriptionPlanAdapter.SubscriptionViewHolder> {
    /**
     * May be null. Rows whose product id is in this list show the promoted label.
     */
    public List<String> owningProducts;
    /**
     * Called by ProductSelectAction with the chosen plan and TRUE.
     */
    public final Function2<BillingPlan, Boolean, Unit> onProductSelected;
    public List<BillingPlan> products;
    /**
     * Null means no row is checked. Rows match it by product id, not object identity.
     */
    public BillingPlan selectedProduct;

    public SubscriptionPlanAdapter(Function2<BillingPlan, Boolean, Unit> function2) {
        this.onProductSelected = function2;
        this.products = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    /**
     * Keeps the binding built in onCreateViewHolder so binds reach views without further lookups.
     */
    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ViewSubscriptionItemBinding binding;

        public SubscriptionViewHolder(ViewSubscriptionItemBinding viewSubscriptionItemBinding) {
            super(viewSubscriptionItemBinding.root);
            this.binding = viewSubscriptionItemBinding;
        }
    }

    @Override
    public final void onBindViewHolder(SubscriptionViewHolder subscriptionViewHolder, int i) {
        BillingPlan billingPlan = this.products.get(i);
        // A new callback is made for each bind and attached to the row root at the end of this
        // method.
        ProductSelectAction productSelectAction = new ProductSelectAction(this);
        String description = this.products.get(i).getProductId();
        BillingPlan currentSelection = this.selectedProduct;
        // Matching by id keeps a row checked even when products is replaced with new BillingPlan
        // objects for the same ids.
        boolean isSelected = Intrinsics.areEqual(description, currentSelection != null ? currentSelection.getProductId() : null);
        List<String> list = this.owningProducts;
        // A null owningProducts list passes null to BooleanUtils.toBoolean instead of testing
        // membership.
        boolean isPromoted = BooleanUtils.toBoolean(list != null ? Boolean.valueOf(list.contains(this.products.get(i).getProductId())) : null);
        boolean isPriceChanged = billingPlan.isPriceChanged();
        long priceMicros = billingPlan.getPriceMicros();
        ProductDetails.PricingPhase paidPricingPhase = billingPlan.getPaidPricingPhase();
        // The price actually charged. It comes from the paid pricing phase, else from the
        // SkuDetails price, else 0.
        long paidPriceMicros;
        if (paidPricingPhase != null) {
            paidPriceMicros = paidPricingPhase.getPriceAmountMicros();
        } else {
            SkuDetails skuDetails = billingPlan.skuDetails;
            paidPriceMicros = skuDetails != null ? skuDetails.getPriceAmountMicros() : 0L;
        }
        // Float division, then truncation toward zero. Example: full price 10,000,000 and paid
        // 6,000,000 give 4,000,000 / 10,000,000 * 100 = 40, shown as "40%". Float division never
        // throws; a zero full price yields NaN or infinity, which the int cast turns into 0 or an
        // int extreme.
        String priceSavePercentage = (int) ((float) (priceMicros - paidPriceMicros) / billingPlan.getPriceMicros() * 100) + "%";
        subscriptionViewHolder.binding.subscriptionLayout.setSelected(isSelected);
        TextView promotedView = subscriptionViewHolder.binding.promoted;
        promotedView.setSelected(isSelected);
        // 4 is INVISIBLE and 0 is VISIBLE. A hidden label still takes its space, so rows keep the
        // same layout.
        promotedView.setVisibility(!isPromoted ? 4 : 0);
        TextView nameView = subscriptionViewHolder.binding.subscriptionName;
        if (billingPlan.hasFreeTrial()) {
            Resources resources = nameView.getResources();
            Integer freeTrialDays = StringsKt.toIntOrNull(billingPlan.getFreeTrialDays());
            // A trial-day value that isn't a decimal integer falls back to 3 days.
            String string = resources.getString(R.string.premium_plan_subtitle_free_trial_first, String.valueOf(freeTrialDays != null ? freeTrialDays.intValue() : 3));
            nameView.setText(billingPlan.getTitle() + " + " + string);
        } else {
            nameView.setText(billingPlan.getTitle());
        }
        // Rows are recycled, so the unchecked branch must clear the end drawable that a previous
        // bind may have set.
        if (isSelected) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkbox, 0);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        nameView.setSelected(isSelected);
        TextView priceView = subscriptionViewHolder.binding.subscriptionPrice;
        priceView.setSelected(isSelected);
        priceView.setText(billingPlan.getPrice());
        // 0 is VISIBLE and 8 is GONE. The regular price and the discounted price are never shown
        // together; isPriceChanged chooses between them.
        priceView.setVisibility(!isPriceChanged ? 0 : 8);
        TextView discountPriceView = subscriptionViewHolder.binding.discountPrice;
        discountPriceView.setSelected(isSelected);
        discountPriceView.setText(billingPlan.getFormattedPrice());
        discountPriceView.setVisibility(isPriceChanged ? 0 : 8);
        TextView freeTrialView = subscriptionViewHolder.binding.freeTrialDuration;
        freeTrialView.setSelected(isSelected);
        freeTrialView.setVisibility(!isPriceChanged ? 0 : 8);
        // Only products of type "inapp" get the lifetime subtitle. Plans with no ProductDetails
        // fall into the subscription branch.
        ProductDetails product = billingPlan.product;
        CharSequence subtitle;
        if (Intrinsics.areEqual(product != null ? product.getProductType() : null, "inapp")) {
            subtitle = freeTrialView.getContext().getString(R.string.premium_plan_lifetime_subtitle);
        } else {
            long fullPriceMicros = billingPlan.getPriceMicros();
            ProductDetails.PricingPhase periodPhase = billingPlan.getPricingPhase();
            // The billing period comes from the pricing phase, else from SkuDetails, else an empty
            // string that fails to parse below.
            String subscriptionPeriod = periodPhase != null ? periodPhase.getBillingPeriod() : null;
            if (subscriptionPeriod == null) {
                SkuDetails skuDetails = billingPlan.skuDetails;
                subscriptionPeriod = skuDetails != null ? skuDetails.getSubscriptionPeriod() : null;
                if (subscriptionPeriod == null) {
                    subscriptionPeriod = "";
                }
            }
            ProductDetails.PricingPhase currencyPhase = billingPlan.getPricingPhase();
            // The currency code uses the same fallback order. An empty code makes
            // Currency.getInstance throw, which the catch below turns into no subtitle.
            String priceCurrencyCode = currencyPhase != null ? currencyPhase.getPriceCurrencyCode() : null;
            if (priceCurrencyCode == null) {
                SkuDetails skuDetails = billingPlan.skuDetails;
                priceCurrencyCode = skuDetails != null ? skuDetails.getPriceCurrencyCode() : null;
                if (priceCurrencyCode == null) {
                    priceCurrencyCode = "";
                }
            }
            // Length of the billing period in months, 0 when it can't be parsed
            int months;
            try {
                // Parses ISO-8601 periods, and years win over months. "P1Y" gives 12, "P6M" gives
                // 6, "P1Y6M" gives 12. "P1W" becomes days, so it gives 0. Unparsable text throws
                // and also gives 0.
                Period period = Period.parse(subscriptionPeriod);
                if (period.getYears() > 0) {
                    months = period.getYears() * 12;
                } else if (period.getMonths() > 0) {
                    months = period.getMonths();
                } else {
                    months = 0;
                }
            } catch (Exception e) {
                months = 0;
            }
            String pricePerMonth;
            // Only periods longer than one month get a per-month price. Monthly, weekly and
            // unparsed plans end with a null subtitle.
            if (months > 1) {
                long monthCount = months;
                try {
                    // The long division runs before the float conversion. Example: 59,990,000
                    // micros over 12 months gives 4,999,166, then 4.999166, which formats to 5
                    // units with no fraction digits.
                    float monthlyPrice = fullPriceMicros / monthCount / 1E06F;
                    // The currency comes from the code, but symbol placement and separators follow
                    // the device's default locale.
                    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                    currencyInstance.setMaximumFractionDigits(0);
                    currencyInstance.setCurrency(Currency.getInstance(priceCurrencyCode));
                    pricePerMonth = currencyInstance.format(Float.valueOf(monthlyPrice));
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    pricePerMonth = null;
                }
            } else {
                pricePerMonth = null;
            }
            if (pricePerMonth != null) {
                String monthlyText = subscriptionViewHolder.binding.root.getResources().getString(R.string.premium_plan_subtitle_monthly_price, pricePerMonth);
                try {
                    // Show the monthly price in bold
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(monthlyText);
                    // Locates the price inside the localized sentence. If the string resource
                    // reformats it, indexOf returns -1, setSpan throws, and the catch leaves the
                    // subtitle null.
                    int start = StringsKt.indexOf(monthlyText, pricePerMonth, 0, false);
                    // Style 1 is bold. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at the
                    // span edges would not be bolded.
                    spannableStringBuilder.setSpan(new StyleSpan(1), start, pricePerMonth.length() + start, 33);
                    subtitle = new SpannedString(spannableStringBuilder);
                } catch (Exception e) {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        }
        // A null subtitle clears any text left from a recycled row.
        freeTrialView.setText(subtitle);
        TextView originalPriceView = subscriptionViewHolder.binding.originalPrice;
        // 0x10 is the strike-through paint flag. OR-ing keeps the other flags, and repeating it on
        // rebind changes nothing.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | 0x10);
        originalPriceView.setVisibility(isPriceChanged ? 0 : 8);
        originalPriceView.setText(billingPlan.getPrice());
        TextView discountPercentView = subscriptionViewHolder.binding.discountPercent;
        discountPercentView.setVisibility(isPriceChanged ? 0 : 8);
        discountPercentView.setSelected(isSelected);
        // Reuses the percentage computed at the start of the bind, for example "40%".
        discountPercentView.setText(discountPercentView.getResources().getString(R.string.premium_plan_save_label, priceSavePercentage));
        TextView descriptionView = subscriptionViewHolder.binding.description;
        // The intro-price explanation appears only on the row that is both selected and
        // discounted.
        descriptionView.setVisibility(isSelected && isPriceChanged ? 0 : 8);
        // Stays empty for plans without a price change, so recycled rows lose an earlier
        // description.
        String descriptionText = "";
        if (billingPlan.isPriceChanged()) {
            int introductoryPriceCycles = billingPlan.getIntroductoryPriceCycles();
            String introPeriod = billingPlan.getSubscriptionPeriod();
            Resources resources = subscriptionViewHolder.binding.root.getResources();
            // More than one intro cycle gives the pay-as-you-go text with the period and cycle
            // count. Otherwise the upfront text shows the formatted price and period.
            if (introductoryPriceCycles > 1) {
                descriptionText = resources.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, PriceFormatter.formatPeriodWithCycles(resources, introPeriod, introductoryPriceCycles));
            } else {
                String periodText = PriceFormatter.formatPeriod(introPeriod, resources);
                descriptionText = resources.getString(R.string.premium_plan_subtitle_pay_upfront_first, billingPlan.getFormattedPrice(), periodText);
            }
        }
        descriptionView.setText(descriptionText);
        // Clicks reach productSelectAction through ProductClickListener together with this row's
        // plan.
        subscriptionViewHolder.binding.root.setOnClickListener(new ProductClickListener(1, productSelectAction, billingPlan));
    }

    @Override
    public final SubscriptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_subscription_item, viewGroup, false);
        // missingId is updated before each lookup, so the exception below names the first view
        // that was not found.
        int missingId = R.id.subscriptionLayout;
        ConstraintLayout subscriptionLayout = (ConstraintLayout) view.findViewById(R.id.subscriptionLayout);
        if (subscriptionLayout != null) {
            missingId = R.id.subscriptionPrice;
            FrameLayout subscriptionPriceLayout = (FrameLayout) view.findViewById(R.id.subscriptionPrice);
            if (subscriptionPriceLayout != null) {
                missingId = R.id.tvDescription;
                TextView descriptionView = (TextView) view.findViewById(R.id.tvDescription);
                if (descriptionView != null) {
                    missingId = R.id.tvDiscountPercent;
                    TextView discountPercentView = (TextView) view.findViewById(R.id.tvDiscountPercent);
                    if (discountPercentView != null) {
                        missingId = R.id.tvDiscountPrice;
                        TextView discountPriceView = (TextView) view.findViewById(R.id.tvDiscountPrice);
                        if (discountPriceView != null) {
                            missingId = R.id.tvFreeTrialDuration;
                            TextView freeTrialView = (TextView) view.findViewById(R.id.tvFreeTrialDuration);
                            if (freeTrialView != null) {
                                missingId = R.id.tvOriginalPrice;
                                TextView originalPriceView = (TextView) view.findViewById(R.id.tvOriginalPrice);
                                if (originalPriceView != null) {
                                    missingId = R.id.tvPromoted;
                                    TextView promotedView = (TextView) view.findViewById(R.id.tvPromoted);
                                    if (promotedView != null) {
                                        missingId = R.id.tvSubscriptionName;
                                        TextView nameView = (TextView) view.findViewById(R.id.tvSubscriptionName);
                                        if (nameView != null) {
                                            missingId = R.id.tvSubscriptionPrice;
                                            TextView priceView = (TextView) view.findViewById(R.id.tvSubscriptionPrice);
                                            if (priceView != null) {
                                                // The layout's root must be a FrameLayout for this
                                                // cast to succeed.
                                                ViewSubscriptionItemBinding binding = new ViewSubscriptionItemBinding((FrameLayout) view, subscriptionLayout,
                                                        subscriptionPriceLayout, descriptionView, discountPercentView, discountPriceView, freeTrialView,
                                                        originalPriceView, promotedView, nameView, priceView);
                                                return new SubscriptionViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some findViewById returned null, so the message names that id's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
