package app.transactions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.bridge

/** Compiled-form entries of small transaction texts, as the Java restart lambdas call them. */
object TransactionComponents {

    /** [text] in the body style. */
    @JvmStatic
    fun ShowText(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { Text(text, modifier ?: Modifier, style = MaterialTheme.typography.bodyMedium) }
}
