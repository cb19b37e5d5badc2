/*
 * View model that adds nothing to BaseViewModel beyond null checks on the four dependencies it
 * passes up unchanged.
 */
package app.dialog;

import android.content.Context;

import app.base.BaseViewModel;
import app.network.ApiService;
import app.subscription.query.BitmapHandler;

import com.app.enhancer.repository.SubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRequest extends BaseViewModel {
    public ImageRequest(Context context, ApiService apiService, BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository) {
        super(context, apiService, bitmapHandler, subscriptionRepository);
        // Every argument is checked for null (after the superclass call, which Java requires first).
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        // The message names the ApiService parameter "call", so a null apiService is reported
        // under that name.
        Intrinsics.checkNotNullParameter(apiService, "call");
    }
}
