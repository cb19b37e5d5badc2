/*
 * Checks and requests the storage permissions needed to read images, choosing READ_MEDIA_IMAGES on
 * API 33 and above and the two external-storage permissions below that. requestStoragePermission
 * consults hasStoragePermission first, so when access is already granted the callback gets true at
 * once and Dexter is skipped. Otherwise Dexter runs the request and onPermissionsChecked answers
 * the callback with true when all permissions are granted and with false in every other case. A
 * permanent denial also shows a permission dialog wired to open app settings.
 */
package app.enhancer.picker;

import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import analytics.AnalyticsLogger;
import app.dialog.PermissionDialogFragment;
import app.util.BooleanUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PermissionChecker {

    public final FragmentActivity activity;

    public PermissionChecker(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final boolean hasStoragePermission() {
        // On API 33 and above the list has one entry, so a single granted check returns true.
        // Below 33 both entries must return PERMISSION_GRANTED (0), and the first one that does
        // not ends the loop and returns false.
        Iterator it = (Build.VERSION.SDK_INT >= 33 ? CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES") : CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})).iterator();
        do {
            if (!it.hasNext()) {
                return true;
            }
        } while (ContextCompat.checkSelfPermission(this.activity, (String) it.next()) == 0);
        return false;
    }

    public final void requestStoragePermission(Function1<? super Boolean, Unit> function1) {
        if (hasStoragePermission()) {
            function1.invoke(Boolean.TRUE);
            return;
        }
        // This permission list must stay in step with the one in hasStoragePermission, since the
        // same SDK test picks it in both places.
        Dexter.withContext(this.activity).withPermissions(Build.VERSION.SDK_INT >= 33 ? CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES") : CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})).withListener(new MultiplePermissionsListener() {
            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues the request without showing any explanation first; with a null token
                // nothing is done.
                if (permissionToken != null) {
                    permissionToken.continuePermissionRequest();
                }
            }

            @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
            public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                FragmentActivity host;
                if (BooleanUtils.isTrue(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.areAllPermissionsGranted()) : null)) {
                    function1.invoke(Boolean.TRUE);
                } else {
                    // The dialog is shown only while the activity is at least STARTED, because
                    // showing a fragment after its state is saved can throw. In the stopped case
                    // the denial is still reported, but without any UI.
                    if (BooleanUtils.isTrue(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) : null) && (host = PermissionChecker.this.activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        Bundle bundle = new Bundle();
                        AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_PERMISSION_LAUNCH");
                        PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
                        permissionDialogFragment.show(host.getSupportFragmentManager(), "");
                        permissionDialogFragment.onOpenSettings = new OpenAppSettings(PermissionChecker.this);
                    }
                    // False is reported for both ordinary and permanent denials, so the callback
                    // alone cannot tell the two apart.
                    function1.invoke(Boolean.FALSE);
                }
            }
        }).check();
    }
}
