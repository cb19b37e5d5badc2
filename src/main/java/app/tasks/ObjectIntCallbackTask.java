package app.tasks;

/**
 * Listener event carrying an int value; kind 0 only null-checks the listener, any other kind
 * forwards the value to the analytics collector.
 */
public final class ObjectIntCallbackTask implements j1.n_2.a_2, com.applovin.exoplayer2.l.p_2.a_2 {

    public final int kind;

    public final Object target;

    public final int index;

    /**
     * Creates a new ObjectIntCallbackTask.
     *
     * @param target the event time to forward
     * @param index  the int value
     * @param kind   dispatch kind
     */
    public ObjectIntCallbackTask(Object target, int index, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void invoke(Object event) {
        // Kind 0 casts the listener only and never reads target or index. Other kinds pass both,
        // with the listener, to the collector.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b_2.a_2) this.target, this.index,
                        (com.applovin.exoplayer2.a.b_2) event);
                return;
        }
    }
}
