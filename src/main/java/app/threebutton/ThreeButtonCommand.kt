package app.threebutton

/** The floor commands under the name the main screen's handlers give them. */
typealias ThreeButtonCommand = command.Command
