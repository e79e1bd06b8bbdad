/*
 * Exposes the current Material colour scheme through the theme object.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object IntercomTheme {
    val colors @Composable get() = MaterialTheme.colorScheme
}
