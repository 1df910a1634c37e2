/*
 * Holds the fixed string tags that fragments are registered and looked up under, so the code that
 * adds a fragment and the code that finds it, as TspListSelectEditFragment.closeFragment does with
 * tspListSelectTag, use one value.
 */
package kr.cyretro.atlantruck.fragment

class FragmentTags {
    companion object {
        val roadviewTag = "roadview"
        val fareInquiryTag = "fareInquiry"
        val eTaxInvoiceTag = "eTaxInvoice"
        val termsTag = "terms"
        val lawTag = "law"
        val businessInfoTag = "businessInfo"
        val writeTipTag = "writeTip"
        val writeCommentReportTag = "writeCommentReport"
        val arriveAlertTag = "arriveAlert"
        val tspFavoriteSelectTag = "tspFavoriteSelect"
        val tspListSelectTag = "tspListSelect"
        val tspListSelectEditTag = "tspListSelectEdit"
        val tspEditTag = "tspEdit"
        val tspListTag = "tspList"
        val tspSubtasksTag = "tspSubtasks"
    }
}
