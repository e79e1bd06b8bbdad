/*
 * Robolectric Compose tests drive the conversational home screen through a real view model whose
 * load is swapped per test. Every navigation callback and back press is recorded, in order, into
 * calls. The default load yields two conversations, and only the first one has a ticket status.
 */
package io.intercom.android.sdk.m5.conversational.home

import androidx.activity.compose.BackHandler
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import io.intercom.android.sdk.m5.conversation.states.*
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.ui.common.NavigationType
import kotlinx.coroutines.awaitCancellation
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationalHomeScreenTest {
    @get:Rule val rule = createComposeRule()
    private val calls = mutableListOf<String>()

    private fun show(
        type: NavigationType = NavigationType.BACK,
        id: String? = null,
        load: suspend () -> List<Conversation> = { listOf(Conversation("1", "Hi", "Open"), Conversation("2", "Bye")) },
    ) {
        val viewModel = ConversationalHomeViewModel({
            val recent = RecentConversationsState("Recent", load())
            ConversationalHomeState.Content(TopAppBarUiState("Home", type), TeamPresenceUiState("Team", "Soon"), recent)
        }, id)
        rule.setContent {
            // Catches back presses sent through the dispatcher, so a click on the top bar icon is
            // recorded as "back".
            BackHandler { calls += "back" }
            ConversationalHomeScreen(viewModel, { calls += "new" }, {}, { calls += it })
        }
    }

    @Test fun loadingShowsOnlyTheLoadingScreen() {
        show { awaitCancellation() }
        // A load that never returns keeps the state at Loading, whose only root child must carry
        // indeterminate progress.
        rule.onRoot().onChild().assert(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate))
    }

    @Test fun failedLoadShowsNothing() {
        show { error("offline") }
        // A throwing load ends in Error, which the assertion expects to render no nodes.
        rule.onRoot().onChildren().assertCountEquals(0)
    }

    @Test fun contentShowsEveryPartAndNavigates() {
        show()
        listOf("Home", "Team", "Soon", "Recent", "Hi", "Open", "Bye", "Start a conversation").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        rule.onNodeWithText("Start a conversation").performClick()
        rule.onNodeWithText("Hi").performClick()
        rule.onNodeWithContentDescription("back").performClick()
        Assert.assertEquals(listOf("new", "1", "back"), calls)
    }

    @Test fun viewModelNavigatesAndABarOfTypeNoneShowsNoIcon() {
        show(NavigationType.NONE, "7") { emptyList() }
        // The id given to the view model arrives first; then the empty list triggers a new
        // conversation.
        Assert.assertEquals(listOf("7", "new"), calls)
        rule.onAllNodes(hasClickAction()).assertCountEquals(1) // the button alone: no icon
    }
}
