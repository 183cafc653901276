package io.element.android.libraries.androidutils.system

/** Built by the app graph from its dependencies. */
class DeviceHasVulkanSupport(val context: Any?)
