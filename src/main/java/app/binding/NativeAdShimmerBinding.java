/*
 * Binds a native-ad shimmer placeholder and keeps only its ShimmerFrameLayout, as the shimmer
 * field of NativeShimmerBinding. The public constructor maps all ten slots in mapViews, which
 * casts each view to its expected type. It then passes slot 0 to the superclass and registers
 * itself on the root view. A single dirty flag is set to 1 on construction and by invalidateAll,
 * and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.enhancer.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class NativeAdShimmerBinding extends NativeShimmerBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids map to slots 1 to 9, and slot 0, the shimmer root, is not listed. The numbering
        // differs from ShimmerAdBinding's table, so each class must keep its own.
        VIEW_IDS.put(R.id.textView6, 1);
        VIEW_IDS.put(R.id.constraintLayout3, 2);
        VIEW_IDS.put(R.id.cvAppIcon, 3);
        VIEW_IDS.put(R.id.ad_app_icon, 4);
        VIEW_IDS.put(R.id.ad_headline, 5);
        VIEW_IDS.put(R.id.ad_advertiser, 6);
        VIEW_IDS.put(R.id.ad_body, 7);
        VIEW_IDS.put(R.id.ad_media, 8);
        VIEW_IDS.put(R.id.ad_call_to_action, 9);
    }

    /**
     * Starts at -1 and is set to 1 in the constructor, so it stays nonzero, which means pending,
     * until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    @Override
    protected final void executeBindings() {
        // Runs under the instance lock, as hasPendingBindings() does, so both see one consistent value.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero includes -1, so this stays true until executeBindings() stores 0.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public NativeAdShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapViews runs as an argument of this() because the superclass call must come first and
        // needs views[0] already mapped.
        this(bindingComponent, root, mapViews(bindingComponent, root));
    }

    private NativeAdShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ShimmerFrameLayout) views[0]);
        // Clears any tag left on the shimmer view once the views are mapped.
        this.shimmer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where data binding
        // looks up a view's existing binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Maps the layout's views once and checks their types before the superclass is built.
    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers slots 0 to 9.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS);
        TextView advertiser = (TextView) views[6];
        ImageView appIcon = (ImageView) views[4];
        TextView body = (TextView) views[7];
        TextView callToAction = (TextView) views[9];
        TextView headline = (TextView) views[5];
        // For example, the view with id ad_media sits in slot 8 and must be a MediaView. Any other
        // type throws ClassCastException here, before the superclass constructor runs.
        MediaView media = (MediaView) views[8];
        ConstraintLayout content = (ConstraintLayout) views[2];
        CardView appIconCard = (CardView) views[3];
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) views[0];
        TextView adLabel = (TextView) views[1];
        return views;
    }
}
