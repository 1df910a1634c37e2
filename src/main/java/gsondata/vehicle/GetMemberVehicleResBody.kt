/*
 * Response body combining the isOwner flag with a Vehicle and an Error.
 */
package gsondata.vehicle

import gsondata.Error

data class GetMemberVehicleResBody(
    val isOwner: Boolean,
    val vehicle: Vehicle,
    val error: Error
)
