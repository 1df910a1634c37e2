/*
 * Response body pairing a status and processing time with a driver's business info and three
 * document records: vehicle registration, freight delivery license and business license.
 */
package gsondata.fbs

data class QueryDriverBizInfoResBody(val processing_time:Int,
                                     val status:ResponseStatus,
                                     val biz_info:BizInfo,
                                     val vehicle_reg:VehicleRegistrationDocument,
                                     val delivery_lic:FreightDeliveryLicenseDocument,
                                     val biz_lic:BizLicenseDocument)
