package app.theme

/** Borders and outlines: [AppColorRoles.main] is the outline colour. */
val AppColors.border: AppColorRoles get() = AppColorRoles(color = outline, onColor = surface)

/** Plain content on the page: [AppColorRoles.main] is the text colour of secondary lines. */
val AppColors.content: AppColorRoles get() = AppColorRoles(color = onSurfaceVariant, onColor = surface)
