/*
 * Immutable value for one service entry: a service string plus four int resource ids for icon,
 * background, short label and full label. equals compares all five fields, and hashCode folds them
 * in a fixed order, so equal instances always hash alike.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class SnapService {
    public final int backgroundRes;
    public final int fullLabelRes;
    public final int iconRes;
    public final String service;
    public final int shortLabelRes;

    public SnapService(String service, int iconRes, int backgroundRes, int shortLabelRes, int fullLabelRes) {
        this.service = service;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.shortLabelRes = shortLabelRes;
        this.fullLabelRes = fullLabelRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapService)) {
            return false;
        }
        SnapService snapService = (SnapService) obj;
        // service is compared with null allowed; the resource ids are compared with ==.
        if (!Intrinsics.areEqual(this.service, snapService.service)) {
            return false;
        }
        if (this.iconRes != snapService.iconRes) {
            return false;
        }
        if (this.backgroundRes != snapService.backgroundRes) {
            return false;
        }
        if (this.shortLabelRes != snapService.shortLabelRes) {
            return false;
        }
        if (this.fullLabelRes != snapService.fullLabelRes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A standard multiply-by-31 fold in the order service, icon, background, short label, full
        // label. Since Integer.hashCode returns the int itself, a service hash of 1 and ids 2, 3,
        // 4 and 5 give ((((1*31+2)*31+3)*31+4)*31+5) = 986115. Larger values wrap silently in int
        // arithmetic.
        int hash = (Integer.hashCode(this.backgroundRes) + (Integer.hashCode(this.iconRes) + this.service.hashCode() * 31) * 31) * 31;
        return Integer.hashCode(this.fullLabelRes) + (Integer.hashCode(this.shortLabelRes) + hash) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SnapService(service=");
        builder.append(this.service);
        builder.append(", iconRes=");
        builder.append(this.iconRes);
        builder.append(", backgroundRes=");
        builder.append(this.backgroundRes);
        builder.append(", shortLabelRes=");
        builder.append(this.shortLabelRes);
        builder.append(", fullLabelRes=");
        // Produces the form SnapService(service=..., iconRes=..., backgroundRes=...,
        // shortLabelRes=..., fullLabelRes=...).
        return builder.append(this.fullLabelRes).append(')').toString();
    }
}
