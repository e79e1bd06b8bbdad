package io.intercom.android.sdk.m5.conversational.home

import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState

/**
 * Loading and Error carry no data; only Content supplies what the screen draws.
 */
internal sealed class ConversationalHomeState {
    object Loading : ConversationalHomeState()

    data class Content(
        val topAppBarUiState: TopAppBarUiState,
        val teamPresenceUiState: TeamPresenceUiState,
        val recentConversationCardState: RecentConversationsState,
    ) : ConversationalHomeState()

    object Error : ConversationalHomeState()
}
