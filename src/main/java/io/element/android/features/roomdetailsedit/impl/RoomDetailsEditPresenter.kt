package io.element.android.features.roomdetailsedit.impl

/** The room details edit screen's presenter, built by the graph from its dependencies. */
class RoomDetailsEditPresenter(room: Any?, mediaPickerProvider: Any?, mediaPreProcessor: Any?, temporaryUriDeleter: Any?, permissionsPresenterFactory: Any?, mediaOptimizationConfigProvider: Any?)
