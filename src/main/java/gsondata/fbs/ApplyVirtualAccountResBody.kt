/*
 * Immutable response value whose account_info nests the bank details held by BankAccountInfo.
 */
package gsondata.fbs

data class ApplyVirtualAccountResBody (
        val processing_time: Int,
        val status: ResponseStatus,
        val account_info: BankAccountInfo
)
