package ui.extended

data class PresetItem(
    val id: Int,
    val iconResource: Int?,
    val labelResource: Int,
)
