/*
 * Mutable bank account holder; unlike the data classes here, it compares by identity, not field
 * values.
 */
package gsondata.fbs

class BankAccountInfo (
        var bank_name: String,
        var account_num: String,
        var account_owner: String
        ) {
}
