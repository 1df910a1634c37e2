/*
 * Wraps exactly one TaskSummary in an immutable record compared by value.
 */
package gsondata.fbs

data class ResponseWrapper (
    val tasksummary: TaskSummary
)
