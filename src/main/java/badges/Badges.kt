package badges

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** One option of a badge filter: its [title] and whether it is on. */
data class BadgeOption(val id: String, val title: String, val selected: Boolean)

/** The options of a badge filter; each can be switched on and off. */
class BadgeViewModel : ViewModel() {
    private val _options = MutableStateFlow<List<BadgeOption>>(emptyList())
    val options: StateFlow<List<BadgeOption>> = _options.asStateFlow()

    fun setOptions(options: List<BadgeOption>) {
        _options.value = options
    }

    /** Switches [badge] (matched by id) to the opposite state. */
    fun toggle(badge: BadgeOption) {
        _options.update { list -> list.map { if (it.id == badge.id) it.copy(selected = !it.selected) else it } }
    }
}
