/*
 * Click handler for an EnhanceModeSheet option. It closes the sheet, then runs an ad before
 * enhancing when the host is an ImagePickerActivity, then reports the chosen image when the host
 * implements ModeSelectListener. The ad style follows AdConfig's ad type: "inter" uses one
 * interstitial callback, and any other value uses separate show, failure and dismiss callbacks.
 * Every callback receives the activity, and all but the failure callback also receive the enhance
 * flag and the uri.
 */
package app.dialog;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.DismissCallback;
import ads.FailureCallback;
import ads.InterstitialCallback;
import ads.ShowCallback;
import query.AdConfig;

import com.app.enhancer.repository.AdsService;
import com.app.enhancer.screen.picker.ImagePickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final EnhanceModeSheet dialog;
    public final boolean enhance;
    public final Uri uri;

    public ImagePickerClickListener(EnhanceModeSheet enhanceModeSheet, Uri uri, boolean enhance) {
        this.dialog = enhanceModeSheet;
        this.uri = uri;
        this.enhance = enhance;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EnhanceModeSheet enhanceModeSheet = this.dialog;
        Uri uri = this.uri;
        boolean enhance = this.enhance;
        Intrinsics.checkNotNullParameter(enhanceModeSheet, "this$0");
        Intrinsics.checkNotNullParameter(uri, "$uri");
        // Dismiss runs before either host check, so the sheet closes whatever the host does next.
        enhanceModeSheet.dismiss();
        FragmentActivity activity = enhanceModeSheet.getActivity();
        // A host of any other type yields null, which skips the ad call entirely.
        ImagePickerActivity imagePickerActivity = activity instanceof ImagePickerActivity ? (ImagePickerActivity) activity : null;
        if (imagePickerActivity != null) {
            AdConfig.INSTANCE.getClass();
            // Only the exact string "inter" picks the interstitial path; any other ad type,
            // including null, takes the callbacks path below.
            if (Intrinsics.areEqual(AdConfig.getAdType(), "inter")) {
                AdsService adsService = AdsService.INSTANCE;
                AdsService.AdsPosition adsPosition = AdsService.AdsPosition.IMAGE_PICKER_ENHANCE;
                InterstitialCallback interstitialCallback = new InterstitialCallback(imagePickerActivity, enhance, uri);
                adsService.getClass();
                AdsService.showInterstitial(imagePickerActivity, adsPosition, interstitialCallback);
            } else {
                AdsService adsService2 = AdsService.INSTANCE;
                AdsService.AdsPosition adsPosition2 = AdsService.AdsPosition.IMAGE_PICKER_ENHANCE;
                ShowCallback showCallback = new ShowCallback(imagePickerActivity, enhance, uri);
                FailureCallback failureCallback = new FailureCallback(imagePickerActivity);
                DismissCallback dismissCallback = new DismissCallback(imagePickerActivity, enhance, uri);
                adsService2.getClass();
                AdsService.showWithCallbacks(imagePickerActivity, adsPosition2, showCallback, failureCallback, dismissCallback);
            }
        }
        // The host is looked up again on its own, so one activity can get the ad call, the
        // onImageChosen call, both or neither. onImageChosen runs after the ad call returns.
        FragmentActivity activity2 = enhanceModeSheet.getActivity();
        ModeSelectListener modeSelectListener = activity2 instanceof ModeSelectListener ? (ModeSelectListener) activity2 : null;
        if (modeSelectListener != null) {
            modeSelectListener.onImageChosen(uri);
        }
    }
}
