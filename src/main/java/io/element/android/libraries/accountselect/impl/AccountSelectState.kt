/*
 * Holds the account entries that AccountSelectView passes to Plain as its body.
 */
package io.element.android.libraries.accountselect.impl

class AccountSelectState(val accounts: List<String>)
