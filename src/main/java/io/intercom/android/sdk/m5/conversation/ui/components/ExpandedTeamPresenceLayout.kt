/*
 * Renders a team presence state as its title above its subtitle, centred in a column; the 16dp
 * padding follows the caller's modifier, so it sits inside any size or background the caller set.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState

@Composable
internal fun ExpandedTeamPresenceLayout(modifier: Modifier, teamPresenceState: TeamPresenceUiState) {
    Column(modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(teamPresenceState.title)
        Text(teamPresenceState.subtitle)
    }
}
