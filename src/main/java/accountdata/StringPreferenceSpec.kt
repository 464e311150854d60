package accountdata

import app.ui.map.CacheHolder

/** A string preference as [app.prefs.PreferencesStore.createSpec] builds it. */
typealias StringPreferenceSpec = CacheHolder<String>
