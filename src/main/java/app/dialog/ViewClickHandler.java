/*
 * One click listener type reused across many screens and dialogs. kind selects a branch, and
 * target is cast to the single type that branch expects, so a kind paired with the wrong target
 * fails with ClassCastException on click. Branches mostly log an analytics event, dismiss a
 * dialog, or call into the target screen or its view model. Kind 10 launches a Play Billing
 * purchase, and kind 12 makes saving depend on a pro-user check. Kinds 2, 6, 14 and every value
 * outside 0 to 14 do nothing.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.app.enhancer.error.LegacyPurchaseFailedException;
import com.app.enhancer.error.PurchaseFailedException;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.enhancer.app.R;

import analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.binding.EnhanceImageBinding;
import app.binding.EditorScreenBinding;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import enhance.EnhanceImageCoroutine;
import enhance.EnhanceImageViewModel;
import androidx.lifecycle.ViewModelKt;
import timber.log.Timber;
import app.model.BillingPlan;
import premium.subscription.SubscriptionPlanAdapter;
import app.util.ProUserCheckBlock;
import app.removeobject.ApplyBitmapAction;
import app.restyle.RestyleActivity;
import app.restyle.RestyleViewModel;
import androidx.core.os.BundleKt;
import support.FlowCollectSupport;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind and target are fixed for the listener's lifetime; the constructor takes target first,
     * then kind.
     */
    public ViewClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The try spans every branch, so any throwable, checked or not, leaves through rethrow
        // unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    EnhanceModeSheet enhanceModeSheet = (EnhanceModeSheet) this.target;
                    Intrinsics.checkNotNullParameter(enhanceModeSheet, "this$0");
                    // dismissAllowingStateLoss lets the sheet close even after the host has saved
                    // its instance state, where plain dismiss would throw.
                    enhanceModeSheet.dismissAllowingStateLoss();
                    return;
                }
                case 1: {
                    // No file holds LimitDownloadDialog (its dismiss and onWatchAds callback).
                    Bundle bundle = new Bundle();
                    // Only the event is logged; target is not read in this branch.
                    AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_LIMIT_DOWNLOAD_CLICK_WATCH_ADS");
                    return;
                }
                case 2: {
                    // No file holds RatePopup (goToStep(2)).
                    return;
                }
                case 3: {
                    SaveFinishDialog saveFinishDialog = (SaveFinishDialog) this.target;
                    Intrinsics.checkNotNullParameter(saveFinishDialog, "this$0");
                    // The dialog is dismissed before the cancel callback runs; a null callback
                    // simply ends the click.
                    saveFinishDialog.dismiss();
                    Function0<Unit> function02 = saveFinishDialog.getOnCancelListener();
                    if (function02 != null) {
                        function02.invoke();
                        return;
                    }
                    return;
                }
                case 4: {
                    // Kind 4 logs the close event and dismisses the dialog.
                    ShareDialog shareDialog = (ShareDialog) this.target;
                    Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                    Bundle bundle2 = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle2, "POPUP_SHARE_APP_CLICK_CLOSE");
                    shareDialog.dismiss();
                    return;
                }
                case 5: {
                    AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
                    Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                    // Selects tab index 2 through the view model rather than the view.
                    animeResultActivity.getViewModel().selectTab(2);
                    return;
                }
                case 6: {
                    // No file holds DeveloperActivity (finish()).
                    return;
                }
                case 7: {
                    EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                    Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                    EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
                    // checkNotNull throws NullPointerException when binding is unset, before
                    // either button changes.
                    Intrinsics.checkNotNull(enhanceImageBinding);
                    // The buttons flip so zoom-out is disabled and zoom-in enabled, and this
                    // happens before the background work starts.
                    enhanceImageBinding.zoomOutButton.setEnabled(false);
                    EnhanceImageBinding enhanceImageBinding2 = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(enhanceImageBinding2);
                    enhanceImageBinding2.zoomInButton.setEnabled(true);
                    EnhanceImageViewModel viewModel = enhanceImageActivity.getViewModel();
                    viewModel.getClass();
                    // The job runs on the IO dispatcher in the view model's scope, so it is
                    // cancelled when the view model is cleared. The factor 2 passed here is the
                    // same one logged as zoom_factor below.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EnhanceImageCoroutine(viewModel, 2, false, null));
                    Bundle bundle3 = new Bundle();
                    // The factor is sent as the string "2", not as an int.
                    Pair[] pairArr = {new Pair("zoom_factor", String.valueOf(2))};
                    bundle3.putAll(BundleKt.bundleOf(pairArr));
                    AnalyticsLogger.getInstance().logEvent(bundle3, "EDITOR_ENHANCE_CLICK_ZOOM");
                    return;
                }
                case 8: {
                    HomeActivity homeActivity = (HomeActivity) this.target;
                    Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                    homeActivity.runAfterAd(BaseActivity.ToolType.RemoveObject);
                    return;
                }
                case 9: {
                    ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                    Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                    imagePickerActivity.onBackPressed();
                    return;
                }
                case 10: {
                    PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                    Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                    SubscriptionPlanAdapter subscriptionPlanAdapter = premiumPlanActivity.adapter;
                    // An unset adapter makes the lateinit helper throw; the following throw null
                    // is never reached.
                    if (subscriptionPlanAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    BillingPlan plan = subscriptionPlanAdapter.selectedProduct;
                    // With no selected plan the click does nothing, not even the analytics event.
                    if (plan != null) {
                        String description = plan.getProductId();
                        Bundle bundle4 = new Bundle();
                        bundle4.putAll(BundleKt.bundleOf(new Pair("product_id", description)));
                        // The subscribe event is logged before the purchase path is chosen, so it
                        // is recorded even for a plan with neither ProductDetails nor SkuDetails.
                        AnalyticsLogger.getInstance().logEvent(bundle4, "PREMIUM_PLAN_CLICK_SUBSCRIBE");
                        ProductDetails product = plan.product;
                        // ProductDetails takes precedence: when it is present, the SkuDetails path
                        // below is never tried.
                        if (product != null) {
                            ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) plan.lazyOffer.getValue();
                            String offerToken;
                            // A missing offer, or an offer without a token, falls back to an empty
                            // token instead of stopping the purchase.
                            if (offer == null || (offerToken = offer.getOfferToken()) == null) {
                                offerToken = "";
                            }
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productParamsBuilder.setProductDetails(product);
                            productParamsBuilder.setOfferToken(offerToken);
                            // The flow carries exactly one product entry, built from this plan's
                            // ProductDetails and offer token.
                            List productParamsList = CollectionsKt.listOf(productParamsBuilder.build());
                            flowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(productParamsList));
                            BillingFlowParams flowParams = flowParamsBuilder.build();
                            String productId = product.getProductId();
                            Intrinsics.checkNotNullExpressionValue(productId, "product.productId");
                            // The purchase attempt is tracked before the flow is launched,
                            // whatever the result.
                            // No file holds the purchase-attempt tracker (fromId(productId).track()).
                            com.android.billingclient.api.BillingResult result = premiumPlanActivity.getViewModel().getSubscriptionRepository().getBillingClient().launchBillingFlow(premiumPlanActivity, flowParams);
                            Intrinsics.checkNotNullExpressionValue(result, "viewModel.billingClient(…ingFlow(this, flowParams)");
                            // 0 is the billing library's OK response. Any other code is logged
                            // through Timber as a PurchaseFailedException and ends the click
                            // without throwing.
                            if (result.getResponseCode() != 0) {
                                String message = "Unable to purchase product " + product.getProductId() + ", error: " + result.getDebugMessage();
                                PurchaseFailedException e = new PurchaseFailedException(message);
                                Timber.Forest logger = Timber.Forest;
                                logger.e(e);
                                String productId2 = product.getProductId();
                                Intrinsics.checkNotNullExpressionValue(productId2, "product.productId");
                                // No file holds the purchase-failure tracker (fromError(code, productId).track()).
                                return;
                            }
                            return;
                        }
                        // Reached only when plan.product is null; this path uses the older
                        // SkuDetails-based flow.
                        SkuDetails skuDetails = plan.skuDetails;
                        if (skuDetails != null) {
                            String skuId = skuDetails.getSku();
                            Intrinsics.checkNotNullExpressionValue(skuId, "sku.sku");
                            // No file holds the purchase-attempt tracker (fromId(skuId).track()).
                            BillingFlowParams.Builder legacyParamsBuilder = BillingFlowParams.newBuilder();
                            ArrayList skuList = new ArrayList();
                            skuList.add(skuDetails);
                            legacyParamsBuilder.setSkuDetails(skuDetails);
                            BillingFlowParams legacyFlowParams = legacyParamsBuilder.build();
                            com.android.billingclient.api.BillingResult legacyResult = premiumPlanActivity.getViewModel().getSubscriptionRepository().getBillingClient().launchBillingFlow(premiumPlanActivity, legacyFlowParams);
                            Intrinsics.checkNotNullExpressionValue(legacyResult, "viewModel.billingClient(…ingFlow(this, flowParams)");
                            int responseCode = legacyResult.getResponseCode();
                            // Handled the same way as the product path: a non-zero code is logged
                            // as a LegacyPurchaseFailedException, and nothing is thrown.
                            if (responseCode != 0) {
                                String legacyMessage = "Unable to purchase product " + skuDetails.getSku() + ", error: " + legacyResult.getDebugMessage();
                                LegacyPurchaseFailedException legacyPurchaseFailedException = new LegacyPurchaseFailedException(legacyMessage);
                                Timber.Forest legacyLogger = Timber.Forest;
                                legacyLogger.e(legacyPurchaseFailedException);
                                String s3 = skuDetails.getSku();
                                Intrinsics.checkNotNullExpressionValue(s3, "sku.sku");
                                // No file holds the purchase-failure tracker (fromError(responseCode, s3).track()).
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 11: {
                    EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                    Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                    // Timber's tag applies only to the next log call, so tag and d must stay
                    // together and in this order.
                    String string = editPhotoActivity.getLogTag();
                    Intrinsics.checkNotNullParameter(string, "tag");
                    Timber.Forest removeLogger = Timber.Forest;
                    removeLogger.tag(string);
                    removeLogger.d("vRemove click");
                    String string2 = editPhotoActivity.getString(R.string.popup_loading_remove_objects);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.popup_loading_remove_objects)");
                    // The loading dialog shows before capture starts, and captureBitmap gets an
                    // ApplyBitmapAction bound to this activity as its callback.
                    editPhotoActivity.showLoadingDialog(string2);
                    EditorScreenBinding removeObjectBinding = editPhotoActivity.binding;
                    if (removeObjectBinding != null) {
                        removeObjectBinding.vSnapPad.captureBitmap(new ApplyBitmapAction(editPhotoActivity));
                        return;
                    } else {
                        // When binding was never set this throws, after the loading dialog is
                        // already showing.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                case 12: {
                    RestyleActivity restyleActivity = (RestyleActivity) this.target;
                    Intrinsics.checkNotNullParameter(restyleActivity, "this$0");
                    // Reads the selected style id from the current UI state snapshot and
                    // null-checks it before using it as the style_id event parameter.
                    String styleId = ((RestyleViewModel.UiState) restyleActivity.getViewModel().getUiState().getValue()).getSelectedStyleId();
                    Intrinsics.checkNotNullParameter(styleId, "styleId");
                    Bundle bundle5 = new Bundle();
                    bundle5.putAll(BundleKt.bundleOf(new Pair("style_id", styleId)));
                    AnalyticsLogger.getInstance().logEvent(bundle5, "EDITOR_RESTYLE_CLICK_SAVE");
                    // runBlocking waits on the calling thread until ProUserCheckBlock returns its
                    // Boolean. true saves through the view model; false opens EnhanceTierSheet
                    // instead.
                    if (((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProUserCheckBlock(null))).booleanValue()) {
                        restyleActivity.getViewModel().save();
                        return;
                    }
                    // The sheet receives Feature=Enhance as its argument and is shown under the
                    // tag DownloadEnhanceImageFragment.
                    Bundle arguments = BundleKt.bundleOf(new Pair("Feature", "Enhance"));
                    EnhanceTierSheet enhanceTierSheet = new EnhanceTierSheet();
                    enhanceTierSheet.setArguments(arguments);
                    enhanceTierSheet.show(restyleActivity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                    return;
                }
                case 13: {
                    SettingActivity settingActivity = (SettingActivity) this.target;
                    Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                    Bundle bundle6 = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle6, "SETTING_CLICK_FEEDBACK");
                    // The subject string resource is formatted with a fixed version-name argument,
                    // and the result is passed to the feedback email helper.
                    String string3 = settingActivity.getString(R.string.rating_email_subject, "1.6.4");
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ratin…BuildConfig.VERSION_NAME)");
                    FlowCollectSupport.sendFeedbackEmail(settingActivity, string3);
                    return;
                }
                case 14: {
                    // Facebook login's DeviceAuthDialog (SDK code, not in the build): nothing to do.
                    return;
                }
                default:
                    // InMobi's c8_2 click (SDK code, not in the build): nothing to do.
                    return;
            }
        } catch (Throwable th) {
            // rethrow never returns because it throws the throwable itself; the throw keyword here
            // only marks this path as ending.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check runs and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
