package org.gallarel.rustcomponents.sdk

/** Overrides a request's retries and timeout. */
data class RequestConfigOverride(val retryLimit: ULong?, val timeout: ULong?)
