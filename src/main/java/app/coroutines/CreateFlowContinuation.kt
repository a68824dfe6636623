/*
 * Turns a Room query into a stream of results that is re-run whenever one of the given tables is
 * invalidated. The outer class opens a coroutine scope and hands the collector to
 * ObserveTablesContinuation. That class wires a conflated signal channel, an observer that feeds
 * it, and a rendezvous result channel that the collector drains with emitAll. A launched loop
 * registers the observer, calls the callable once per signal, sends each result, and unregisters
 * the observer when it stops.
 */
package app.coroutines

import androidx.room.InvalidationTracker
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Callable
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import nl.ralvalix.cargofloorapp.data.AppDatabase

class CreateFlowContinuation(
    val inTransaction: Boolean,
    val database: AppDatabase,
    val tableNames: Array<String>,
    val callable: Callable<Any?>,
) {
    /**
     * coroutineScope makes the launched query loop a child, so this call only returns once that
     * loop ends, and cancelling collection cancels the loop.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        coroutineScope {
            ObserveTablesContinuation(
                inTransaction,
                database,
                collector,
                tableNames,
                callable,
            ).invoke(this)
        }
    }

    class ObserveTablesContinuation(
        val inTransaction: Boolean,
        val database: AppDatabase,
        val collector: FlowCollector<Any?>,
        val tableNames: Array<String>,
        val callable: Callable<Any?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // With CONFLATED, signals that arrive while a query is running collapse into one
            // pending signal, so three writes during one query cause one rerun, not three.
            val invalidationChannel = Channel<Unit>(Channel.CONFLATED)
            val observer = TableInvalidationObserver(tableNames, invalidationChannel)
            // Queue one signal so the query runs once before any table is invalidated
            invalidationChannel.trySend(Unit)
            scope.coroutineContext.let {
                // A flow collected inside an open transaction stays on that transaction's
                // dispatcher, whose thread holds the transaction's connection.
                val openTransaction =
                    if (database.isOpen && database.inTransaction()) it[ContinuationInterceptor] else null
                // An enclosing open transaction's interceptor always wins; otherwise inTransaction
                // picks the transaction executor and false picks the query executor.
                val dispatcher = if (inTransaction) {
                    openTransaction ?: database.transactionExecutor.asCoroutineDispatcher()
                } else {
                    openTransaction ?: database.queryExecutor.asCoroutineDispatcher()
                }

                // With RENDEZVOUS, each send in the loop waits until emitAll has handed the value
                // on, so the next query never starts before the collector has taken the last
                // result.
                with(Channel<Any?>(Channel.RENDEZVOUS)) {
                    scope.launch(dispatcher) {
                        CollectLoopContinuation(
                            database,
                            observer,
                            invalidationChannel,
                            callable,
                            this@with,
                        ).invoke()
                    }
                    // The loop never closes the result channel, so this keeps emitting until the
                    // scope is cancelled or the loop fails; a throwing callable fails the child,
                    // which cancels this scope.
                    collector.emitAll(this)
                }
            }
        }

        class CollectLoopContinuation(
            val database: AppDatabase,
            val observer: TableInvalidationObserver,
            val invalidationChannel: ReceiveChannel<Unit>,
            val callable: Callable<Any?>,
            val channel: SendChannel<Any?>,
        ) {
            suspend operator fun invoke() {
                // The observer is added inside the loop's coroutine, so adding and removing it
                // happen together on that one dispatcher.
                database.invalidationTracker.addObserver(observer)
                try {
                    for (ignored in invalidationChannel) { // Iterate until cancelled
                        channel.send(callable.call())
                    }
                } finally {
                    // Runs on cancellation and when the callable throws, so the tracker never
                    // keeps signalling a channel nobody reads.
                    database.invalidationTracker.removeObserver(observer)
                }
            }
        }

        class TableInvalidationObserver(
            tableNames: Array<String>,
            val channel: Channel<Unit>,
        ) : InvalidationTracker.Observer(tableNames) {
            /**
             * trySend on a conflated channel never suspends, so it can run on the tracker's
             * thread; the set of tables is not looked at.
             */
            override fun onInvalidated(tables: Set<String>) {
                channel.trySend(Unit)
            }
        }
    }
}
