/*
 * Plain mutable class, so its fields can be reassigned, and two instances are equal only when they
 * are the same object.
 */
package gsondata.fbs

class DeliveryStepInfo(
    var forder_id: Long,
    var picture_type: Int
)
