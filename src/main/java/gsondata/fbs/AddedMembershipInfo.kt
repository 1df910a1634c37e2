package gsondata.fbs

/**
 * 가입
 */
data class AddedMembershipInfo(

        val member_info: MemberBaseInfo,
        val vehicle_home_addr: String,
        val vehicle_home_coord: List<Double>,
        val vehicle_home_poi_id: Int,
        val vehicle_home_addrcode: String,
        val vehicle_home_entry_coord: List<Double>,
        val vehicle_number_type: String,
        val vehicle_operation_type_list: List<String>,
        val vehicle_size: String,
        val loadable_weight: Int,
        val loadingbox_len: Float,
        val loadable_palette_cnt: Int,
        val vehicle_type: String,
        val vehicle_type_detail: String,
        val loadingbox_type_list: List<String>,
        val vehicle_reg: VehicleRegistrationDocument,
        val delivery_lic: FreightDeliveryLicenseDocument,
        val biz_lic: BizLicenseDocument

)
