/*
 * Composable content for one provider row, with the output chosen by kind. Kinds 1 and 2 show the
 * provider's name as an upper-case label and fall back to two different string resources when the
 * provider is null. Any other kind shows the name and bdewId as two styled texts.
 */
package app.screen2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.charging4.Provider
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.ComposeComponents2.UpperCaseLabel

/**
 * Lambda implementation for list item composition
 */
class ListItemLambda(
    private val station: Provider?,
    private val kind: Int = 0
) {

    @Composable
    operator fun invoke(scope: Any) {
        if(kind == 1 ){
            UpperCaseLabel(
                station?.name ?: stringResource(2131952621))
        }
        else if(kind == 2){
            UpperCaseLabel(
                station?.name ?: stringResource(2131953043))
        }
        else{
            // Kind 0, and any kind other than 1 or 2, needs a non-null station. After the !! the
            // compiler treats station as non-null for the bdewId text below.
            StyledText(
                text = station!!.name,
                style=MaterialTheme.typography.displaySmall
            )
            StyledText(
                text = station.bdewId.value,
                color= MaterialTheme.colorScheme.inversePrimary,
                style=MaterialTheme.typography.headlineSmall
            )
        }



    }
}
