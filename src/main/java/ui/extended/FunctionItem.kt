package ui.extended

data class FunctionItem(
    val name: String,
    val number: Int,
)
