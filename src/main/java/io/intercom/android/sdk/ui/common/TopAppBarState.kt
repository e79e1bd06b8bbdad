/*
 * Pairs a top bar title with the navigation icon it should show.
 */
package io.intercom.android.sdk.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The top bar's icon, which presses back. */
internal enum class NavigationType(val icon: ImageVector?) {
    /**
     * NONE carries no icon, so the top bar draws no navigation button at all.
     */
    NONE(null),
    BACK(Icons.AutoMirrored.Filled.ArrowBack),
    CLOSE(Icons.Filled.Close),
}

internal data class TopAppBarState(val navigationType: NavigationType, val title: String)
