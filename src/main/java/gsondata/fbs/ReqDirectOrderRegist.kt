package gsondata.fbs

// 화물 등록
class ReqDirectOrderRegist(
    val member_info: MemberBaseInfo, // 회원정보
    val LoadingAddrCode: String, // 상차지 주소코드
    val LoadingLocation: String, // 상차지명
    val LoadingLocationDetail: String, // 상차지 상세주소
    val LoadingLocationLongitude: Double, // 상차지 경도
    val LoadingLocationLatitude: Double, // 상차지 위도
    val AlightAddrCode: String, // 하차지 주소코드
    val AlightLocation: String, // 하차지명
    val AlightLocationDetail: String, // 하차지 상세주소
    val AlightLocationLongitude: Double, // 하차지 경도
    val AlightLocationLatitude: Double, // 하차지 위도
    val VehicleWeight: String, // 지시톤수
    val VehicleType: String, // 화물차 종류
    val LoadingDate: String, // 상차 날짜
    val LoadingTime: String, // 상차 시간
    val LoadingTimeDivision: String, // 상차 시간 구분
    val LoadingTimeType: String, // 상차시간 기준
    val AlightDate: String, //하차날짜
    val AlightTime: String, // 하차시간
    val AlightTimeDivision: String, // 하차시간 구분
    val AlightTimeType: String, // 하차시간 기준
    val ManagerTelephone: String, // 상하차지 담당전화번호
    val LoadingMethod: String, // 상차방법
    val AlightMethod: String, // 하차방법
    val MultiLoading: String, // 혼적여부
    val FeePayType: String, // 지불 타입
    val TransportFee: Int, // 운임
    val GoodName: String, // 화물 내용
    val Memo: String, // 비고
)
