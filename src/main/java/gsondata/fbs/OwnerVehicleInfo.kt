/*
 * Immutable vehicle description with size, loadable weight, type details and lists of operation
 * and loadingbox types.
 */
package gsondata.fbs

class OwnerVehicleInfo(
        val vehicle_number_type: String,
        val vehicle_operation_type_list: List<String>,
        val vehicle_size: String,
        val loadable_weight: Int,
        val vehicle_type: String,
        val vehicle_type_detail: String,
        val loadingbox_type_list: List<String>
) // end class OwnerVehicleInfo
