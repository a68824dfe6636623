package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * oldState must be the value updateThreadState returned for this same context, so each element
 * gets back its own saved state.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {

  if (oldState === NO_THREAD_ELEMENTS) return // very fast return if there are no thread context elements

  // slow path
  if (oldState is ThreadState) {
    oldState.restore(context)
  } else {
    // exactly one thread context element: find it and restore its state
    val element = context.fold<ThreadContextElement<*>?>(null) { found, element ->
      found ?: element as? ThreadContextElement<*>
    }
    // Only reached with exactly one element in the context, so the first match is the one that was
    // updated.
    @Suppress("UNCHECKED_CAST")
    (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
  }
}

private fun ThreadState.restore(context: CoroutineContext) {
  // restore in the reverse order of the update
  for (i in elements.indices.reversed()) {
    // Never null: the arrays are sized by the element count and every slot is filled during
    // update.
    val element = elements[i]!!
    element.restoreThreadContext(context, values[i])
  }
}

internal fun countThreadElements(context: CoroutineContext): Any {
  // 0 when the context has no thread context elements, the element itself when it has exactly one,
  // otherwise the number of elements
  return context.fold<Any>(0) { count, element ->
    if (element !is ThreadContextElement<*>) return@fold count
    // After one element, count holds that element rather than an Int, so a second element makes 2.
    // Three elements: 0, then e1, then 2, then 3.
    val n = count as? Int ?: 1 // a single element found before counts as one
    if (n == 0) element else n + 1
  }
}

/**
 * A null oldState makes the elements be counted here; the result must be handed to
 * restoreThreadContext.
 */
internal fun updateThreadState(context: CoroutineContext, oldState: Any?): Any? =
  when (val state = oldState ?: countThreadElements(context)) { // init counter
    0 -> NO_THREAD_ELEMENTS // quick return NO_THREAD_ELEMENTS for zero elements
    is Int -> { // slow path - allocate array
      // step 2 - create an array of thread context elements of that size
      context.fold(ThreadState(context, state)) { threadState, element ->
        if (element is ThreadContextElement<*>) {
          @Suppress("UNCHECKED_CAST")
          element as ThreadContextElement<Any?>
          // values and elements share the index, in fold order; restore walks that order
          // backwards.
          threadState.values[threadState.index] = element.updateThreadContext(context)
          threadState.elements[threadState.index] = element
          threadState.index++
        }
        threadState
      }
    }
    else -> { // exactly one context element, update it directly
      @Suppress("UNCHECKED_CAST")
      (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
  }
