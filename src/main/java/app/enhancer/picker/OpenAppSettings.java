/*
 * Action that opens the system app-details settings page for this app, where its permissions can
 * be changed. The page is chosen by a package URI built from the checker activity's package name.
 */
package app.enhancer.picker;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettings extends Lambda implements Function0 {
    public final PermissionChecker checker;

    public OpenAppSettings(PermissionChecker permissionChecker) {
        super(0);
        this.checker = permissionChecker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // fromParts puts the package name in the scheme-specific part, which gives a URI of the
        // form package:name.
        Uri fromParts = Uri.fromParts("package", this.checker.activity.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", activity.packageName, null)");
        intent.setData(fromParts);
        this.checker.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
