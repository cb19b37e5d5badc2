/*
 * Value holder for a list of SnapService entries. Equality, hash code and text form all come from
 * that one list.
 */
package app.dialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableServices {
    public final List<SnapService> savedSuccessPopupServices;

    /**
     * Stores the given list reference itself rather than a copy, so later changes to the caller's
     * list show through the field.
     */
    public AvailableServices(ArrayList savedSuccessPopupServices) {
        this.savedSuccessPopupServices = savedSuccessPopupServices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableServices)) {
            return false;
        }
        AvailableServices availableServices = (AvailableServices) obj;
        // Intrinsics.areEqual accepts nulls, so two instances with null lists count as equal;
        // otherwise the lists are compared element by element through List.equals.
        if (!Intrinsics.areEqual(this.savedSuccessPopupServices, availableServices.savedSuccessPopupServices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.savedSuccessPopupServices.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("AvailableServices(savedSuccessPopupServices=").append(this.savedSuccessPopupServices).append(')').toString();
    }
}
