/*
 * Single-field request body that holds only the ssaid string.
 */
package gsondata.fbs

data class ReqWithdrawMemberFBSReqBody(val ssaid:String)
