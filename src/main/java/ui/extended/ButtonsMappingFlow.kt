/*
 * Turns each list of button models from upstream into a fresh ButtonStateFlows holder. The list is
 * sorted with ButtonPositionComparator, and its first eight entries fill eight fixed slots, with
 * one emission per upstream list.
 */
package ui.extended

import app.model.ButtonModel
import app.model.ButtonPositionComparator
import app.model.ButtonStateFlows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ButtonsMappingFlow(
    private val upstream: Flow<List<ButtonModel>>
) : Flow<ButtonStateFlows> {

    override suspend fun collect(collector: FlowCollector<ButtonStateFlows>) {
        upstream.collect {  buttons ->
            val states = ButtonStateFlows().apply {
                // Buttons are placed by position order, not list order, so firstButtonState is
                // always the first after sorting.
                val sorted = buttons.sortedWith(ButtonPositionComparator<ButtonModel>())
                // getOrNull leaves a slot null when there are fewer buttons. With three buttons,
                // slots four to eight are null, and any ninth or later button is dropped.
                firstButtonState.value = sorted.getOrNull(0)
                secondButtonState.value = sorted.getOrNull(1)
                thirdButtonState.value = sorted.getOrNull(2)
                fourthButtonState.value = sorted.getOrNull(3)
                fifthButtonState.value = sorted.getOrNull(4)
                sixthButtonState.value = sorted.getOrNull(5)
                seventhButtonState.value = sorted.getOrNull(6)
                eighthButtonState.value = sorted.getOrNull(7)
            }
            collector.emit(states)
        }
    }
}
