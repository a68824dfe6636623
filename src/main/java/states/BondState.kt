/*
 * Closed set of three singleton bond stages, so a when over them is exhaustive.
 */
package states

sealed class BondState {
    object NotBonded : BondState()
    object Bonding : BondState()
    object Bonded : BondState()
}
