package ui.extended

/** A selected function as the settings binding reads it: its state is the function number. */
abstract class FunctionState(@JvmField val state: Int)

data class FunctionItem(
    val name: String,
    val number: Int,
) : FunctionState(number)
