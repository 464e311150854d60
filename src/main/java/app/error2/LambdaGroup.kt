/*
 * Packs many small, unrelated functions into one function object and chooses the function by the
 * kind fixed at construction. These functions build the request error setup, unwrap a Context,
 * walk navigation destinations, look up serializers, pair items with values and return fade
 * transitions. Kind 0 changes a RequestBuilder in place: it sets a nested config from an
 * ErrorMessageMapper of kind 3 for the LOAD action, and it adds typed configs for HttpException
 * and ApiException, each keyed by its own StatusCodeSelector. Any kind outside 0 to 28 returns the
 * string "status".
 */
package app.error2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.request.RequestBuilder
import app.builder.TypedConfig
import app.ui2.ApiErrorMessages
import app.di.ConfigFactory
import functions.IndexedFunction
import app.items.ItemWithValue
import app.map2.IndexedLambda
import app.model.Choice
import app.model.Item
import app.model.ItemGroup
import work.result.ScreenState
import app.sorting.ItemComparator
import app.typed.TypedConfigBuilder
import java.util.TreeMap
import kotlin.reflect.KClass
import androidx.compose.animation.togetherWith
import androidx.navigation.NavBackStackEntry
import kotlinx.serialization.PolymorphicSerializer
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import retrofit2.HttpException
import kotlinx.serialization.serializerOrNull
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

class LambdaGroup(val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts o to the type it expects, so the wrong argument for a kind throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val builder = o as RequestBuilder
            // the context is read but not used here
            val context: Context = AppContextHolder.context
            val action = ActionCallbacks.LOAD
            // Kind 3 falls into ErrorMessageMapper's last branch, so an ApiException under this
            // builder is turned into message text for LOAD.
            builder.nested = ConfigFactory.create(ErrorMessageMapper(action, 3))
            builder.fallback = IndexedLambda(10, 0.toByte())
            val selector = StatusCodeSelector(0)
            val typed = TypedConfigBuilder(selector)
            typed.fallback = IndexedFunction(25)
            // The builder's maps are cast to the concrete LinkedHashMap and TreeMap types that
            // TypedConfig takes; a builder holding other map types would throw here.
            builder.typedConfigs[HttpException::class.java] = TypedConfig(
                selector,
                typed.entries as LinkedHashMap<*, *>,
                typed.ranges as TreeMap<*, *>,
                typed.fallback as Function1<*, *>
            )
            val apiSelector = StatusCodeSelector(1)
            val apiTyped = TypedConfigBuilder(apiSelector)
            apiTyped.fallback = IndexedFunction(22)
            builder.typedConfigs[ApiException::class.java] = TypedConfig(
                apiSelector,
                apiTyped.entries as LinkedHashMap<*, *>,
                apiTyped.ranges as TreeMap<*, *>,
                apiTyped.fallback as Function1<*, *>
            )
            Unit
        }
        // Kind 1 maps an Int code straight to the message text for the SEND action.
        1 -> ApiErrorMessages.fromCode(o as Int, ActionCallbacks.SEND, ErrorField.MESSAGE)
        2 -> {
            val context = o as Context
            // Kinds 2, 3 and 5 give the same result: the base context of a ContextWrapper, or null
            // for any other Context.
            if (context is ContextWrapper) context.baseContext else null
        }
        3 -> {
            val context = o as Context
            if (context is ContextWrapper) context.baseContext else null
        }
        4 -> X2.o_2()
        5 -> {
            val context = o as Context
            val wrapper = context as? ContextWrapper
            wrapper?.baseContext
        }
        6 -> {
            val context = o as Context
            if (context is Activity) context else null
        }
        // NavDestination.parent is null for a destination that belongs to no graph, so the root
        // graph gives null.
        7 -> (o as NavDestination).parent
        8 -> {
            val destination = o as NavDestination
            var result: Any? = null
            // Only a NavGraph destination yields a value; anything else gives null.
            if (destination is NavGraph) {
                // findNode returns null when no node in the graph has the start destination id, so
                // a NavGraph can also yield null.
                result = destination.findNode(destination.startDestinationId)
            }
            result
        }
        9 -> Y2.a_2(androidx.lifecycle.b0_2.b(o as T2.c_2))
        // Kinds 10 and 12 use a 700 ms tween; kinds 23, 27 and 28 combine the default fadeIn and
        // fadeOut into one ContentTransform.
        10 -> fadeIn(tween(700))
        11 -> {
            val destination = ((o as Z.o_2).c() as NavBackStackEntry).Y as Y2.h_2
            for (item in destination.hierarchy) {
                // both destination kinds are only matched, nothing is read from them
                if (item is Y2.h_2) {
                    continue
                }
                if (item is Y2.f_2) {
                    continue
                }
            }
            null
        }
        12 -> fadeOut(tween(700))
        13 -> (o as NavBackStackEntry).f0
        14 -> o as Y3.g_2
        15 -> Unit
        16 -> {
            val kc = o as KClass<*>
            val serializer = kc.serializerOrNull()
            // serializerOrNull is tried first. PolymorphicSerializer is used only when the class is an interface,
            // otherwise the result is null.
            serializer ?: if (kc.java.isInterface) PolymorphicSerializer(kc) else null
        }
        17 -> {
            val kc = o as KClass<*>
            val serializer = kc.serializerOrNull() ?: if (kc.java.isInterface) PolymorphicSerializer(kc) else null
            // Kind 17 repeats kind 16's lookup and passes the serializer on only when it is
            // non-null; otherwise it returns null.
            if (serializer != null) ad.a_2.a(serializer) else null
        }
        18 -> a3.b_2(androidx.lifecycle.b0_2.b(o as T2.c_2))
        19 -> {
            val destination = o as NavDestination
            val parent = destination.parent
            // The parent is returned only when its start destination is this destination. Kinds 19
            // and 20 are identical.
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }
        20 -> {
            val destination = o as NavDestination
            val parent = destination.parent
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }
        21 -> (o as NavDestination).id
        22 -> {
            val pair = o as Pair<*, *>
            val group = pair.first as ItemGroup
            val items = pair.second as Iterable<Item>
            // Each item is paired with the value of the first group entry whose key equals the
            // item's key, or null if none matches. For example, items a and b against entries
            // {a=1} give (1, a) and (null, b), and both pairs are then sorted with
            // ItemComparator(16).
            val list = items.map { item ->
                val entry = group.entries.firstOrNull { it.key == item.key }
                ItemWithValue(entry?.value, item)
            }
            list.sortedWith(ItemComparator(16))
        }
        23 -> (fadeIn() togetherWith fadeOut())
        24 -> (o as Choice).primary
        25 -> (o as Choice).secondary
        26 -> (o as ScreenState).content
        27 -> (fadeIn() togetherWith fadeOut())
        28 -> (fadeIn() togetherWith fadeOut())
        else -> "status"
    }
}
