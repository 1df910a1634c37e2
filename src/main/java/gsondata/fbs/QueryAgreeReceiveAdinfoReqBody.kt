/*
 * Immutable data holder wrapping one non-null MemberBaseInfo value only.
 */
package gsondata.fbs

data class QueryAgreeReceiveAdinfoReqBody (  
      val member_info : MemberBaseInfo
)
