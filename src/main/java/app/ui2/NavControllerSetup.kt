/*
 * Makes a navigation back stack entry the owner of view models, lifecycle and saved state for its
 * content. It also scopes rememberSaveable state to that entry. NavHostContent provides the entry
 * through composition locals, and then ViewModelNavContent reads LocalViewModelStoreOwner from
 * them, so it must be called inside such a provider. createNavigatorRegistry builds a Compose font
 * family resolver from the Android font loader and the system font weight adjustment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.BackStackEntryIdViewModel

// Provides the entry as view model store, lifecycle and saved state owner to the content
@Composable
public fun NavHostContent(
    backStackEntry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides backStackEntry,
        LocalLifecycleOwner provides backStackEntry,
        LocalSavedStateRegistryOwner provides backStackEntry,
    ) {
        ViewModelNavContent(saveableStateHolder, content)
    }
}


@Composable
public fun ViewModelNavContent(
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit,
) {
    // Remembered so the factory gets the same initializer instance on every recomposition;
    // createSavedStateHandle reads the saved state owners from the CreationExtras it runs with.
    val initializer = remember<CreationExtras.() -> BackStackEntryIdViewModel> {
        { BackStackEntryIdViewModel(createSavedStateHandle()) }
    }
    // Throws IllegalStateException with this message when no owner is provided.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // viewModel returns the instance already in the entry's store, so the initializer runs only
    // the first time this entry is composed.
    val entryIdViewModel =
        viewModel(
            modelClass = BackStackEntryIdViewModel::class,
            viewModelStoreOwner = viewModelStoreOwner,
            factory = InitializerViewModelFactoryBuilder().apply {
                addInitializer(BackStackEntryIdViewModel::class, initializer)
            }.build(),
            extras =
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                // The default extras carry the owners that createSavedStateHandle needs; other
                // owners get empty extras.
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
    // Reassigned on every composition, so the view model always refers to the holder currently in
    // use.
    entryIdViewModel.saveableStateHolderRef = I3.t_2(saveableStateHolder)

    // The key is the entry's view model id, so two entries of the same destination keep their
    // saveable state apart.
    saveableStateHolder.SaveableStateProvider(entryIdViewModel.id, content)
}

fun createNavigatorRegistry(
    context: Context,
): FontFamilyResolverImpl {

    val platformFontLoader = AndroidFontLoader(context)
    val fontWeightAdjustment =
        if (Build.VERSION.SDK_INT >= 31) {
            // From API 31 the user's font weight adjustment is read from the system; earlier
            // versions use 0, which means no adjustment.
            FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context)
        } else {
            0
        }

    val resolveInterceptor = AndroidFontResolveInterceptor(fontWeightAdjustment)

    return FontFamilyResolverImpl(platformFontLoader, resolveInterceptor)
}
