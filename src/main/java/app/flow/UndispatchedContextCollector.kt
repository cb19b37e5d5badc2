/*
 * Forwards each value to the wrapped collector through a helper that takes the stored context and
 * a state computed once from it.
 */
package app.flow

import fn.w_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import nf.b_2

class UndispatchedContextCollector<T>(
    private val collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    private val contextState = w_2.b(context)

    // Built once and reused for every emitted value
    private val emitRef: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        b_2.X(context, value, contextState, emitRef)
    }
}
