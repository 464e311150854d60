package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging.provider.ProviderChargeCard
import app.charging4.ExpiringCard
import app.charging4.Profile
import app.charging4.Provider
import app.ui.components.bridge
import work.result.ScreenState

/**
 * Compiled-form entries of AccountScreens.kt for the Java restart lambdas of this package and
 * app.ui.components: the arguments in the order the compiled callers pass them, composer and
 * changed flags; a null modifier means the default one.
 */
object AccountScreens {

    /** [app.navigation.routes.ChargingCardsContent]: the user's charging cards with their providers. */
    @JvmStatic
    fun ChargingCardsContent(
        chargingCardsRes: ScreenState<*>,
        selectedCardId: String?,
        providers: List<*>?,
        actions: ChargingCardActions,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        bridge(composer) {
            @Suppress("UNCHECKED_CAST")
            app.navigation.routes.ChargingCardsContent(
                chargingCardsRes as ScreenState<List<ProviderChargeCard>>,
                selectedCardId,
                providers as List<Provider>?,
                actions,
                modifier ?: Modifier,
            )
        }
    }

    /** [app.navigation.routes.ExpiringItemsList]: contracts that expire soon; flags and composer come first. */
    @JvmStatic
    fun ExpiringItemsList(changed: Int, composer: Composer, items: List<*>?, modifier: Modifier?, onClick: (Any?) -> Any?) {
        bridge(composer) {
            @Suppress("UNCHECKED_CAST")
            app.navigation.routes.ExpiringItemsList(items as List<ExpiringCard>?, { card: ExpiringCard -> onClick(card) }, modifier ?: Modifier)
        }
    }

    /** [app.navigation.routes.VerifiedStatusSection]: the account's verification state and its actions. */
    @JvmStatic
    fun VerifiedStatusSection(
        isVerified: Boolean,
        onVerifiedClick: () -> Unit,
        onSupportClick: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            app.navigation.routes.VerifiedStatusSection(isVerified, onVerifiedClick, onSupportClick, modifier ?: Modifier)
        }
    }

    /** [app.navigation.routes.ProfileScaffold]: the profile overview (or the login prompt of a guest). */
    @JvmStatic
    fun ProfileScaffold(
        loggedIn: Boolean,
        onNavigateUp: () -> Unit,
        profileRes: ScreenState<*>?,
        chargingCardsRes: ScreenState<*>?,
        selectedCardId: String?,
        actions: ProfileScreenActions,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        bridge(composer) {
            @Suppress("UNCHECKED_CAST")
            app.navigation.routes.ProfileScaffold(
                loggedIn,
                onNavigateUp,
                profileRes as ScreenState<Profile>?,
                chargingCardsRes as ScreenState<List<ProviderChargeCard>>?,
                selectedCardId,
                emptyList(),
                actions,
                modifier ?: Modifier,
            )
        }
    }

    /** [app.navigation.routes.LoginButton] as DispatchLambda2 kind 2 restarts it: the login card of the profile. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ActionCard(onClick: () -> Unit, modifier: Modifier) {
        LoginButton(onClick, modifier)
    }

    /** [app.navigation.routes.SupportSection] as DispatchLambda2 kind 3 restarts it: the support entry of the profile. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ActionRow(onClick: () -> Unit, modifier: Modifier) {
        SupportSection(onClick, modifier)
    }
}
