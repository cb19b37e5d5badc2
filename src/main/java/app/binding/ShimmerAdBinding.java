/*
 * Binds a shimmer ad placeholder and keeps only its ShimmerFrameLayout, as the shimmer field of
 * ShimmerBaseBinding. The public constructor maps eight slots in mapViews, which casts each view
 * to its expected type, then hands slot 0 to the superclass and registers itself on the root.
 * Construction and invalidateAll set one dirty flag to 1 and request a rebind, and executeBindings
 * only resets the flag to 0.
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

public final class ShimmerAdBinding extends ShimmerBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids map to slots 1 to 7, leaving slot 0 for the shimmer root. constraintLayout3 is slot
        // 1 here but slot 2 in NativeAdShimmerBinding, so the two tables cannot be swapped.
        VIEW_IDS.put(R.id.constraintLayout3, 1);
        VIEW_IDS.put(R.id.cvAppIcon, 2);
        VIEW_IDS.put(R.id.ad_app_icon, 3);
        VIEW_IDS.put(R.id.textView6, 4);
        VIEW_IDS.put(R.id.ad_headline, 5);
        VIEW_IDS.put(R.id.ad_body, 6);
        VIEW_IDS.put(R.id.ad_call_to_action, 7);
    }

    /**
     * Starts at -1, and the constructor sets it to 1, so hasPendingBindings stays true until
     * executeBindings stores 0.
     */
    public long dirtyFlags = -1L;

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so a pending state is already
            // visible when the rebind is scheduled.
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

    public ShimmerAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapViews runs inside the this() call because the superclass constructor must come first
        // and needs views[0] already mapped.
        this(bindingComponent, root, mapViews(bindingComponent, root));
    }

    private ShimmerAdBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ShimmerFrameLayout) views[0]);
        this.shimmer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where data binding looks up a
        // view's existing binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Reached with dirtyFlags already 1, so hasPendingBindings() reports pending work.
        requestRebind();
    }

    // Maps the layout's views once and checks their types before the superclass is built.
    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slots 0 to 7.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS);
        ImageView appIcon = (ImageView) views[3];
        TextView body = (TextView) views[6];
        TextView callToAction = (TextView) views[7];
        TextView headline = (TextView) views[5];
        // For example, constraintLayout3 is slot 1 and must be a ConstraintLayout; a view of
        // another type throws ClassCastException during construction.
        ConstraintLayout content = (ConstraintLayout) views[1];
        CardView appIconCard = (CardView) views[2];
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) views[0];
        TextView adLabel = (TextView) views[4];
        return views;
    }
}
