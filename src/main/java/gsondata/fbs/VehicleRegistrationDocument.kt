/*
 * Holds a vehicle's registration data: state code, number, owner, owner ID and picture path.
 */
package gsondata.fbs

/**
 * As a plain class, two instances are equal only when they are the same object.
 */
class VehicleRegistrationDocument ( var vehicle_reg_state: Int,
                                    var vehicle_number:    String,
                                    var vehicle_owner:     String,
                                    var owner_id:          String,
                                    var picture_path:      String
                                    )
