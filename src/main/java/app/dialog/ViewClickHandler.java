package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.app.enhancer.error.LegacyPurchaseFailedException;
import com.app.enhancer.error.PurchaseFailedException;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.developer.DeveloperActivity;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.enhancer.app.R;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.gms.internal.play_billing.zzm;
import com.inmobi.media.c8_2;

import analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.binding.EnhanceImageBinding;
import binding.RemoveObjectBinding;
import app.click.AppHelpers;
import collections.CollectionHelpers;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import enhance.EnhanceImageCoroutine;
import enhance.EnhanceImageViewModel;
import lifecycle.ViewModelScopes;
import logging.Logger;
import app.model.BillingPlan;
import premium.subscription.SubscriptionPlanAdapter;
import pro.ProUserChecks;
import app.removeobject.ApplyBitmapAction;
import app.restyle.RestyleActivity;
import app.restyle.RestyleViewModel;
import support.FlowCollectSupport;
import util.Helpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One shared click listener for many screens. The kind value picks the branch, and target must be
 * the matching type or the cast fails.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                // Kind 0 dismisses with state loss allowed, so a click after onSaveInstanceState
                // does not throw.
                case 0: {
                    EnhanceModeSheet enhanceModeSheet = (EnhanceModeSheet) this.target;
                    int i = EnhanceModeSheet.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(enhanceModeSheet, "this$0");
                    enhanceModeSheet.dismissAllowingStateLoss();
                    return;
                }
                // Kind 1 logs the event, closes the dialog, then runs the optional watch-ads
                // callback. A null callback does nothing.
                case 1: {
                    LimitDownloadDialog limitDownloadDialog = (LimitDownloadDialog) this.target;
                    int i2 = LimitDownloadDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(limitDownloadDialog, "this$0");
                    Bundle bundle = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_LIMIT_DOWNLOAD_CLICK_WATCH_ADS");
                    limitDownloadDialog.dismissAllowingStateLoss();
                    Function0<Unit> function0 = limitDownloadDialog.onWatchAds;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                case 2: {
                    RatePopup ratePopup = (RatePopup) this.target;
                    int i3 = RatePopup.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(ratePopup, "this$0");
                    ratePopup.goToStep(2);
                    return;
                }
                // Kind 3 dismisses first, then calls the optional cancel callback.
                case 3: {
                    SaveFinishDialog saveFinishDialog = (SaveFinishDialog) this.target;
                    int i4 = SaveFinishDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(saveFinishDialog, "this$0");
                    saveFinishDialog.dismiss();
                    Function0<Unit> function02 = saveFinishDialog.onCancelListener;
                    if (function02 != null) {
                        function02.invoke();
                        return;
                    }
                    return;
                }
                case 4: {
                    // Kind 4 only logs the close event and does not dismiss the dialog.
                    ShareDialog shareDialog = (ShareDialog) this.target;
                    int i5 = ShareDialog.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                    Bundle bundle2 = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle2, "POPUP_SHARE_APP_CLICK_CLOSE");
                    return;
                }
                case 5: {
                    AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
                    int i6 = AnimeResultActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                    animeResultActivity.getViewModel().setState(2);
                    return;
                }
                case 6: {
                    DeveloperActivity developerActivity = (DeveloperActivity) this.target;
                    int i7 = DeveloperActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                    developerActivity.finish();
                    return;
                }
                // Kind 7 turns zoom-out off and zoom-in on, then runs the zoom work on the
                // background dispatcher with a factor of 2. The analytics event records that same
                // factor.
                case 7: {
                    EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                    int i8 = EnhanceImageActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                    EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
                    // binding must already be set, or checkNotNull throws.
                    Intrinsics.checkNotNull(enhanceImageBinding);
                    enhanceImageBinding.zoomOutButton.setEnabled(false);
                    EnhanceImageBinding enhanceImageBinding2 = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(enhanceImageBinding2);
                    enhanceImageBinding2.zoomInButton.setEnabled(true);
                    EnhanceImageViewModel viewModel = enhanceImageActivity.getViewModel();
                    viewModel.getClass();
                    CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), CoroutineDispatchers.background, 0, new EnhanceImageCoroutine(viewModel, 2, false, null), 2);
                    Bundle bundle3 = new Bundle();
                    Pair[] pairArr = {new Pair("zoom_factor", String.valueOf(2))};
                    bundle3.putAll(Helpers.toBundle(pairArr));
                    AnalyticsLogger.getInstance().logEvent(bundle3, "EDITOR_ENHANCE_CLICK_ZOOM");
                    return;
                }
                case 8: {
                    HomeActivity homeActivity = (HomeActivity) this.target;
                    int i9 = HomeActivity.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                    homeActivity.runAfterAd(BaseActivity.ToolType.RemoveObject);
                    return;
                }
                case 9: {
                    ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                    int i10 = ImagePickerActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                    imagePickerActivity.onBackPressed();
                    return;
                }
                // Kind 10 starts a subscription purchase for the selected plan. It uses product
                // details when they exist and falls back to SkuDetails otherwise. With no plan
                // selected, nothing happens.
                case 10: {
                    PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                    int i11 = PremiumPlanActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                    SubscriptionPlanAdapter subscriptionPlanAdapter = premiumPlanActivity.adapter;
                    // adapter is set up later than construction, so reading it before setup
                    // throws.
                    if (subscriptionPlanAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    BillingPlan plan = subscriptionPlanAdapter.selectedProduct;
                    if (plan != null) {
                        String description = plan.getDescription();
                        Bundle bundle4 = new Bundle();
                        bundle4.putAll(Helpers.toBundle(new Pair("product_id", description)));
                        AnalyticsLogger.getInstance().logEvent(bundle4, "PREMIUM_PLAN_CLICK_SUBSCRIBE");
                        d_2 product = plan.product;
                        if (product != null) {
                            d_2.d_3 offer = (d_2.d_3) plan.lazyOffer.getValue();
                            String offerToken;
                            // A missing offer or offer token turns into an empty string, which
                            // gets past the required-token check below.
                            if (offer == null || (offerToken = offer.a) == null) {
                                offerToken = "";
                            }
                            b_2.a_2 flowParamsBuilder = new b_2.a_2();
                            b_2.b_3.a_2 productParamsBuilder = new b_2.b_3.a_2();
                            productParamsBuilder.a = product;
                            if (product.a() != null) {
                                product.a().getClass();
                                productParamsBuilder.b = product.a().b;
                            }
                            // This always overwrites the value taken from product.a() just above,
                            // so only the offer token is kept.
                            productParamsBuilder.b = offerToken;
                            // These checks throw when the product or token is null, before the
                            // billing flow is built.
                            zzm.zzc(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                            zzm.zzc(productParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                            List productParamsList = CollectionHelpers.listOf(new b_2.b_3(productParamsBuilder));
                            flowParamsBuilder.a = new ArrayList<>(productParamsList);
                            b_2 flowParams = flowParamsBuilder.a();
                            String productId = product.c;
                            Intrinsics.checkNotNullExpressionValue(productId, "product.productId");
                            // The purchase attempt is tracked before the flow is launched,
                            // whatever the result.
                            Helpers.fromId(productId).track();
                            com.android.billingclient.api.c_2 result = premiumPlanActivity.getViewModel().subscriptionRepository.getBillingClient().b(premiumPlanActivity, flowParams);
                            Intrinsics.checkNotNullExpressionValue(result, "viewModel.billingClient(…ingFlow(this, flowParams)");
                            // A non-zero response code means the flow did not launch. The error is
                            // logged and tracked with that code and the product id.
                            if (result.a != 0) {
                                String message = "Unable to purchase product " + product.c + ", error: " + result.b;
                                PurchaseFailedException e = new PurchaseFailedException(message);
                                Logger.Facade logger = Logger.facade;
                                logger.error(e);
                                String productId2 = product.c;
                                Intrinsics.checkNotNullExpressionValue(productId2, "product.productId");
                                Helpers.fromError(result.a, productId2).track();
                                return;
                            }
                            return;
                        }
                        // Legacy path, used only when there are no product details but SkuDetails
                        // are present.
                        SkuDetails skuDetails = plan.skuDetails;
                        if (skuDetails != null) {
                            String skuId = skuDetails.a();
                            Intrinsics.checkNotNullExpressionValue(skuId, "sku.sku");
                            Helpers.fromId(skuId).track();
                            b_2.a_2 legacyParamsBuilder = new b_2.a_2();
                            ArrayList skuList = new ArrayList();
                            skuList.add(skuDetails);
                            legacyParamsBuilder.b = skuList;
                            b_2 legacyFlowParams = legacyParamsBuilder.a();
                            com.android.billingclient.api.c_2 legacyResult = premiumPlanActivity.getViewModel().subscriptionRepository.getBillingClient().b(premiumPlanActivity, legacyFlowParams);
                            Intrinsics.checkNotNullExpressionValue(legacyResult, "viewModel.billingClient(…ingFlow(this, flowParams)");
                            int responseCode = legacyResult.a;
                            // Same failure handling as above, using the SKU id.
                            if (responseCode != 0) {
                                String legacyMessage = "Unable to purchase product " + skuDetails.a() + ", error: " + legacyResult.b;
                                LegacyPurchaseFailedException legacyPurchaseFailedException = new LegacyPurchaseFailedException(legacyMessage);
                                Logger.Facade legacyLogger = Logger.facade;
                                legacyLogger.error(legacyPurchaseFailedException);
                                String s3 = skuDetails.a();
                                Intrinsics.checkNotNullExpressionValue(s3, "sku.sku");
                                Helpers.fromError(responseCode, s3).track();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Kind 11 shows a loading dialog and then dispatches the apply action. A missing
                // binding throws after the dialog is already showing.
                case 11: {
                    EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                    int i13 = EditPhotoActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                    String string = editPhotoActivity.tag;
                    Intrinsics.checkNotNullParameter(string, "tag");
                    Logger.Facade removeLogger = Logger.facade;
                    removeLogger.tag(string);
                    removeLogger.log("vRemove click");
                    String string2 = editPhotoActivity.getString(R.string.popup_loading_remove_objects);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.popup_loading_remove_objects)");
                    editPhotoActivity.showLoadingDialog(string2);
                    RemoveObjectBinding removeObjectBinding = editPhotoActivity.binding;
                    if (removeObjectBinding != null) {
                        removeObjectBinding.applyAction.dispatch(new ApplyBitmapAction(editPhotoActivity));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Kind 12 logs the save event, then saves only for pro users. Everyone else gets
                // the enhance tier sheet.
                case 12: {
                    RestyleActivity restyleActivity = (RestyleActivity) this.target;
                    int i14 = RestyleActivity.DEFAULT_STYLE_POSITION;
                    Intrinsics.checkNotNullParameter(restyleActivity, "this$0");
                    String styleId = ((RestyleViewModel.StyleState) restyleActivity.getViewModel().stateFlow.current()).styleId;
                    Intrinsics.checkNotNullParameter(styleId, "styleId");
                    Bundle bundle5 = new Bundle();
                    bundle5.putAll(Helpers.toBundle(new Pair("style_id", styleId)));
                    AnalyticsLogger.getInstance().logEvent(bundle5, "EDITOR_RESTYLE_CLICK_SAVE");
                    // runBlocking halts the UI thread until the pro check finishes.
                    if (((Boolean) CoroutineBuilders.runBlocking(new ProUserChecks.ProUserCheckBlock(null))).booleanValue()) {
                        restyleActivity.getViewModel().save();
                        return;
                    }
                    int i15 = EnhanceTierSheet.DEFAULT_VALUE;
                    Bundle arguments = AppHelpers.createBundle("Feature", "Enhance");
                    EnhanceTierSheet enhanceTierSheet = new EnhanceTierSheet();
                    enhanceTierSheet.setArguments(arguments);
                    enhanceTierSheet.show(restyleActivity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                    return;
                }
                case 13: {
                    SettingActivity settingActivity = (SettingActivity) this.target;
                    int i16 = SettingActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                    Bundle bundle6 = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle6, "SETTING_CLICK_FEEDBACK");
                    // The feedback subject uses a fixed version string passed as the format
                    // argument.
                    String string3 = settingActivity.getString(R.string.rating_email_subject, "1.6.4");
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ratin…BuildConfig.VERSION_NAME)");
                    FlowCollectSupport.sendFeedbackEmail(settingActivity, string3);
                    return;
                }
                case 14: {
                    DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                    int i17 = DeviceAuthDialog.n;
                    Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                    deviceAuthDialog.g();
                    return;
                }
                // Every kind outside 0 to 14 is handed to c8_2.a, so the target must be a c8_2.
                default:
                    c8_2.a((c8_2) this.target, view);
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
