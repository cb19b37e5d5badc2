/*
 * Unchecked exception type that extends IllegalStateException and adds no state.
 */
package app.bundle;

public final class StateException extends IllegalStateException {}
