package io.element.android.libraries.usersearch.impl

/** Built by the app graph from its dependencies. */
class MatrixUserRepository(client: Any?, dataSource: Any?)
