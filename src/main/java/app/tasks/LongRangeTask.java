package app.tasks;

/**
 * Listener event carrying an int and two long values; kind 0 only null-checks the listener,
 * any other kind forwards the values to the analytics collector.
 */
public final class LongRangeTask implements j1.n_2.a_2, com.applovin.exoplayer2.l.p_2.a_2 {

    public final int kind;

    public final Object target;

    public final int index;

    public final long startOffset;

    public final long endOffset;

    /**
     * Creates a new LongRangeTask.
     *
     * @param target      the event time to forward
     * @param index       the int value
     * @param startOffset the first long value
     * @param endOffset   the second long value
     * @param kind        dispatch kind
     */
    public LongRangeTask(Object target, int index, long startOffset, long endOffset, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void invoke(Object event) {
        // Kind 0 casts the listener only, so a null or wrong-type listener throws. Other kinds
        // pass target, index and both longs, in that order, with the listener.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.D((com.applovin.exoplayer2.a.b_2.a_2) this.target, this.index,
                        this.startOffset, this.endOffset, (com.applovin.exoplayer2.a.b_2) event);
                return;
        }
    }
}
