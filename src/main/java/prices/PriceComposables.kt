package prices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.StartTimePricing
import app.home.PricingList
import app.theme.ThemeUtils
import app.ui.components.bridge
import app.ui.components.isDefault
import kotlinx.collections.immutable.ImmutableList

/** Price pieces of the pricing cards, as compiled entries (arguments, composer, changed, default mask). */
object PriceComposables {
    /** The start-time pricings as the pricing list (time window over its price row). */
    @JvmStatic
    fun priceList(prices: ImmutableList<StartTimePricing>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        bridge(composer) {
            PricingList(prices, if (default.isDefault(1)) Modifier else modifier ?: Modifier)
        }

    /** Shown instead of the prices while they load. */
    @JvmStatic
    fun loadingPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) = bridge(composer) {
        Row((modifier ?: Modifier).fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.Center) {
            CircularProgressIndicator()
        }
    }

    /** A note under the prices: its title, then its body in the small style. */
    @JvmStatic
    fun footnote(title: String, body: String, modifier: Modifier?, composer: Composer, changed: Int) = bridge(composer) {
        val typography = ThemeUtils.typographyLocal.current
        val colors = ThemeUtils.colorLocal.current
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = typography.getLabelStyle())
            Text(body, color = colors.onSurfaceVariant, style = typography.getSmallStyle())
        }
    }
}
