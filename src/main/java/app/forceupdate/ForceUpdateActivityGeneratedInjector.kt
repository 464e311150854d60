package app.forceupdate

/**
 * Marks the activity component that injects ForceUpdateActivity (Hilt's
 * ForceUpdateActivity_GeneratedInjector). The activity has no injected fields.
 */
interface ForceUpdateActivityGeneratedInjector
