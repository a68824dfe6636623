/*
 * Exception that carries only a message, with no cause or status code.
 */
package api

class ApiException(message: String) : Exception(message)
