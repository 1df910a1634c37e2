/*
 * Response body carrying a driver's deposit bank account, a Boolean mobile-number duplicate result
 * and processing time, with no status field.
 */
package gsondata.fbs

data class QueryDriverBankAccountForDepositResBody(val processing_time:Int,
                                                   val mobile_number_dup_result:Boolean,
                                                   val deposit_account:BankAccountInfo)
