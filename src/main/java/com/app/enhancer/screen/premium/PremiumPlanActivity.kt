/*
 * Shows the premium subscription screen, where the user picks a plan from a list and starts a
 * purchase, and logs each step to analytics. onCreate sets up the window and click handlers and
 * builds the plan adapter, whose selection callback rewrites the guideline text and the subscribe
 * button. Two collectors started in STARTED state fill the adapter from viewModel.plans, preselect
 * a remote-flagged plan, and turn viewModel.loadingState into dialogs. A subscriptions LiveData
 * switches between the plan list and the purchased view. It is seeded from local state before
 * viewModel.checkPremiumPlan runs.
 */
package com.app.enhancer.screen.premium

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.app.enhancer.SnapEditApplication
import com.enhancer.app.R
import app.subscription.query.RemoteConfigRepository
import com.enhancer.app.databinding.ActivityPremiumPurchaseBinding
import pricing.PriceFormatter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.subscription.ObservePurchasesJob
import premium.subscription.PurchaseUiState
import premium.subscription.PremiumPlanViewModel
import premium.subscription.SubscriptionPlanAdapter
import app.editor.listeners.ActionClickListener
import app.click.ClickRouter
import app.click.DispatchClickListener
import app.util.BooleanUtils
import app.util.getApplication
import app.util.getSharedString
import app.util.isPremium
import java.util.Locale

class PremiumPlanActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Assigned at the start of onCreate, before any view is touched.
     */
    lateinit var binding: ActivityPremiumPurchaseBinding

    override val viewModel: PremiumPlanViewModel by viewModel()

    /**
     * The subscribe click handler reads this before it is assigned. That works because clicks are
     * dispatched only after onCreate has built the adapter.
     */
    lateinit var adapter: SubscriptionPlanAdapter

    override fun onBackPressed() {
        // The back event is logged after the default back handling has run.
        super.onBackPressed()
        val bundle = Bundle()
        AnalyticsLogger.getInstance().logEvent(
            bundle,
            "PREMIUM_PLAN_CLICK_BACK"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "source" extra is logged as an empty string.
        val source = intent.getStringExtra("source") ?: ""
        val launchBundle = Bundle()
        launchBundle.putAll(bundleOf("source" to source))
        AnalyticsLogger.getInstance().logEvent(
            launchBundle,
            "PREMIUM_PLAN_LAUNCH"
        )

        binding = ActivityPremiumPurchaseBinding.inflate(layoutInflater)

        // Lets the layout draw under a transparent status bar.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            statusBarColor = Color.TRANSPARENT
        }

        binding.btnSubscribe.setOnClickListener {
            viewModel.makePurchase(this, adapter.selectedProduct)
        }

        setContentView(binding.root)
        binding.tvRestore.setOnClickListener(ActionClickListener(this, 7))
        binding.tvManageSubscription.setOnClickListener(DispatchClickListener(this, 11))
        lifecycleScope.launch { ObservePurchasesJob(this@PremiumPlanActivity).run() }

        binding.ibClose.setOnClickListener {
            // Close taps are ignored while a purchase is in progress.
            if (!viewModel.isPurchasing) {
                ClickRouter(this, 11).onClick(it)
            }
        }

        // The callback fires for user taps (isUserSelected true) and for the preselection after
        // plans load (false). Only user taps are logged, but both update the texts below.
        adapter = SubscriptionPlanAdapter { product, isUserSelected ->
            if (isUserSelected) {
                val bundle = Bundle()
                bundle.putAll(bundleOf("product_id" to product.productId))
                AnalyticsLogger.getInstance().logEvent(
                    bundle,
                    "PREMIUM_PLAN_SELECT_PRODUCT"
                )
            }

            // The purchase guideline is visible only for products with a free trial.
            binding.tvPurchaseGuideline.isVisible = product.hasFreeTrial()
            when {
                product.hasFreeTrial() -> {
                    // A trial length that is not an integer falls back to 3, so "7" gives 7 and ""
                    // gives 3.
                    val freeTrialDays = product.freeTrialDays.toIntOrNull() ?: 3
                    val productPrice = product.price
                    // Lowercases only the first character so the title reads inside a sentence,
                    // e.g. "Monthly" becomes "monthly". An empty title is kept as is.
                    val subscriptionPeriod = product.title.let {
                        if (it.isNotEmpty()) {
                            it.substring(0, 1).lowercase(Locale.getDefault()) + it.substring(1)
                        } else it
                    }
                    binding.tvPurchaseGuideline.text = getString(
                        R.string.premium_plan_prompt_free_trial,
                        freeTrialDays.toString(),
                        "$productPrice $subscriptionPeriod",
                    )
                    binding.tvSubscribeTitle.text =
                        getString(R.string.premium_plan_subscribe_button_with_trial)
                }

                else -> {
                    binding.tvSubscribeTitle.setText(R.string.premium_plan_subscribe_button)
                    when {
                        // Without a trial and without a price change, only the button label is
                        // updated.
                        product.isPriceChanged -> {
                            val finalPrice = product.price
                            val resource = resources
                            // Billing period of the regular price, falling back to the legacy SKU details
                            val finalPeriod = product.pricingPhase?.billingPeriod
                                ?: product.skuDetails?.subscriptionPeriod
                                ?: ""
                            // Period of the regular price that follows the introductory one.
                            val finalPeriodFormatted = PriceFormatter.formatPeriod(finalPeriod, resource)
                            // With more than one introductory cycle the period is formatted
                            // together with the cycle count. Otherwise it is the single
                            // subscription period.
                            val introductoryPeriodFormatted =
                                if (product.introductoryPriceCycles > 1) {
                                    PriceFormatter.formatPeriodWithCycles(
                                        resource,
                                        product.subscriptionPeriod,
                                        product.introductoryPriceCycles
                                    )
                                } else {
                                    PriceFormatter.formatPeriod(product.subscriptionPeriod, resource)
                                }
                            val firstPeriodFormatted = product.formattedPrice
                            // More than one introductory cycle selects the pay-as-you-go prompt;
                            // one or zero selects the pay-upfront prompt. Both receive the
                            // introductory price, its period, and the regular price as
                            // "price/period".
                            binding.tvPurchaseGuideline.text = when {
                                product.introductoryPriceCycles > 1 -> getString(
                                    R.string.premium_plan_prompt_pay_as_you_go,
                                    firstPeriodFormatted,
                                    introductoryPeriodFormatted,
                                    "$finalPrice/$finalPeriodFormatted",
                                )

                                else -> getString(
                                    R.string.premium_plan_prompt_pay_upfront,
                                    firstPeriodFormatted,
                                    introductoryPeriodFormatted,
                                    "$finalPrice/$finalPeriodFormatted",
                                )
                            }
                        }
                    }
                }
            }
            // Deferred so the scroll to the bottom happens after the new guideline text has been
            // laid out.
            binding.scrollView.postDelayed(
                {
                    binding.scrollView.scrollTo(0, binding.scrollView.bottom)
                },
                100
            )
        }

        // Forwards a tap to the first ClickableSpan found at the computed offset. It stops early
        // if the text carries no spans.
        binding.tvTermAndPolicy.setOnClickListener {
            val view = findViewById<TextView>(R.id.tvTermAndPolicy)

            val selectionStart = view?.selectionStart ?: 0
            val selectionEnd = view?.selectionEnd ?: 0
            val offset = view?.getOffsetForPosition(selectionStart.toFloat(), selectionEnd.toFloat()) ?: return@setOnClickListener
            val spanned = view.text as? Spanned ?: return@setOnClickListener
            val spannable = spanned.toSpannable()

            spannable.getSpans(offset, offset, ClickableSpan::class.java)
                .firstOrNull()
                ?.onClick(View(this))
        }

        binding.rvSubscription.adapter = adapter
        binding.rvSubscription.layoutManager = LinearLayoutManager(this)

        lifecycleScope.launch {
            // Both collectors are cancelled when the activity stops and restarted when it starts
            // again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.plans.collect {
                        // Product ids of the remote premium plans flagged isBest; a null flag
                        // counts as false. This is null when the remote plan list is null.
                        adapter.owningProducts = RemoteConfigRepository.premiumPlans?.filter {
                            BooleanUtils.orFalse(it.isBest)
                        }?.map {
                            it.productId.orEmpty()
                        }
                        adapter.products = it

                        // Preselects the first loaded product whose id is in that list. If none
                        // matches, nothing is selected and the selection callback is not called.
                        val selected = it.find { product ->
                            BooleanUtils.orFalse(adapter.owningProducts?.contains(product.productId))
                        }

                        adapter.selectedProduct = selected
                        adapter.notifyDataSetChanged()
                        // Passing false applies the preselected plan's texts without logging a
                        // user selection.
                        adapter.selectedProduct?.let { product -> adapter.onProductSelected(product, false) }

                        adapter.notifyDataSetChanged()
                        // Scrolls to the bottom once the refreshed list has been laid out.
                        binding.scrollView.postDelayed(
                            {
                                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            },
                            200
                        )
                    }
                }

                launch {
                    viewModel.loadingState.collect { state ->
                        when (state) {
                            // Loading uses an empty title, while purchasing shows a processing
                            // message.
                            PurchaseUiState.ShowLoading -> showLoadingDialog("")
                            PurchaseUiState.HideLoading -> dismissTitleDialog()
                            PurchaseUiState.Purchasing -> showLoadingDialog(getString(R.string.label_purchase_processing))
                            PurchaseUiState.PurchaseFailed -> {
                                // The failure event is logged only when a product is selected.
                                adapter.selectedProduct?.let { product ->
                                    val bundle = Bundle()
                                    bundle.putAll(bundleOf("product_id" to product.productId))
                                    AnalyticsLogger.getInstance().logEvent(
                                        bundle,
                                        "POPUP_PURCHASED_FAILED"
                                    )
                                }
                                showTitleDialog(
                                    getString(R.string.popup_purchase_failed_title),
                                    getString(R.string.popup_purchase_failed_body),
                                    onConfirm = {}
                                )
                                // Shown once per failure: back to no dialog, so a return to the
                                // screen does not show it again and the next failure does.
                                viewModel.loadingState.value = PurchaseUiState.HideLoading
                            }

                            PurchaseUiState.APIError -> {
                                showNoNetworkDialog()
                            }
                        }
                    }
                }
            }
        }

        // Plan value 2 marks an active subscription: the plan list is hidden and the purchased
        // group shows the subscription name.
        viewModel.subscriptions.observe(this) { state ->
            val isSubscribed = state.plan == 2
            binding.groupPlan.isVisible = !isSubscribed
            binding.groupPurchased.isVisible = isSubscribed
            binding.tvCurrentSubscription.text = state.name
        }

        // Active subscription comes from the billing products, otherwise from the stored preferences
        val subscriptionState = if (isPremium()) {
            val subscriptionName = viewModel.subscriptionRepository.getSubscriptions().find {
                it.productId == (SnapEditApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getString("SUBSCRIPTION_TYPE", null) ?: "")
            }?.name ?: ""
            val subscriptionType = viewModel.subscriptionRepository.getSubscriptions().find {
                it.productId == (SnapEditApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getString("SUBSCRIPTION_TYPE", null) ?: "")
            }?.productType ?: ""
            PremiumPlanViewModel.Subscription(2, subscriptionName, subscriptionType)
        } else {
            // Plan value 1 keeps the plan list visible, with name and type read from shared
            // strings.
            PremiumPlanViewModel.Subscription(
                1,
                getSharedString(getApplication(), "SUBSCRIPTION_NAME") ?: "",
                getSharedString(getApplication(), "SUBSCRIPTION_TYPE") ?: ""
            )
        }
        // Setting the value triggers the observer above with the locally derived state.
        viewModel.subscriptions.value = subscriptionState

        // Runs after the local state is set, so the screen already shows a state while the view
        // model checks the premium plan.
        viewModel.checkPremiumPlan()
    }
}
