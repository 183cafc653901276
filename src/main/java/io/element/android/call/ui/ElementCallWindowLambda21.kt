@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

/*
 * Provides seven unrelated zero-argument callbacks in one class, and the constructor's classId
 * picks which one invoke runs. The five untyped values are cast on every call to whatever the
 * chosen body expects, so each caller must put its arguments in the matching slots. The bodies
 * cover the camera permission check, popup parameter updates, deriving a RoomCallState, picking a
 * user from a sheet, picking an emoji skin, sending a voice message and saving a push distributor
 * row. Nothing is shared between the bodies beyond the values captured at construction.
 */
package io.element.android.call.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.core.app.ActivityCompat
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.emojibasebindings.Emoji
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.libraries.matrix.api.media.AudioInfo
import io.element.android.libraries.matrix.api.notification.CallIntent
import io.element.android.libraries.matrix.api.room.CallIntentConsensus
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import java.io.File
import java.util.Objects
import io.element.android.libraries.matrix.impl.media.map
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.UploadParameters
import org.gallarel.rustcomponents.sdk.UploadSource
import org.unifiedpush.android.connector.internal.DBStore

/**
 * Runs one of several lambda bodies, selected by [classId].
 */
class ElementCallWindowLambda21(
    value0: Any?,
    value1: Any?,
    value2: Any?,
    value3: Any?,
    value4: Any?,
    private val classId: Int,
) : Function0<Any?> {
    /**
     * Each value is cast by the branch that invoke picks, so a wrong type for the chosen classId
     * only fails when invoke runs.
     */
    private val value0 = value0
    private val value1 = value1
    private val value2 = value2
    private val value3 = value3
    private val value4 = value4

    /**
     * Note the swapped order: selectedSkinIndex goes into value3 and disallowSkin into value4,
     * which is where selectEmoji reads them, and classId is fixed to 4.
     */
    constructor(
        emoji: Emoji,
        onClick: (Emoji) -> Unit,
        onDismiss: () -> Unit,
        disallowSkin: MutableState<Boolean>,
        selectedSkinIndex: ParcelableSnapshotMutableIntState,
    ) : this(emoji, onClick, onDismiss, selectedSkinIndex, disallowSkin, 4)

    private fun requestCameraPermission(): Any? {
        // A result of 0 counts as granted and is reported straight to the controller, with no
        // permission dialog shown.
        if ((this.value0 as Context).checkSelfPermission(
                "android.permission.CAMERA"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            (this.value1 as DefaultElementCallController).setCameraPermissionGranted(true)
        } else {
            (this.value4 as MutableState<Boolean>).value = this.value2 != null &&
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this.value2 as Activity,
                        "android.permission.CAMERA"
                    )
            // The rationale flag is written before the launcher starts, so the UI can read it
            // while the system dialog is up; with no Activity in value2 it is always false.
            val managedActivityResultLauncher = this.value3 as ManagedActivityResultLauncher<String, *>
            managedActivityResultLauncher.launch("android.permission.CAMERA")
        }
        return Unit
    }

    /**
     * Forwards the captured dismiss callback, properties, test tag string and layout direction to
     * the PopupLayout, so the popup follows the latest values.
     */
    private fun updatePopupParameters(): Any? {
        (this.value0 as PopupLayout).
            updateParameters(
                this.value1 as (() -> Unit)?,
                this.value2 as PopupProperties,
                this.value3 as String,
                this.value4 as LayoutDirection
            )
        return Unit
    }

    private fun computeRoomCallState(): Any? {
        val state = this.value0 as State<Boolean>
        // When the first state is false, the room state is Unavailable whatever the room info
        // says.
        if (!state.value) {
            return RoomCallState.Unavailable
        }
        val roomInfoState = this.value1 as State<RoomInfo>
        if (roomInfoState.value.hasRoomCall) {
            val canJoinCallState = this.value2 as State<Boolean>
            val canJoinCall = canJoinCallState.value
            val isUserInTheCallState = this.value3 as State<Boolean>
            val isUserInTheCall = isUserInTheCallState.value
            val isUserLocallyInTheCallState = this.value4 as State<Boolean>
            val isUserLocallyInTheCall = isUserLocallyInTheCallState.value
            val activeCallIntentConsensus = roomInfoState.value.activeCallIntentConsensus
            // Only a Full or Partial consensus whose intent is AUDIO makes the call audio-only, so
            // None gives false.
            val onlyAudio = when (activeCallIntentConsensus) {
                is CallIntentConsensus.None -> false
                is CallIntentConsensus.Full -> activeCallIntentConsensus.callIntent == CallIntent.AUDIO
                is CallIntentConsensus.Partial -> activeCallIntentConsensus.callIntent == CallIntent.AUDIO
            }
            return RoomCallState.OnGoing(
                canJoinCall,
                onlyAudio,
                isUserInTheCall,
                isUserLocallyInTheCall
            )
        }
        // A DM with at most one joined member cannot start a call
        val isLonelyDm = roomInfoState.value.isDm && roomInfoState.value.joinedMembersCount <= 1L
        // value2 gates starting a call. Example: a DM with joinedMembersCount 1 gives
        // StandBy(false, true) even when value2 is true.
        val canStartCall = (this.value2 as State<Boolean>).value && !isLonelyDm
        return RoomCallState.StandBy(
            canStartCall,
            roomInfoState.value.isDm
        )
    }

    private fun launchUserSelection(): Any? {
        val scope = this.value0 as CoroutineScope
        val sheetState = this.value1 as SheetState
        val onUserClick = this.value2 as (MatrixUser) -> Unit
        val user = this.value3 as MatrixUser
        val onDismiss = this.value4 as () -> Unit
        // The steps run in order inside one coroutine: hide suspends until the sheet is hidden,
        // and only then is the user passed on and the dismiss callback run.
        scope.launch {
            sheetState.hide()
            onUserClick(user)
            onDismiss()
        }
        return Unit
    }

    private fun selectEmoji(): Any? {
        val emoji = this.value0 as Emoji
        val skins = emoji.skins
        val onClick = this.value1 as (Emoji) -> Unit
        val onDismiss = this.value2 as () -> Unit
        // When disallowSkin is true no emoji is sent at all, but the state below is still reset
        // and the dismiss callback still runs.
        val disallowSkin = (this.value4 as MutableState<Boolean>).value
        if (!disallowSkin) {
            val selectedSkinIndex = (this.value3 as ParcelableSnapshotMutableIntState).intValue
            val size = skins?.size ?: 0
            // A negative index sends the base emoji. An index above the skin count sends nothing.
            // Example: with 5 skins, index 6 sends nothing, while index 5 sends the fifth skin.
            if (selectedSkinIndex < 0 || selectedSkinIndex > size) {
                if (selectedSkinIndex < 0) {
                    onClick(emoji)
                }
            } else if (selectedSkinIndex == 0) {
                onClick(emoji)
            } else {
                // Index 0 is the default emoji, skins start at index 1
                val emojiSkin = skins?.getOrNull(selectedSkinIndex - 1)
                if (emojiSkin != null) {
                    // Only the unicode is replaced, so the other fields of the base emoji are kept
                    // in the skin choice.
                    onClick(emoji.copy(unicode = emojiSkin.unicode))
                }
            }
        }
        (this.value4 as MutableState<Boolean>).value = false
        (this.value3 as ParcelableSnapshotMutableIntState).intValue = -1
        onDismiss.invoke()
        return Unit
    }

    private fun sendVoiceMessage(): Any? {
        val rustTimeline: RustTimeline = this.value0 as RustTimeline
        val inner = rustTimeline.inner
        // The file path becomes an UploadSource.File, and value2 is passed as the last
        // UploadParameters argument.
        val path: String = Objects.requireNonNull((this.value1 as File).path)
        val uploadSource: UploadSource = UploadSource.File(path)
        val uploadParameters = UploadParameters(uploadSource, null, null, this.value2 as String?)
        val audioInfo: AudioInfo = this.value3 as AudioInfo
        // The result of the timeline's sendVoiceMessage is returned to the caller as is, after the
        // AudioInfo is mapped and value4 is passed as the UShort list.
        return inner.sendVoiceMessage(uploadParameters, audioInfo.map(), this.value4 as List<UShort>)
    }

    /**
     * Makes the given distributor the active one: it ensures a row exists with no fallback_from,
     * then removes every other row without fallback_from.
     */
    private fun saveDistributor(): Any? {
        val distributor = this.value0 as String
        val objects = arrayOf(distributor)
        val found = this.value1 as Ref.BooleanRef
        val database = this.value2 as SQLiteDatabase
        val fallbackChain = this.value3 as Ref.ObjectRef<Any?>
        val keyStore = this.value4 as DBStore.KeyStore
        // The query only checks whether any row matches; the cursor is closed by use, and the
        // result is written to the shared BooleanRef for the caller.
        val exists = database.query(
            "distributors",
            arrayOf("fallback_from"),
            "distributor = ?",
            objects,
            null,
            null,
            null
        ).use { it.moveToFirst() }
        found.element = exists
        // An existing row keeps its ack and insertion date and only loses its fallback_from. A new
        // row starts with ack 0 and the current time.
        if (exists) {
            val contentValues = ContentValues()
            contentValues.putNull("fallback_from")
            database.update("distributors", contentValues, "distributor = ?", arrayOf(distributor))
        } else {
            val contentValues = ContentValues()
            contentValues.put("distributor", distributor)
            contentValues.put("ack", 0)
            contentValues.put("date_insertion", System.currentTimeMillis())
            contentValues.putNull("fallback_from")
            database.insertWithOnConflict("distributors", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
        }
        // The fallback chain of the rows about to be deleted is read first, because the delete
        // below removes the rows it is built from.
        fallbackChain.element = DBStore.KeyStore.
            getFallbackToChain(
                "distributor != ? AND fallback_from is NULL",
                objects,
                keyStore.outer.writableDatabase
            )
        // Returns the count of deleted rows. Example: with rows A and B both without
        // fallback_from, saving B deletes A and returns 1.
        return database.
            delete(
                "distributors", "distributor != ? AND fallback_from is NULL", objects
            )
    }

    override fun invoke(): Any? {
        // Every classId other than 0 to 5 runs saveDistributor.
        return when (this.classId) {
            0 -> this.requestCameraPermission()
            1 -> this.updatePopupParameters()
            2 -> this.computeRoomCallState()
            3 -> this.launchUserSelection()
            4 -> this.selectEmoji()
            5 -> this.sendVoiceMessage()
            else -> this.saveDistributor()
        }
    }
}
