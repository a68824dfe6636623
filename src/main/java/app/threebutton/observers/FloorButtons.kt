package app.threebutton.observers

import app.databinding.CheckableTextButton

// The floor grid's buttons by their position, as the main screen's collector names them.
internal val CheckableTextButton.button1 get() = floor8Button
internal val CheckableTextButton.button2 get() = floor1Button
internal val CheckableTextButton.button3 get() = floor3Button
internal val CheckableTextButton.button4 get() = floor5Button
internal val CheckableTextButton.button5 get() = floor7Button
internal val CheckableTextButton.button6 get() = floor2Button
internal val CheckableTextButton.button7 get() = floor4Button
internal val CheckableTextButton.button8 get() = floor6Button
