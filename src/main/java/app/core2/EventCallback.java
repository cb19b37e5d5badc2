/*
 * Declares a single no-argument callback whose default does nothing, so implementers override it
 * only when needed.
 */
package app.core2;

public interface EventCallback {

    default void onEvent() {}
}
