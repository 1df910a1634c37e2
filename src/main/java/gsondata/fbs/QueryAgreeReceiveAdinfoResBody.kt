package gsondata.fbs

// 동의여부를 조회합니다.
data class QueryAgreeReceiveAdinfoResBody (  
      val processing_time : Int,
      val status : ResponseStatus,
      val agree_tos_list : List<AgreeTosInfo>
)
