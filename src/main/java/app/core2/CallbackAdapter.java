/*
 * Adapts many single-method callback interfaces onto one class that holds a target object and an
 * integer type code. Each callback casts the target to the class it expects, so a caller must pair
 * each target with the type code that the called method's branch expects, or the cast throws
 * ClassCastException. Only a() and invoke() switch on type; the other methods ignore it. Activity
 * results go to screen view models, and the home open-ad stream goes to HomeViewModel. Ad revenue
 * is reported both through nn.r0_2 and to Adjust, and a Firebase messaging success can lead to a
 * call to e(0L).
 */
package app.core2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.media3.common.Metadata;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.app.enhancer.screen.picker.ImagePickerController;
import com.app.enhancer.screen.share.ShareImageToSnapEditActivity;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import app.binding.EnhanceImageBinding;
import dialog.NativeAdDialog;
import enhance.EnhanceImageCoroutine;
import enhance.EnhanceImageViewModel;
import gallery.EmptyImageEpoxyModel;
import gallery.EmptyImageModelBase;
import app.home.HomeViewModel;
import home.ShowOpenAdAction;
import j1.n_2;
import selection.ImageSelectionScreen;

import org.json.JSONException;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CallbackAdapter implements n_2.a_2, MaxAdRevenueListener, androidx.activity.result.a_2,
        androidx.lifecycle.z_2, pj.b_2, com.airbnb.epoxy.m0_2, p_2.a_2,
        com.applovin.exoplayer2.m.m_2.b_2.a_2, OnSuccessListener, x3.d_2.a_2 {
    // Object the callbacks act on; its runtime class must match the cast in whichever callback
    // fires.
    public final Object target;
    // Picks the branch: 2, 4 and 6 in a(), 0 in invoke(); any other value takes the default branch
    // of each switch.
    public final int type;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        // Each case handles an ActivityResult for a different screen; only the selection screen
        // reacts to a result that is not -1.
        switch (type) {
            case 2:
                {
                    ImageSelectionScreen screen = (ImageSelectionScreen) target;
                    ActivityResult result = (ActivityResult) value;
                    // A -1 value in c continues; anything else is treated as a cancel and reported
                    // to the view model.
                    if (result.c == -1) {
                        Intent resultData = result.d;
                        if (resultData != null) {
                            resultData.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                        }
                        Intent intent = result.d;
                        // A missing intent or missing data URI ends here silently, with neither a
                        // selection nor a cancel sent to the view model.
                        if (intent != null) {
                            Uri data = intent.getData();
                            if (data != null) {
                                screen.getViewModel().onImageSelected(data);
                            }
                        }
                    } else {
                        screen.getViewModel().onSelectionCanceled();
                    }
                    return;
                }
            case 4:
                {
                    EnhanceImageActivity activity = (EnhanceImageActivity) target;
                    ActivityResult result = (ActivityResult) value;
                    if (result.c == -1) {
                        Intent resultData = result.d;
                        String source;
                        if (resultData != null) {
                            source = resultData.getStringExtra("source");
                        } else {
                            source = null;
                        }
                        // The hash comparison only narrows the choice, and equals confirms it. So
                        // only these two exact source strings return early, and every other or
                        // null source falls through to the action-button click below.
                        if (source != null) {
                            int hashCode = source.hashCode();
                            if (hashCode != -519379633) {
                                if (hashCode == 266935945 && source.equals("select_enhance_download_popup")) {
                                    activity.getViewModel().onDownloadPopupResult();
                                    return;
                                }
                            } else if (source.equals("image_enhance_more_face_detected")) {
                                // The more-faces result restarts enhancement as a coroutine on the
                                // view model instead of clicking the button.
                                EnhanceImageViewModel viewModel = activity.getViewModel();
                                an.g_2.b(nn.r0_2.m(viewModel), an.r0_2.b, 0,
                                        new EnhanceImageCoroutine(viewModel, 2, true, null), 2);
                                return;
                            }
                        }
                        // Fallback for a -1 result whose source matched neither string: it
                        // simulates a tap on the action button, and a null binding or button skips
                        // it.
                        EnhanceImageBinding binding = activity.binding;
                        if (binding != null) {
                            View actionButton = binding.actionButton;
                            if (actionButton != null) {
                                actionButton.performClick();
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    ImagePickerActivity activity = (ImagePickerActivity) target;
                    ActivityResult result = (ActivityResult) value;
                    if (result.c == -1) {
                        // The picked image comes from the URI already held by the view model, not
                        // from the returned intent; null means nothing is picked.
                        Uri imageUri = activity.getViewModel().pendingImageUri;
                        if (imageUri != null) {
                            activity.onImagePicked(imageUri);
                        }
                    }
                    return;
                }
            default:
                {
                    // Covers every type other than 2, 4 and 6.
                    ShareImageToSnapEditActivity activity = (ShareImageToSnapEditActivity) target;
                    ActivityResult result = (ActivityResult) value;
                    if (result.c == -1) {
                        activity.openService(activity.getImage(), "enhance_image");
                    }
                    return;
                }
        }
    }

    @Override
    public final void accept(Object value) {
        // Logs each emitted value, then shows the open ad at most once per view model.
        HomeViewModel viewModel = (HomeViewModel) target;
        Boolean received = (Boolean) value;
        String message = "AppOpenAd stream received " + received;
        mp.a_2.b_2 tree = mp.a_2.a;
        tree.l("LogService");
        tree.a(message);
        // With openAdHandled false, the first true shows the ad and sets the flag. A later true,
        // or any false, falls to the waiting check and only continues if waitingForOpenAd is set.
        if (received && !viewModel.openAdHandled) {
            ShowOpenAdAction action = new ShowOpenAdAction(viewModel);
            new Bundle();
            action.invoke();
            // Set after invoke, so a failure inside the action leaves the flag false and a later
            // true value retries.
            viewModel.openAdHandled = true;
        } else if (viewModel.waitingForOpenAd) {
            viewModel.continueAfterOpenAd();
        }
    }

    @Override
    public final void c(WebView view, x3.c_2 message, Uri uri, boolean isMainFrame, y3.g_2 reply)
            throws JSONException {
        ((WebViewBridgeInterface) target).onHandleCallback(view, message, uri, isMainFrame, reply);
    }

    @Override
    public final void e(com.airbnb.epoxy.t_2 model, Object holder, View clickedView, int position) {
        // Delegates to the controller's static empty-image click handler with the arguments cast
        // to their concrete types.
        ImagePickerController.onEmptyImageClick((ImagePickerController) target, (EmptyImageEpoxyModel) model,
                (EmptyImageModelBase.EmptyImageHolder) holder, clickedView, position);
    }

    @Override
    public final void f(Object value) {
        NativeAdDialog dialog = (NativeAdDialog) target;
        g5.b_2 nativeAd = (g5.b_2) value;
        // A null ad leaves the loading view visible; only a non-null ad hides it.
        if (nativeAd != null) {
            f5.c_2.a();
            dialog.requireActivity();
            FrameLayout adContainer = dialog.getBinding().adContainer;
            View loadingView = dialog.getBinding().loadingLayout.loadingView;
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 hands the Metadata target to the listener; every other type delegates to a static
        // helper with the target.
        switch (type) {
            case 0:
                {
                    Metadata metadata = (Metadata) target;
                    ((androidx.media3.common.p_2.c_2) listener).p(metadata);
                    return;
                }
            default:
                com.applovin.exoplayer2.a.a_2.p((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) listener);
                return;
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // The revenue is narrowed to float for the first report, while Adjust below receives the
        // full double in USD.
        float revenueValue = (float) ad.getRevenue();
        nn.r0_2.d(null, ad.getAdUnitId(), 0, 1, revenueValue, ad.getNetworkName());
        AdjustAdRevenue revenue = new AdjustAdRevenue("applovin_max_sdk");
        revenue.setRevenue(ad.getRevenue(), "USD");
        revenue.setAdRevenueNetwork(ad.getNetworkName());
        revenue.setAdRevenueUnit(ad.getAdUnitId());
        revenue.setAdRevenuePlacement(ad.getPlacement());
        // The same ad's network, unit and placement go to Adjust as a separate record.
        Adjust.trackAdRevenue(revenue);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Forwards the display change to a static helper together with the target.
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) target, display);
    }

    @Override
    public final void onSuccess(Object value) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        hf.e0_2 subscriber = (hf.e0_2) value;
        FirebaseMessaging.a_2 autoInit = messaging.g;
        boolean enabled;
        // The flag is read under the lock on g. An explicit Boolean in c wins, and when c is null
        // the value of messaging.a.h() is used instead.
        synchronized (autoInit) {
            autoInit.a();
            Boolean explicitValue = autoInit.c;
            enabled = explicitValue != null ? explicitValue.booleanValue() : messaging.a.h();
        }
        // Both the flag and a non-null h.a() are needed before the subscriber is touched.
        if (enabled && subscriber.h.a() != null) {
            boolean syncScheduled;
            // g is read under the subscriber's own lock; e(0L) is called only when it was false at
            // that read.
            synchronized (subscriber) {
                syncScheduled = subscriber.g;
            }
            if (!syncScheduled) {
                subscriber.e(0L);
            }
        }
    }
}
