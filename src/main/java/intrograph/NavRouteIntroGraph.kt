package intrograph

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the intro shown on the first start; MainActivity starts here until the intro was shown.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.intro.NavRouteIntroGraph")
data object NavRouteIntroGraph
