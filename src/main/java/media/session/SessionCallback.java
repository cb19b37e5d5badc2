/*
 * Argument-free callback type returned by Session.getCompleteCallback.
 */
package media.session;

@FunctionalInterface
public interface SessionCallback {
    void apply();
}
