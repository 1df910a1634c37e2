/*
 * Wraps a single ssaid string as the whole body of a withdrawal request.
 */
package gsondata

class WithdrawReqBody (var ssaid :String)
