/*
 * Read-only holder pairing an address and its code with numeric coordinates and a display string.
 */
package gsondata.fbs

class AddressPoint(code: String, address: String, coordinate: List<Double>, display: String) {

    // 코드
    val code = code

    // 주소
    val address = address

    // 좌표
    val coordinate = coordinate

    // 출력값
    val display = display

}
