/*
 * Lists the error cases that the device-linking error screen tells apart.
 */
package io.element.android.features.linknewdevice.impl.screens.error

enum class ErrorScreenType { Cancelled, Expired, Mismatch, Unknown }
