package io.element.android.call.ui

/**
 * Merged lambda (R8): classId picks the step. Id 21 reads a room's knock-request permissions, which
 * reach it already made, so it hands them on.
 */
class `ElementCallSettingsPartsKt$$ExternalSyntheticLambda2`(val classId: Int) : (Any?) -> Any? {
    override fun invoke(permissions: Any?): Any? = permissions
}
