// Stand-in for Android Compose's LocalContext (Android-only): the application's context by default.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.app.ActivityThread
import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { ActivityThread.currentApplication() }
