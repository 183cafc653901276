package io.sentry

/**
 * A merged holder of two values that the graph hands on together (the push-history presenter's providers among them);
 * built empty, the two are set afterwards (the UnifiedPush gateway URL resolver's push store and enterprise API).
 */
class SamplingContext(@JvmField var transactionContext: Any? = null, @JvmField var sampleRand: Any? = null)
