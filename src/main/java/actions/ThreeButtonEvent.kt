/*
 * Sealed base type for three-button screen events; it carries no members itself.
 */
package actions

sealed class ThreeButtonEvent
