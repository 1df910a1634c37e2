/*
 * Groups four string fields, two counts and a list of Maddr into one immutable record.
 */
package gsondata.fbs

data class TaskSummary(
    val regipocd: String,
    val pmanno: String,
    val dareano: String,
    val mpname: String,
    val maddrcnt :Int,
    val rmcnt: Int,
    val maddr: List<Maddr>
)
