/*
 * Two lowercase hex digits per byte, so the bytes 0x0A and 0xFF give "0aff".
 */
package util

fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
