package app.tasks;

/**
 * Callback holding three values: as a listener event, kind 0 only null-checks the listener and
 * any other kind forwards the values to the analytics collector; as a click listener, it
 * forwards the values and the click to the mediation debugger.
 */
public final class ThreeArgTask implements j1.n_2.a_2, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.impl.mediation.debugger.ui.d.d_2.a_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Creates a new ThreeArgTask.
     *
     * @param first  the first value
     * @param second the second value
     * @param third  the third value
     * @param kind   dispatch kind
     */
    public ThreeArgTask(Object first, Object second, Object third, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void invoke(Object event) {
        // Kind 0 reads none of the stored values. Other kinds cast all three, so each must have
        // the collector's expected type or the cast throws.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.J((com.applovin.exoplayer2.a.b_2.a_2) this.first,
                        (com.applovin.exoplayer2.h.j_2) this.second, (com.applovin.exoplayer2.h.m_2) this.third,
                        (com.applovin.exoplayer2.a.b_2) event);
                return;
        }
    }

    /**
     * Forwards the clicked row to the mediation debugger screen.
     *
     * @param view the clicked row
     * @param data the row's cell data
     */
    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 view,
            com.applovin.impl.mediation.debugger.ui.d.c_2 data) {
        // The same three fields are cast to different types here than in invoke. A single instance
        // can serve only one of the two roles.
        com.applovin.impl.mediation.debugger.ui.a.c_2.a((com.applovin.impl.mediation.debugger.ui.a.c_2) this.first,
                (com.applovin.impl.sdk.o_2) this.second, (com.applovin.impl.mediation.debugger.b.a.a_2) this.third,
                view, data);
    }
}
