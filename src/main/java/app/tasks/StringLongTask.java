package app.tasks;

/**
 * Listener event carrying a name and two long values; kind 0 only null-checks the listener,
 * any other kind forwards the values to the analytics collector.
 */
public final class StringLongTask implements j1.n_2.a_2, com.applovin.exoplayer2.l.p_2.a_2 {

    public final int kind;

    public final Object target;

    public final String name;

    public final long startOffset;

    public final long endOffset;

    /**
     * Creates a new StringLongTask.
     *
     * @param target      the event time to forward
     * @param name        the name
     * @param startOffset the first long value
     * @param endOffset   the second long value
     * @param kind        dispatch kind
     */
    public StringLongTask(Object target, String name, long startOffset, long endOffset, int kind) {
        super();
        this.kind = kind;
        // target is read only for kinds other than 0. It must then be the collector's event-time
        // type, or the cast throws.
        this.target = target;
        this.name = name;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void invoke(Object event) {
        // Kind 0 casts the listener only, so a null or wrong-type listener throws. Other kinds
        // pass target, name and both longs, in that order, with the listener.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.H((com.applovin.exoplayer2.a.b_2.a_2) this.target, this.name,
                        this.startOffset, this.endOffset, (com.applovin.exoplayer2.a.b_2) event);
                return;
        }
    }
}
