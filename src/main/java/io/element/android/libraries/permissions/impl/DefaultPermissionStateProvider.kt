package io.element.android.libraries.permissions.impl

/** Built by the app graph from its dependencies. */
class DefaultPermissionStateProvider(context: Any?, permissionsStore: Any?)
