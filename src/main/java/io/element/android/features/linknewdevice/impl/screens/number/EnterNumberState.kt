/*
 * Holds the enter-number screen's number, kept as a string.
 */
package io.element.android.features.linknewdevice.impl.screens.number

class EnterNumberState(val number: String)
