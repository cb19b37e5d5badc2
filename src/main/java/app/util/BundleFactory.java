/*
 * Returns a new, empty Bundle on each call, so no two callers share parameters.
 */
package app.util;

import android.os.Bundle;

/** Empty event-parameter bundles for the analytics calls. */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle create() {
        return new Bundle();
    }
}
