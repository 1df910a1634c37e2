/*
 * Immutable response values: processing time, result status, an Int balance and the deposit
 * account.
 */
package gsondata.fbs

data class InquiryDepositBalanceRespBody(
    val processing_time: Int,                // 처리시간
    val status: ResponseStatus,              // 처리결과
    val balance: Int,                        // 계좌잔액
    val deposit_bank_account: BankAccountInfo
)
