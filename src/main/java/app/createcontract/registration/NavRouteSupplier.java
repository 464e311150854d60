/*
 * Supplies one value per call to invoke(), with the branch chosen by an index fixed at
 * construction, so one class stands in for many no-argument factories. Most indexes return a new
 * ObjectSerializer for a singleton route object, or a constant such as the default Salutation or
 * Unit. The other indexes build objects: a main-thread Handler, camera defaults, a barcode scanner
 * client, an initializer set, a disk cache sized from its volume, and an empty snapshot state. The
 * class itself stores nothing but the index.
 */
package app.createcontract.registration;

import compose.CancelHandle;
import androidx.compose.runtime.CompositionLocal;
import compose.ProvidableLocal;

import viewmodel.CurrentViewModelStoreOwner;

import app.charging4.Salutation;
import app.customerform.CustomerFormViewModel;
import app.error2.ConfigLambda;
import app.map2.CameraChange;
import app.map2.CameraDefaults;
import app.profile.presentation.NavRoutePresentation;
import app.profile.presentation.NavRoutePresentationSettings;
import app.scanner.NavRouteScannerGraph;
import app.scanner.impl.NavRouteScanner;
import app.support.NavRouteProfileSupportGraph;
import app.operator.NavRouteSupport;
import app.support.impl.profile.NavRouteProfileSupport;
import app.transactions.InvoiceDetailsRoute;
import app.transactions.NavRouteTransactionsAuthGraph;
import app.transactions.NavRouteTransactionsUnauthGraph;
import app.ui2.AnalyticsLogger;
import app.ui2.AnalyticsLoggers;

import barcode.BarcodeOptions;
import diskcache.DiskCacheImpl;
import files.FilePath;
import okio.FileSystem;
import files.FileSystems;
import locals.DefaultEntry;
import locals.FallbackEntry;
import locals.ImageLocals;
import mlcontext.ComponentContext;
import runtimehelpers.InitializerBuilder;
import savedstate.SavedStateHandleHolder;
import scanning.BarcodeDetector;
import scanning.BarcodeScannerClient;
import scanning.ScannerComponents;
import scanning.ScannerMode;
import state.StateSnapshot;

import kotlinx.serialization.internal.ObjectSerializer;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import androidx.lifecycle.e0_2;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;
import androidx.compose.runtime.SnapshotStateKt;

public final class NavRouteSupplier implements Function0 {
    /**
     * Chooses the branch in invoke(); values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default.
     */
    public final int caseIndex;

