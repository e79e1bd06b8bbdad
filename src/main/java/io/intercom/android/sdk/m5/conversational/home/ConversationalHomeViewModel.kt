/*
 * Loads the home content once, on creation, and publishes it as a state that starts at Loading and
 * ends at Content or Error. One-off navigation effects go through a buffered channel exposed as a
 * flow, so each one reaches a single collector.
 */
package io.intercom.android.sdk.m5.conversational.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

internal sealed class ConversationalHomeEffects {
    object NavigateToNewConversation : ConversationalHomeEffects()

    data class NavigateToConversation(val conversationId: String) : ConversationalHomeEffects()
}

internal class ConversationalHomeViewModel(
    loadHome: suspend () -> ConversationalHomeState.Content,
    conversationId: String? = null,
) : ViewModel() {
    private val state = MutableStateFlow<ConversationalHomeState>(ConversationalHomeState.Loading)
    val stateFlow = state.asStateFlow()

    /**
     * Buffered so that the effect sent from init, before any collector exists, is kept rather than
     * lost.
     */
    private val effects = Channel<ConversationalHomeEffects>(Channel.BUFFERED)
    val effect = effects.receiveAsFlow()

    init {
        // Queued before the load starts, so a given conversation id always comes ahead of any
        // NavigateToNewConversation.
        conversationId?.let { effects.trySend(ConversationalHomeEffects.NavigateToConversation(it)) }
        viewModelScope.launch {
            // A load that throws becomes null here and so the Error state, with no retry.
            val content = try { loadHome() } catch (e: Exception) { null }
            state.value = content ?: ConversationalHomeState.Error
            // Only a successful load with an empty recent list opens a new conversation; a failed
            // load gives null, which is not true.
            if (content?.recentConversationCardState?.conversations?.isEmpty() == true) {
                effects.send(ConversationalHomeEffects.NavigateToNewConversation)
            }
        }
    }
}
