/*
 * Pairs a ForderItem with its assignment details; both are mutable and non-null.
 */
package gsondata.fbs

class MyAssignForderItem (
        var forder_item: ForderItem,
        var assign_forder_added_info: MyAssignForderAddedInfo
)
