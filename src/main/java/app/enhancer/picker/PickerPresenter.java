/*
 * View model for the image picker. It passes its dependencies to BaseViewModel and also keeps its
 * own copies, which the bitmap-handler and subscription-repository getters return. The image
 * repository is public so that album paging sources can be built from it.
 */
package app.enhancer.picker;

import android.content.Context;
import android.net.Uri;

import app.base.BaseViewModel;
import app.network.ApiService;
import app.subscription.query.BitmapHandler;
import app.subscription.query.ImageRepository;
import com.app.enhancer.repository.SubscriptionRepository;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PickerPresenter extends BaseViewModel {
    public final ImageRepository imageRepository;
    public ApiService call3;
    public Context context3;
    public SubscriptionRepository subscriptionRepository3;
    public BitmapHandler bitmapHandler3;
    /**
     * cacheFile and pendingUri are mutable and start as null; nothing in this class assigns them.
     */
    public File cacheFile;
    public Uri pendingUri;

    /**
     * Java runs the super call first, so a null argument reaches BaseViewModel's constructor
     * before these checks throw NullPointerException.
     */
    public PickerPresenter(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, BitmapHandler bitmapHandler, Context context, ApiService apiService) {
        super(context, apiService, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiService, "call");
        this.imageRepository = imageRepository;
        this.subscriptionRepository3 = subscriptionRepository;
        this.bitmapHandler3 = bitmapHandler;
        this.context3 = context;
        this.call3 = apiService;
        new ArrayList<>();
    }

    @Override // app.base.BaseViewModel
    public final BitmapHandler getBitmapHandler() {
        return this.bitmapHandler3;
    }

    @Override // app.base.BaseViewModel
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository3;
    }
}
