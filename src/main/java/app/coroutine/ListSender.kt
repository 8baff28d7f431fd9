package app.coroutine

import app.core.Handlers
import app.handler.ListHandler

// Hands the captured list and the target to the shared list handler.
fun listSender(list: List<*>): suspend (ListTarget) -> Unit = { target ->
    ListHandler.handle(Handlers.listHandler, list, target)
}
