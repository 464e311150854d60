package app.activity

/**
 * Marks the activity component that injects MainActivity (Hilt's MainActivity_GeneratedInjector);
 * the injection itself runs in [StartupInitializer].
 */
interface MainActivityGeneratedInjector
