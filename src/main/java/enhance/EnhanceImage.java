/*
 * Immutable UI event carrying one integer factor. Two instances are equal, and hash alike, exactly
 * when their factors match: EnhanceImage(2) equals another EnhanceImage(2) but not
 * EnhanceImage(4).
 */
package enhance;

import model.UiEvent;

public final class EnhanceImage implements UiEvent {
    public final int factor;

    public EnhanceImage(int factor) {
        this.factor = factor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhanceImage)) {
            return false;
        }
        return this.factor == ((EnhanceImage) obj).factor;
    }

    @Override
    public final int hashCode() {
        // Hashes only factor, so the result stays consistent with equals.
        return Integer.hashCode(this.factor);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.d(android.support.v4.media.d_2.e("EnhanceImage(factor="), this.factor, ')');
    }
}
