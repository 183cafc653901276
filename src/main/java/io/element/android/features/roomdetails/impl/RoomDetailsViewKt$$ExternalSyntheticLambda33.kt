package io.element.android.features.roomdetails.impl

/** A screen's click callback over its Function1 handler (kind 27: the back button's click, handed on as Unit). */
class `RoomDetailsViewKt$$ExternalSyntheticLambda33`(private val kind: Int, private val function: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        function(Unit)
    }
}
