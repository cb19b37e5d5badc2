package app.tasks;

import java.io.IOException;

/**
 * Listener event that reports a load error to the listener with the stored load data.
 */
public final class RequestErrorTask implements j1.n_2.a_2 {

    public final s1.r_2 response;

    /**
     * Creates a new RequestErrorTask; only the load data is kept.
     *
     * @param ignored                  the event time
     * @param callback                 the load information
     * @param response                 the load data passed to the listener
     * @param exception                the error
     * @param isCanaryRuleCheckRequest whether the load was canceled
     */
    public RequestErrorTask(n1.b_2.a_2 ignored, s1.o_2 callback, s1.r_2 response, IOException exception,
            boolean isCanaryRuleCheckRequest) {
        super();
        // Only the load data is kept. invoke therefore passes nothing about the exception or
        // cancellation to the listener.
        this.response = response;
    }

    @Override
    public void invoke(Object event) {
        s1.r_2 response = this.response;
        ((n1.b_2) event).g(response);
    }
}
