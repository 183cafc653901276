// Stand-in for Android Compose's stringResource and pluralStringResource (Android-only): the string of the current context's
// resources. The form with an explicit composer serves the compiled-form callers.
@file:JvmName("StringResources_androidKt")
@file:OptIn(InternalComposeApi::class)

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

fun stringResource(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)

fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
    composer.consume(LocalContext).resources.getString(id, *formatArgs)

fun pluralStringResource(id: Int, count: Int, formatArgs: Array<Any>, composer: Composer): String =
    composer.consume(LocalContext).resources.getQuantityString(id, count, *formatArgs)
