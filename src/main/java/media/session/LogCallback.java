/*
 * Callback with no arguments or result, declared as a functional interface.
 */
package media.session;

@FunctionalInterface
public interface LogCallback {
    void apply();
}
