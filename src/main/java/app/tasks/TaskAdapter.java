package app.tasks;

/**
 * Listener event that only null-checks the listener it is delivered to. The two
 * constructors differ in the order of their unused arguments and select the {@link #kind}.
 */
public final class TaskAdapter implements j1.n_2.a_2 {

    /**
     * Fixed by the constructor chosen: 0 for the (long, int) overload, 1 for the (int, long)
     * overload. No argument is stored.
     */
    public final int kind;

    /**
     * Creates an adapter of kind 0.
     *
     * @param delegate      the event time, unused
     * @param ignoredFirst  ignored — disambiguates overload
     * @param ignoredSecond ignored — disambiguates overload
     */
    public TaskAdapter(n1.b_2.a_2 delegate, long ignoredFirst, int ignoredSecond) {
        super();
        kind = 0;
    }

    /**
     * Creates an adapter of kind 1.
     *
     * @param delegate      the event time, unused
     * @param ignoredFirst  ignored — disambiguates overload
     * @param ignoredSecond ignored — disambiguates overload
     */
    public TaskAdapter(n1.b_2.a_2 delegate, int ignoredFirst, long ignoredSecond) {
        super();
        kind = 1;
    }

    @Override
    public void invoke(Object event) {
        // Both branches do the same thing. The cast throws on a listener of the wrong type, and
        // getClass throws on a null one.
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
