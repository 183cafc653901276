package io.element.android.libraries.matrix.api.auth

/** Signs in to a homeserver and restores sessions. */
interface MatrixAuthenticationService
