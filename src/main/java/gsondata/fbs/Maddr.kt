/*
 * Read-only data class for one address record; equals, hashCode and copy use all eleven
 * properties.
 */
package gsondata.fbs

data class Maddr(
    val maddrid: String,
    val addrtype: Int,
    val naddr: String,
    val oaddr: String,
    val addrs: Addrs,
    val pos: List<Double>,
    val gpsearch: String,
    val result: String,
    val dist: Int,
    val rmcnt: Int,
    val daddr: List<Daddr>
)
