/*
 * Holds one conversation's id, latest message and optional ticket status.
 */
package io.intercom.android.sdk.models

internal data class Conversation(val id: String, val lastMessage: String, val ticketStatus: String? = null)
