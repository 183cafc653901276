package io.sentry.util

/** The app's holder filed under Sentry's name: classId 21 and 22 stand for the licence details and classic-login root node factories. */
class LoadClass(val classId: Int)
