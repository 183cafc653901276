/*
 * Supplies app-wide values to the dependency graph through Metro factories. Factories that need
 * nothing are single instances, reached through INSTANCE or as an object. The rest read a Context
 * provider on each invoke, or the cache directory provider for the sessions cache directory. No
 * factory here caches its result.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

/** The app-wide bindings the graph takes from the Application. */
class AppBindingContainer {
    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    class ProvidesAppCoroutineScopeMetroFactory private constructor() : Factory<CoroutineScope> {
        /**
         * SupervisorJob keeps one failing child from cancelling the scope and its other children.
         * Each invoke returns a scope with a new job.
         */
        override fun invoke(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        companion object {
            @JvmField val INSTANCE = ProvidesAppCoroutineScopeMetroFactory()
        }
    }

    class ProvidesCoroutineDispatchersMetroFactory private constructor() : Factory<CoroutineDispatchers> {
        override fun invoke(): CoroutineDispatchers = CoroutineDispatchers(io = Dispatchers.IO, computation = Dispatchers.Default, main = Dispatchers.Main)

        companion object {
            @JvmField val INSTANCE = ProvidesCoroutineDispatchersMetroFactory()
        }
    }

    class ProvidesBuildTypeMetroFactory private constructor() : Factory<BuildType> {
        /**
         * Returns DEBUG on every call; nothing here reads the package's flags.
         */
        override fun invoke(): BuildType = BuildType.DEBUG

        companion object {
            @JvmField val INSTANCE = ProvidesBuildTypeMetroFactory()
        }
    }

    object ProvidesSnackbarDispatcherMetroFactory : Factory<SnackbarDispatcher> {
        /**
         * The object is a single instance, yet each invoke creates a new dispatcher.
         */
        override fun invoke(): SnackbarDispatcher = SnackbarDispatcher()
    }

    class ProvidesSharedPreferencesMetroFactory(private val context: Provider<out Context>) : Factory<SharedPreferences> {
        /**
         * For package com.example.app the file is com.example.app_preferences, the name Android's
         * default shared preferences use. MODE_PRIVATE limits the file to this app.
         */
        override fun invoke(): SharedPreferences = context.invoke().let { it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE) }
    }

    class ProvidesBuildMetaMetroFactory(
        private val context: Provider<out Context>,
        private val buildType: Provider<*>,
        private val isEnterpriseBuild: Provider<*>,
    ) : Factory<BuildMeta> {
        /**
         * The buildType value is cast to BuildType and the isEnterpriseBuild value to
         * DefaultIsEnterpriseBuild, so a provider of another type fails with ClassCastException. A
         * null versionName becomes an empty string.
         */
        override fun invoke(): BuildMeta {
            val context = context.invoke()
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return BuildMeta(
                buildType = buildType.invoke() as BuildType,
                isDebuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
                applicationName = context.applicationInfo.loadLabel(context.packageManager).toString(),
                applicationId = context.packageName,
                isEnterpriseBuild = (isEnterpriseBuild.invoke() as DefaultIsEnterpriseBuild).isEnterpriseBuild,
                versionName = packageInfo.versionName.orEmpty(),
                versionCode = packageInfo.longVersionCode,
            )
        }
    }

    class ProvidesCacheDirectoryMetroFactory(private val context: Provider<out Context>) : Factory<File> {
        override fun invoke(): File = context.invoke().cacheDir
    }

    class ProvidesSessionsCacheDirectoryMetroFactory(private val cacheDirectory: Provider<File>) : Factory<File> {
        /**
         * Only builds the path cacheDir/sessions; the File constructor does not create the
         * directory.
         */
        override fun invoke(): File = File(cacheDirectory.invoke(), "sessions")
    }

    class ProvidesSessionsFilesDirectoryMetroFactory(private val context: Provider<out Context>) : Factory<File> {
        /**
         * Sits under filesDir, which the system does not clear to free space, unlike the cache
         * directory.
         */
        override fun invoke(): File = File(context.invoke().filesDir, "sessions")
    }

    class ProvidesResourcesMetroFactory(private val context: Provider<out Context>) : Factory<Resources> {
        override fun invoke(): Resources = context.invoke().resources
    }
}
