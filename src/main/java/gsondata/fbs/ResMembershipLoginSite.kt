/*
 * Holds a status plus login site and ID strings; compared by identity.
 */
package gsondata.fbs

class ResMembershipLoginSite(
    val processing_time: Int,
    val status: ResponseStatus,
    val login_site: String,
    val login_id: String
)
