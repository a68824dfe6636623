package ui.extended

/** A selected preset as the settings binding reads it: its state is the preset's id. */
abstract class PresetState(@JvmField val state: Int)

data class PresetItem(
    val id: Int,
    val iconResource: Int?,
    val labelResource: Int,
) : PresetState(id)
