/*
 * A mutable holder whose three string fields start empty, so none is ever null.
 */
package gsondata.member

class MemberPrivacy {
    var cellphone: String=""
    var email: String=""
    var nickname: String=""
}
