/*
 * Draws a Material top app bar whose title is aligned as asked and whose navigation icon, when the
 * type has one, goes through the activity's back dispatcher.
 */
package io.intercom.android.sdk.ui.component

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import io.intercom.android.sdk.ui.common.TopAppBarState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun IntercomTopBar(topAppBarState: TopAppBarState, titleAlignment: Alignment.Horizontal) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val type = topAppBarState.navigationType
    TopAppBar(
        title = { Text(topAppBarState.title, Modifier.fillMaxWidth().wrapContentWidth(titleAlignment)) },
        navigationIcon = {
            type.icon?.let { IconButton({ dispatcher?.onBackPressed() }) { Icon(it, type.name.lowercase()) } }
        },
    )
}
