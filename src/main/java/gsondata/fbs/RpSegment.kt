package gsondata.fbs

//구간 안내정보 데이터 클래스
class RpSegment(var duration: Int, var distance: Int, var tollfee: Int, var fuelcost: Int){
}