    public NavRouteSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Wraps the NavRouteProvider singleton in a new ObjectSerializer with its serial
                // name and no annotations; encoding writes no fields, and decoding yields that
                // same instance.
                return new ObjectSerializer("de.syletec.ladeapp.screens.createcontract.impl.registration.NavRouteProvider", NavRouteProvider.INSTANCE, new Annotation[0]);
            }
            case 1: {
                // Indexes 1, 2, 3, 7 and 12 all return the same Salutation.DEFAULT constant.
                return Salutation.DEFAULT;
            }
            case 2: {
                return Salutation.DEFAULT;
            }
            case 3: {
                return Salutation.DEFAULT;
            }
            case 4: {
                CompositionLocal local = CurrentViewModelStoreOwner.compositionLocal;
                return null;
            }
            case 5: {
                // Handler bound to the main looper, so any work posted to it runs on the main
                // thread.
                return new Handler(Looper.getMainLooper());
            }
            case 6: {
                StateSnapshot snapshot = CameraChange.current;
                return CameraDefaults.create();
            }
            case 7: {
                return Salutation.DEFAULT;
            }
            case 8: {
                // Follows the same pattern as index 0, here for the presentation-settings route;
                // indexes 9, 13, 17, 21, 24, 25, 27, 28 and the default do likewise for their own
                // route singletons, each with its own serial name.
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.presentation.NavGraphPresentation.NavRoutePresentationSettings", NavRoutePresentationSettings.INSTANCE, new Annotation[0]);
            }
            case 9: {
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.presentation.NavRoutePresentation", NavRoutePresentation.INSTANCE, new Annotation[0]);
            }
            case 10: {
                // Indexes 10 and 11 return Unit, the no-result value.
                return Unit.INSTANCE;
            }
            case 11: {
                return Unit.INSTANCE;
            }
            case 12: {
                return Salutation.DEFAULT;
            }
            case 13: {
                return new ObjectSerializer("de.syletec.ladeapp.screens.scanner.NavRouteScannerGraph", NavRouteScannerGraph.INSTANCE, new Annotation[0]);
            }
            case 14: {
                ProvidableLocal provided = ImageLocals.provided;
                return DefaultEntry.INSTANCE;
            }
            case 15: {
                // Returns the FallbackEntry singleton, while index 14 returns DefaultEntry
                // instead.
                return FallbackEntry.INSTANCE;
            }
            case 16: {
                // The same options value also keys the detector lookup in the scanner cache below.
                BarcodeOptions options = new BarcodeOptions(256);
                ScannerComponents components = (ScannerComponents) ComponentContext.getInstance().get(ScannerComponents.class);
                // The detector and executor both come from the shared ScannerComponents, so the
                // client reuses their cache and thread provider rather than making its own.
                BarcodeDetector detector = (BarcodeDetector) components.scannerCache.get(options);
                Executor executor = (Executor) components.executors.provider.get();
                AnalyticsLogger logger;
                // Picks one of two library names for the analytics logger based on
                // ScannerMode.isBundled(); the rest of the scanner setup is the same either way.
                if (ScannerMode.isBundled()) {
                    logger = AnalyticsLoggers.forLibrary("barcode-scanning");
                } else {
                    logger = AnalyticsLoggers.forLibrary("play-services-mlkit-barcode-scanning");
                }

                // Builds a new client on each call; clients built with the same options share a
                // detector lookup.
                return new BarcodeScannerClient(options, detector, executor, logger);
            }
            case 17: {
                return new ObjectSerializer("de.syletec.ladeapp.screens.scanner.impl.NavRouteScanner", NavRouteScanner.INSTANCE, new Annotation[0]);
            }
            case 18: {
                return new e0_2();
            }
            case 19: {
                // Registers a single initializer for SavedStateHandleHolder, backed by
                // ConfigLambda(18), and returns the built result.
                InitializerBuilder builder = new InitializerBuilder(2);
                ConfigLambda configLambda = new ConfigLambda(18);
                builder.addInitializer(Reflection.a(SavedStateHandleHolder.class), configLambda);
                return builder.build();
            }
            case 20: {
                // Returns a boxed Float of 1.0, since invoke() returns Object.
                return 1.0F;
            }
            case 21: {
                return new ObjectSerializer("de.syletec.ladeapp.screens.support.NavRouteProfileSupportGraph", NavRouteProfileSupportGraph.INSTANCE, new Annotation[0]);
            }
            case 22: {
                EmptyCoroutineContext dispatcher = EmptyCoroutineContext.INSTANCE;
                FileSystem fileSystem = FileSystems.SYSTEM;
                // The cache lives in a coil3_disk_cache folder under the temp directory; this path
                // is measured below and then handed to DiskCacheImpl.
                FilePath path = FileSystems.TEMP_DIR.resolve("coil3_disk_cache");

                // 2% of the volume, clamped to 10 MiB .. 250 MiB
                long maxSize;
                try {
                    File file = path.toFile();
                    // The result of mkdir is ignored because an existing folder is fine and StatFs
                    // needs a real path; any failure that remains lands in the catch.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs stats = new StatFs(absolutePath);
                    long blockCount = stats.getBlockCountLong();
                    double percentage = 0.02;
                    long size = stats.getBlockSizeLong();
                    // Total volume size in bytes, blocks times block size; for example, 1,000,000
                    // blocks of 4096 bytes come to about 4.1 GB.
                    double dSize = (double) (blockCount * size);
                    long minSize = 10 * (1024 * 1024L);
                    long maxLimit = 250 * (1024 * 1024L);
                    // Worked examples: a 64 GiB volume gives 2% ≈ 1.28 GiB, cut to 250 MiB; a 256
                    // MiB volume gives ≈ 5.1 MiB, raised to 10 MiB; a 1 GiB volume gives ≈ 20.5
                    // MiB, kept as is.
                    maxSize = RangesKt.coerceIn((long) (percentage * dSize), minSize, maxLimit);
                } catch (Exception e) {
                    // Any failure to create or measure the folder falls back to the 10 MiB floor.
                    maxSize = 10 * (1024 * 1024L);
                }

                return new DiskCacheImpl(maxSize, dispatcher, fileSystem, path);
            }
            case 23: {
                KProperty[] properties = CustomerFormViewModel.properties;
                // Returns fresh snapshot state starting at null; structural equality means writing
                // an equal value does not count as a change.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 24: {
                return new ObjectSerializer("de.syletec.ladeapp.screens.support.impl.NavRouteSupport", NavRouteSupport.INSTANCE, new Annotation[0]);
            }
            case 25: {
                return new ObjectSerializer("de.syletec.ladeapp.screens.support.impl.profile.NavRouteProfileSupport", NavRouteProfileSupport.INSTANCE, new Annotation[0]);
            }
            case 26: {
                return new CancelHandle(0);
            }
            case 27: {
                return new ObjectSerializer("de.syletec.ladeapp.screens.transactions.NavRouteInvoiceGraph", InvoiceDetailsRoute.INSTANCE, new Annotation[0]);
            }
            case 28: {
                return new ObjectSerializer("de.syletec.ladeapp.screens.transactions.NavRouteTransactionsAuthGraph", NavRouteTransactionsAuthGraph.INSTANCE, new Annotation[0]);
            }
            default: {
                // Reached for 29 and for every index outside 0 to 28.
                return new ObjectSerializer("de.syletec.ladeapp.screens.transactions.NavRouteTransactionsUnauthGraph", NavRouteTransactionsUnauthGraph.INSTANCE, new Annotation[0]);
            }
        }
    }
}
