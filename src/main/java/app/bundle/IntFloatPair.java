/*
 * Holds an immutable int index and float weight, both set to zero by the only constructor, and
 * compares instances by value with a matching hash.
 */
package app.bundle;

import androidx.annotation.Nullable;

public final class IntFloatPair {

    public final int index;
    public final float weight;

    public IntFloatPair() {
        this.index = 0;
        this.weight = 0.0f;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        IntFloatPair weightedIndex = (IntFloatPair) object;
        return this.index == weightedIndex.index && Float.compare(weightedIndex.weight, this.weight) == 0;
    }

    @Override
    public int hashCode() {
        // Example: index 2 and weight 0.0f give (527 + 2) * 31 + 0 = 16399.
        return ((527 + this.index) * 31) + Float.floatToIntBits(this.weight);
    }
}
