package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

// Caches of the plug icons of app/ui2/PlugIcons.kt: each is null until its icon is first built.

object SchukoHolder {
    var icon: ImageVector? = null
}

object CcsHolder {
    var icon: ImageVector? = null
}

object Type2Holder {
    var icon: ImageVector? = null
}

object Type1Holder {
    var icon: ImageVector? = null
}

object ChademoHolder {
    var icon: ImageVector? = null
}
