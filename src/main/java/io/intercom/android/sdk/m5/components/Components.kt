/*
 * Reusable Compose pieces: a centred icon marked as indeterminate progress, a plain Material
 * button, and a card listing conversations where each row, and its optional status chip, reports
 * the clicked conversation through one callback.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.models.Conversation

internal enum class TicketHeaderType { CHIP }

@Composable
internal fun LoadingScreen(iconRes: Int) {
    // progressSemantics() with no arguments marks the box as indeterminate progress, which is how
    // the tests find the loading state.
    Box(Modifier.fillMaxSize().progressSemantics(), contentAlignment = Alignment.Center) {
        Image(painterResource(iconRes), null)
    }
}

@Composable
internal fun IntercomPrimaryButton(text: String, onClick: () -> Unit) {
    Button(onClick) { Text(text) }
}

@Composable
internal fun ConversationHistoryCard(
    modifier: Modifier,
    title: String,
    conversations: List<Conversation>,
    ticketHeaderType: TicketHeaderType,
    onConversationClick: (Conversation) -> Unit,
) {
    Card(modifier) {
        Text(title, Modifier.padding(16.dp))
        conversations.forEach { conversation ->
            val onClick = { onConversationClick(conversation) }
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
                // Rows without a ticket status get no chip; the chip shares the row's onClick, so
                // either one reports the same conversation.
                conversation.ticketStatus?.let { status ->
                    when (ticketHeaderType) {
                        TicketHeaderType.CHIP -> AssistChip(onClick, label = { Text(status) })
                    }
                }
                Text(conversation.lastMessage)
            }
        }
    }
}
