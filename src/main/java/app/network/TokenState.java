/*
 * Two-state marker for token validity; each state is one shared INSTANCE, so identity comparison
 * is enough.
 */
package app.network;

public interface TokenState {

    final class Valid implements TokenState {
        public static final TokenState.Valid INSTANCE = new TokenState.Valid();
    }

    final class Invalid implements TokenState {
        public static final TokenState.Invalid INSTANCE = new TokenState.Invalid();
    }
}
