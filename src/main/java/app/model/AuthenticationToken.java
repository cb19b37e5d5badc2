/*
 * Immutable pair of a token string and its expiredAt value, compared, hashed and printed by both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationToken {
    public final String token;
    public final long expiredAt;

    public AuthenticationToken(String token, long expiredAt) {
        super();
        this.token = token;
        this.expiredAt = expiredAt;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AuthenticationToken)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.token, ((AuthenticationToken)other).token)) {
            return false;
        }
        // Both the string and the expiry must match for two tokens to be equal.
        return this.expiredAt == ((AuthenticationToken)other).expiredAt;
    }

    @Override
    public int hashCode() {
        // Computes token hash · 31 + Long.hashCode(expiredAt), so objects that are equal under
        // equals get equal hashes.
        return Long.hashCode(this.expiredAt) + this.token.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AuthenticationToken(token=");
        builder.append(this.token);
        builder.append(", expiredAt=");
        builder.append(this.expiredAt);
        builder.append(')');
        return builder.toString();
    }
}
