/*
 * Immutable state for the conversation top bar's title and icon, and the team presence header.
 */
package io.intercom.android.sdk.m5.conversation.states

import io.intercom.android.sdk.ui.common.NavigationType

internal data class TopAppBarUiState(val title: String, val topBarNavigationType: NavigationType)

internal data class TeamPresenceUiState(val title: String, val subtitle: String)
