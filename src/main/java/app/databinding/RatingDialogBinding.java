/*
 * Data binding for a rating dialog with a LinearLayout root, an emotion image, title and message
 * text, five star images, a direction image, and rate and cancel buttons. The constructor fetches
 * these views by the slots in the static ID table, tags the root with this binding, marks the
 * binding dirty and calls p(). No variables are bound, so k() only clears the dirty bits and l()
 * reports whether any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.enhancer.app.R;

public final class RatingDialogBinding extends BaseViewBinding {
    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty until k() runs.
     */
    public long dirtyFlags = -1;

    static { idIndexMap.put(R.id.imgEmotion, 1);
        idIndexMap.put(R.id.txtTitle, 2);
        idIndexMap.put(R.id.txtMessage, 3);
        idIndexMap.put(R.id.imgStarOne, 4);
        idIndexMap.put(R.id.imgStarTwo, 5);
        idIndexMap.put(R.id.imgStarThree, 6);
        idIndexMap.put(R.id.imgStarFour, 7);
        idIndexMap.put(R.id.imgStarFive, 8);
        idIndexMap.put(R.id.textView5, 9);
        idIndexMap.put(R.id.imgDirection, 10);
        idIndexMap.put(R.id.btnRate, 11);
        idIndexMap.put(R.id.btnCancel, 12);
    }

    public RatingDialogBinding(@Nullable androidx.databinding.c_2 bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // No ID maps to slot 0, which is read below as the LinearLayout, and 13 slots cover
        // indices 0 to 12.
        Object[] bindings = ViewDataBinding.o(root, 13, idIndexMap);
        AppCompatButton btnCancel = (AppCompatButton) bindings[12];
        AppCompatButton btnRate = (AppCompatButton) bindings[11];
        ImageView imgDirection = (ImageView) bindings[10];
        ImageView imgEmotion = (ImageView) bindings[1];
        ImageView imgStarFive = (ImageView) bindings[8];
        ImageView imgStarFour = (ImageView) bindings[7];
        ImageView imgStarOne = (ImageView) bindings[4];
        ImageView imgStarThree = (ImageView) bindings[6];
        ImageView imgStarTwo = (ImageView) bindings[5];
        TextView textView5 = (TextView) bindings[9];
        TextView txtMessage = (TextView) bindings[3];
        TextView txtTitle = (TextView) bindings[2];

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
