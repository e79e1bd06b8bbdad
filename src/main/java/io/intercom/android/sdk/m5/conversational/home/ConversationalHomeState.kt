/*
 * Defines the three states the home screen renders. Only Content carries data; Loading and Error
 * are singletons, so every instance of each is the same object.
 */
package io.intercom.android.sdk.m5.conversational.home

import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState
import io.intercom.android.sdk.models.Conversation

internal sealed class ConversationalHomeState {
    object Loading : ConversationalHomeState()

    data class Content(
        val topAppBarUiState: TopAppBarUiState,
        val teamPresenceUiState: TeamPresenceUiState,
        val recentConversationCardState: RecentConversationsState,
    ) : ConversationalHomeState()

    object Error : ConversationalHomeState()
}

/**
 * An empty conversations list is passed as is to the history card.
 */
internal data class RecentConversationsState(val title: String, val conversations: List<Conversation>)
