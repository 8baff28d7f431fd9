package app.coroutine

import kotlinx.coroutines.flow.FlowCollector

// Emits the captured list's items in order to the collector, as Iterable.asFlow() does.
fun listSender(list: List<*>): suspend (FlowCollector<Any?>) -> Unit = { target ->
    for (item in list) target.emit(item)
}
