package gsondata.fbs

/**
 * The 0/1 flags are plain Ints, so nothing here rejects other values. Height and weight are
 * Strings.
 */
class driverSetting(
    val vehicle_height        : String, // 차량 높이
    val height_restriction    : Int, // 차량 높이 고려
    val vehicle_weight        : String, // 차량 무게
    val time_restriction      : Int, // 시간 제한 고려
    val weight_restriction    : Int, // 차량 무게 고려
    val narrow_way            : Int, // 좁은 길 회피 : 0,1
    val narrow_way_line       : Int, // 좁은 길 회피 : 0,1
    val uturn                 : Int, // U턴 회피 : 0,1
    val uturn_line            : Int, // U턴 회피 : 0,1
    val dangerous_load        : Int, // 위험물 적재 : 0,1
)
