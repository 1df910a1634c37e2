/*
 * Response wrapper with a nullable result and a nullable error, so callers must null-check both.
 */
package gsondata

data class CommonResBody(val result: Result?, val error: Error?)
