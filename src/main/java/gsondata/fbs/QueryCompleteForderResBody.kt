package gsondata.fbs

/**
 * Collected figures are the difference of the totals: with total_count 10 and uncollected_count 4,
 * six Complete forders have had their charge paid.
 */
data class QueryCompleteForderResBody(val processing_time:Int,
                                      val status:ResponseStatus,
                                      val total_count:Int,  // Complete 상태인 전체 Forder 수
                                      val total_freight_charge:Int,   // Complete 상태인 전체 Forder의 운임료 합
                                      val total_freight_charge_shipper:Int,  // Complete 상태인 전체 Forder의 화주 운임료(플랫폼 수수료 포함) 합
                                      val uncollected_count:Int,  // Complete 상태인 전체 Forder 중 운임료가 아직 입금되지 않은 Forder 수, 이 값이 Total_Count와 같으면 운임료 입금 건이 존재하지 않는다
                                      val uncollected_freight_charge:Int,  // Complete 상태인 전체 Forder 중 운임료가 아직 입금되지 않은 Forder의 운임료 총합
                                      val forder_complete_info:List<ForderCompleteInfoSimple>)
