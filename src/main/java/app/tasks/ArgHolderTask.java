package app.tasks;

/**
 * Listener event holding two values; every kind only null-checks the listener.
 */
public final class ArgHolderTask implements j1.n_2.a_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Creates a new ArgHolderTask.
     *
     * @param eventTime the event time, unused
     * @param first     the first value
     * @param second    the second value
     * @param kind      dispatch kind
     */
    public ArgHolderTask(n1.b_2.a_2 eventTime, Object first, Object second, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object event) {
        // Both branches do the same thing. The stored values are never read; only the listener's
        // type and non-null are checked.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            default:
                ((n1.b_2) event).getClass();
                return;
        }
    }
}
