/*
 * Read-only pair of an address and its coordinates, held as strings.
 */
package gsondata.fbs

class AddressResult(address: String, coordinate: List<String>) {

    // 주소
    val address = address

    // 좌표
    val coordinate = coordinate

}
