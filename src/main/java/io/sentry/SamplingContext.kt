package io.sentry

/** A merged holder of two values that the graph hands on together (the push-history presenter's providers among them). */
class SamplingContext(@JvmField val transactionContext: Any?, @JvmField val sampleRand: Any?)
