package com.abovevacant.epitaph.core

/** The app's shrinker-merged stateless helper; the id picks its role (26 the deep-link parser, 27 the QR code parser). */
class Cause(val classId: Int)
