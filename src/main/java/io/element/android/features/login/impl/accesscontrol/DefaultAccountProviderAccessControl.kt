package io.element.android.features.login.impl.accesscontrol

/** Built by the app graph from its dependencies. */
class DefaultAccountProviderAccessControl(isEnterpriseBuild: Any?, enterpriseService: Any?)
