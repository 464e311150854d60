package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.map3.ChargeLevel
import app.map3.FullName
import app.ui.components.bridge
import app.ui2.ProfileAvatar
import de.syletec.ladeapp.R

/**
 * The trailing content of the map's search field (LocationSearchField, [kind] 2): the user's
 * profile avatar with [profileState]'s badge, opening the profile on click; nothing while
 * [hidden] (the search is open).
 */
class StationScreenLambda(
    val kind: Int,
    val fullName: FullName?,
    val profileState: ChargeLevel,
    val onProfileClicked: () -> Unit,
    val hidden: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (hidden) return
        bridge(composer) {
            ProfileAvatar(profileState, onProfileClicked, stringResource(R.string.search_profile), fullName)
        }
    }
}
