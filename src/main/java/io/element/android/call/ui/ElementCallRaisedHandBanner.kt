/*
 * Composable that draws a pill-shaped banner with a raised-hand icon, a one-line message and a
 * close button. The caller owns the raised state and receives clicks through onClick, and the
 * button is enabled only while raised is true.
 */
package io.element.android.call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nobcomputer.chat.R
import io.element.android.call.ui.theme.ElementCallTheme

/**
 * A 50 percent corner radius is half the shorter side, so a 44dp-tall banner gets 22dp corners and
 * fully round ends at any width.
 */
private val BANNER_SHAPE = RoundedCornerShape(percent = 50)

/**
 * User raised hand banner used to show a banner telling the user they raised their hand.
 */
@Composable
fun ElementCallRaisedHandBanner(
    raised: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val lowerHandLabel = stringResource(R.string.element_call_a11y_lower_hand)
    // Clip comes before background, so the rectangle fill is cut to the pill shape, and padding
    // comes after, so the colour also fills the padded area.
    Row(
        modifier = modifier
            .clip(BANNER_SHAPE)
            .background(ElementCallTheme.colors.bgSubtleSecondary, RectangleShape)
            .padding(start = 20.dp, top = 10.dp, end = 8.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The icon is decorative, so its null content description keeps screen readers on the text
        // instead.
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = ElementCallTheme.icons.handRaised,
            tint = ElementCallTheme.colors.iconPrimary,
            contentDescription = null
        )
        // weight(1f) measures the text last with the width left over, so a long message ellipsizes
        // on one line and never pushes the button out.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            text = stringResource(R.string.element_call_hand_raised_banner),
            color = ElementCallTheme.colors.textPrimary,
            style = ElementCallTheme.typography.bodyMdRegular,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Drop the minimum touch target so the button fits inside the compact banner
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // When raised is false the button is shown disabled and ignores taps, but the banner
            // stays visible.
            IconButton(onClick = onClick, enabled = raised) {
                // The label read above makes screen readers announce this icon as the lower-hand
                // action.
                Icon(
                    imageVector = Icons.Filled.Close,
                    tint = ElementCallTheme.colors.iconPrimary,
                    contentDescription = lowerHandLabel
                )
            }
        }
    }
}
