/*
 * Draws the conversational home screen from a view model. A coroutine tied to the composition
 * collects one-off navigation effects. The current value of the state flow chooses between a
 * loading indicator, the content layout and an empty screen. The content layout shows team
 * presence and recent conversations under a top bar, with a fixed button at the bottom. The button
 * and the conversation clicks call the navigation lambdas directly, not through the view model.
 */
package io.intercom.android.sdk.m5.conversational.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.components.ConversationHistoryCard
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton
import io.intercom.android.sdk.m5.components.LoadingScreen
import io.intercom.android.sdk.m5.components.TicketHeaderType
import io.intercom.android.sdk.m5.conversation.ui.components.ExpandedTeamPresenceLayout
import io.intercom.android.sdk.ui.common.TopAppBarState
import io.intercom.android.sdk.ui.component.IntercomTopBar
import io.intercom.android.sdk.ui.theme.IntercomTheme

@Composable
internal fun ConversationalHomeScreen(
    viewModel: ConversationalHomeViewModel,
    navigateToNewConversation: () -> Unit,
    navigateToHelpCenter: () -> Unit,
    navigateToConversation: (String) -> Unit,
) {
    // The constant key starts the collector once, when the screen enters composition.
    // Recomposition does not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect("") {
        // Effects come from a stream separate from state, so each navigation runs once per
        // emission and is not repeated when the state recomposes.
        viewModel.effect.collect { effect ->
            when (effect) {
                is ConversationalHomeEffects.NavigateToNewConversation -> navigateToNewConversation()
                is ConversationalHomeEffects.NavigateToConversation -> {
                    navigateToConversation(effect.conversationId)
                }
            }
        }
    }
    // Reading the collected value subscribes this composable, so every new state emission re-runs
    // the branch selection below.
    val state = viewModel.stateFlow.collectAsState().value
    // The sealed state class makes this when exhaustive, so adding a new state subclass requires a
    // new branch here.
    when (state) {
        is ConversationalHomeState.Loading -> {

            LoadingScreen(iconRes = R.drawable.intercom_content_loading)
        }

        is ConversationalHomeState.Content -> {
            // The scaffold measures the top and bottom bars and hands their sizes to the body as
            // padding values, so the list is not drawn underneath them.
            Scaffold(
                modifier = Modifier.background(IntercomTheme.colors.background),
                topBar = {
                    IntercomTopBar(
                        topAppBarState = TopAppBarState(state.topAppBarUiState.topBarNavigationType, title = state.topAppBarUiState.title),
                        titleAlignment = Alignment.CenterHorizontally,
                    )
                },
                bottomBar = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(32.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // This calls the same lambda as the NavigateToNewConversation effect, so
                        // both paths open a new conversation identically.
                        IntercomPrimaryButton(
                            text = stringResource(R.string.intercom_start_a_conversation),
                            onClick = navigateToNewConversation,
                        )
                    }
                },
            ) { paddingValues ->
                Column(
                    modifier = Modifier.padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding(),
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This section fills the full width and sits above the history card, in the
                    // Column's top-to-bottom order.
                    ExpandedTeamPresenceLayout(
                        modifier = Modifier.fillMaxWidth(),
                        teamPresenceState = state.teamPresenceUiState,
                    )

                    // Clicks pass only the conversation id, the same value that the
                    // NavigateToConversation effect carries.
                    ConversationHistoryCard(
                        modifier = Modifier.padding(16.dp),
                        title = state.recentConversationCardState.title,
                        conversations = state.recentConversationCardState.conversations,
                        ticketHeaderType = TicketHeaderType.CHIP,
                        onConversationClick = { conversation ->
                            navigateToConversation(conversation.id)
                        },
                    )
                }
            }
        }

        is ConversationalHomeState.Error -> {
            // Nothing is shown for the error state
        }
    }
}
