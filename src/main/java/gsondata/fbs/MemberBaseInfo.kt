/*
 * Groups one member's login_id, numeric ids, member type and version in mutable properties.
 */
package gsondata.fbs

class MemberBaseInfo (
        var login_id: String,
        var mtruck_id: Long,
        var navi_user_id: Long,
        var fbp_member_id: Long,
        var fbp_member_type: String,
        var version: String
)
