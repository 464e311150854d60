/*
 * Packs many small callbacks into one Function1: the integer kind picks a branch of invoke, and
 * the captured object supplies the state that branch works on, cast to the type the branch
 * expects, so a mismatched captured value or argument throws ClassCastException. Branches cover
 * device diagnostics, UI state updates, list lookups, navigation graph registration, back stack
 * entry mapping and serialization descriptor building. Kind and captured value are fixed at
 * construction, so one instance always runs the same branch. Any kind without its own branch falls
 * into the last one, which selects a charge card.
 */
package app.di

import accountdata.ProfileRepository
import createcontract.addcontract.nav.AddContractNavGraph
import app.address.AddressNavRegistrar
import scanner.ScannerNavGraph
import app.cardscanner.ChannelPair
import app.chargeactions.ChargeCardActions
import app.chargeactions.impl.ChargeCardActionsImpl
import app.branding.ChargeCardNavGraph
import app.chargecard.detail.ChargeCardViewModelHolder
import app.charging.provider.ProviderChargeCard
import app.charging.provider.UserRepository
import app.charging.nav.ChargingNavGraph
import app.charging.ChargingCardViewModel
import app.common.GraphRegistry
import app.common.MapStore
import app.navigation.PresentationNavGraph
import app.creditcard.CreditCardCheckNavigation
import app.customerform.CustomerFormViewModel
import addressform.unauth.AddressNavGraphRegistrar
import app.filter4.FilterNavGraphBuilder
import app.format.DayOfWeekFormatter
import app.geo.GeoUtils
import app.navigation.MinoDorNavGraph
import app.onboarding.IntroNavGraph
import app.dispatch2.InvoiceDetailsNavGraph
import app.flow.LocationState
import app.flow.NoOpListener
import app.login.LoginNavGraphRegistrar
import app.map2.MapItemAdapter
import app.map.MarkerItem
import app.maps.MapMarker
import app.map3.MapNavGraphBuilder
import app.markers.MarkerEvent
import app.charging4.CardStatus
import app.charging4.ChargingCard
import app.charging4.Profile
import app.charging4.Salutation
import androidx.navigation.NavController
import app.navigation.BackStackItem
import app.navigation.ChannelSpec
import androidx.navigation.NavGraphBuilder
import app.navigation.ProfileSupportNavGraph
import app.operator.OperatorNavRegistrar
import app.location2.RationaleNotNeeded
import app.persistence.ClassKind
import app.persistence.ContextualKind
import app.persistence.Descriptor
import app.persistence.DescriptorImpl
import app.persistence.PersistenceBuilder
import app.persistence.SizeOptionBase
import app.persistence.internal.StringTypeSerializer
import app.persistence.internal.TripleTypeSerializer
import app.ui4.PrivatePelraDorState
import app.navigation.routes.ProfileNavGraph
import app.createcontract.registration.RegistrationNavGraph
import app.navigation.ScannerGraphRegistrar
import app.serialization.PolymorphicTypeSerializer
import app.session.ScreenSession
import app.navigation.SettingsRouteRegistrar
import app.state.ObservableValue
import app.favorites.ui.StationsNavGraph
import app.store.KeyValueStore
import app.tiles.MapEventHolder
import app.transactions2.TransactionsNavigation
import app.transactions.unauth.UnauthTransactionsNavGraph
import app.ui.TextFieldState
import app.ui.components.CardContentLambda
import app.ui.components.ScaleSource
import app.ui.components.ValueHolder
import app.ui.compose.ContentBlock
import app.ui.list.ListContentScope
import app.ui.map.CacheHolder
import app.ui.map.EventSink
import app.ui.map.LocationProducer
import app.ui.map.LocationSink
import userlist.UserListNavGraph
import de.syletec.ladeapp.application.App
import android.content.pm.InstallSourceInfo
import android.content.pm.PackageInstaller
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import java.time.DayOfWeek
import java.util.Optional
import kotlin.jvm.internal.Ref

class LambdaSwitch(
    val `$captured`: Any?,
    val `$kind`: Int,
) : Function1<Any?, Any?> {

  /**
   * Takes kind before captured and discards the third argument, so both constructors leave the
   * same state.
   */
  constructor(kind: Int, captured: Any?, extra: Any?) : this(captured, kind)

  public override fun invoke(p0: Any?): Any? {
    when (`$kind`) {
      0 -> {
        // Fills the store with install source, locale, SIM and network country codes, developer
        // mode, one system setting and accessibility state.
        val app = `$captured` as App
        val store: KeyValueStore = p0 as KeyValueStore
        // API 30 and above read InstallSourceInfo; from 33 the package source is appended and from
        // 34 the update owner, so the text grows with the platform level, and a missing package
        // name prints as "-".
        val installInfoValue: String = if (Build.VERSION.SDK_INT >= 30) {
          val installSourceInfo: InstallSourceInfo = app.getPackageManager().getInstallSourceInfo(app.getPackageName())
          StringBuilder().apply {
            append("installPkgName: ${installSourceInfo.getInstallingPackageName() ?: "-"}, ")
            append("initPkgName: ${installSourceInfo.getInitiatingPackageName() ?: "-"}, ")
            append("origPkgName: ${installSourceInfo.getOriginatingPackageName() ?: "-"}, ")
            if (Build.VERSION.SDK_INT >= 33) {
              append("pkgSource: ${when (installSourceInfo.packageSource) {
                PackageInstaller.PACKAGE_SOURCE_UNSPECIFIED -> "?"
                PackageInstaller.PACKAGE_SOURCE_OTHER -> "other"
                PackageInstaller.PACKAGE_SOURCE_STORE -> "store"
                PackageInstaller.PACKAGE_SOURCE_LOCAL_FILE -> "local"
                PackageInstaller.PACKAGE_SOURCE_DOWNLOADED_FILE -> "downloaded"
                else -> "invalid (${installSourceInfo.getPackageSource()})"
              }}, ")
            }
            if (Build.VERSION.SDK_INT >= 34) {
              append("updateOwnerPkgName: ${installSourceInfo.getUpdateOwnerPackageName() ?: "-" }")
            }
          }.toString()
        } else {
          // Below API 30 only the installer package name is read, giving for example
          // "installPkgName: -" when none is recorded.
          val installPkgName = app.getPackageManager()
              .getInstallerPackageName(app.getPackageName())
          "installPkgName: ${installPkgName ?: "-"}"
        }
        store["installSourceInfo"] = installInfoValue
        // toLanguageTags joins every default locale, not just the first, e.g. "de-DE,en-US".
        val primaryLocale = LocaleList.getDefault()
        val languageTags = primaryLocale.toLanguageTags()
        store["locale"] = languageTags
        // The telephony manager may be absent; both codes then fall back to "-", storing "- / -".
        val tm: TelephonyManager? = app.getSystemService(TelephonyManager::class.java)
        val simCountryIso = tm?.simCountryIso ?: "-"
        val networkCountryIso = tm?.networkCountryIso ?: "-"
        store["Sim/Network Country Iso"] = "$simCountryIso / $networkCountryIso"
        // The default of 0 reports false when the setting is missing.
        val isDeveloperMode = Settings.Secure.getInt(app.getContentResolver(),
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
        // Written straight into the underlying key map
        store.builder.map["Developer Mode"] = isDeveloperMode.toString()
        val settingConValue = Settings.System.getString(app.getContentResolver(),
            "firebase.test.lab")
        // A missing setting is stored as an empty string.
        store["firebase.test.lab"] = settingConValue ?: ""
        val accMgr: AccessibilityManager? = app.getSystemService(AccessibilityManager::class.java)
        // A missing accessibility manager is recorded as text instead of failing.
        val accessibilityValue: String =
            if (accMgr == null) "no manager?"
            else "enabled: ${accMgr.isEnabled}, touch: ${accMgr.isTouchExplorationEnabled}"
        store["accessibility"] = accessibilityValue
      }
      1 -> {
        val source = `$captured` as ScaleSource
        // Exact float comparison: 1.0F gives false, any other scale such as 0.95F gives true.
        return (source.floatValue() == 1.0F).not()
      }
      2 -> {
        val `$state` = `$captured` as TextFieldState
        val value = p0 as String
        `$state`.text.`value` = value
      }
      3 -> {
        val `this$0` = `$captured` as ChargingCardViewModel
        val `it` = p0 as List<ChargingCard>
        // The first card whose contractId equals the navigation argument wins; with no match
        // error() throws IllegalStateException.
        val chargingCard = `it`.firstOrNull { element ->
          element.contractId == `this$0`.navArgs.contractId
        }
        return chargingCard ?: error("Charging card in details must not be null")
      }
      4 -> {
        // The BooleanRef is shared across calls: the first null gives false and sets the flag, a
        // later null gives true, and any non-null value gives true.
        val ref = `$captured` as Ref.BooleanRef
        // Lets the first null through once, everything else passes
        return if (!ref.element && p0 == null) {
          ref.element = true
          false
        } else {
          true
        }
      }
      5 -> {
        // The Boolean argument is only cast and its value unused; every call fires the refresh,
        // and the actions must be ChargeCardActionsImpl or the cast throws.
        val f = `$captured` as ChargeCardActions
        p0 as Boolean
        (f as ChargeCardActionsImpl).refreshTrigger.fire()
      }
      6 -> {
        val match = `$captured` as MatchGroupCollection
        val index = p0 as Int
        // Returns null for a group that took no part in the match.
        return match[index]
      }
      7 -> {
        val sink: EventSink = `$captured` as CacheHolder
        val marker = p0 as MarkerEvent
        sink.offer(marker)
      }
      8 -> {
        val `this$0` = `$captured` as LocationState
        // Recomputes the flag from the current permission status on every call, then returns a new
        // NoOpListener.
        val rationaleNotNeeded = `this$0`.permissionState.status() is RationaleNotNeeded
        `this$0`.rationaleState.update(null, rationaleNotNeeded)
        return NoOpListener()
      }
      9 -> {
        val `this$0` = `$captured` as MapStore
        // The index must be a key in entries, or !! throws NullPointerException; e.g. index 2 with
        // entry X sets selection to (2, X).
        val index = p0 as Int
        (`this$0`.selection as ValueHolder<Pair<Int, Any>>).`value` =
            Pair(index, (`this$0`.entries as Map<Int, Any>)[index]!!)
      }
      10 -> {
        val `this$0` = `$captured` as DayOfWeekFormatter
        p0 as DayOfWeek
        return `this$0`.formatDayOfWeek(p0)
      }
      11 -> {
        val `this$0` = `$captured` as LocationProducer
        // Null locations are dropped; otherwise the position is rounded by GeoUtils before it
        // reaches the sink.
        val `it` = p0 as Location?
        if (`it` != null) {
          val coordinates = GeoUtils.roundedCoordinates(`it`.latitude, `it`.longitude)
          (`this$0` as LocationSink).offer(coordinates)
        }
      }
      12 -> {
        val `this$0` = `$captured` as Collection<*>
        return `this$0`.contains(p0)
      }
      13 -> {
        val content = `$captured` as ContentBlock
        val `this$LazyColumn` = p0 as ListContentScope
        // Adds a single item whose content wraps the captured block in a CardContentLambda.
        `this$LazyColumn`.item(
          content = ContentBlock(1482478157, CardContentLambda(content, 3), true),
        )
      }
      14 -> {
        val state = `$captured` as NavController
        val router = p0 as NavGraphBuilder
        // Registers 24 route groups, in this order, on one GraphRegistry built from the graph
        // builder and the controller.
        GraphRegistry(router, state)
            .apply {
              register(MinoDorNavGraph)
              register(SettingsRouteRegistrar)
              register(FilterNavGraphBuilder)
              register(LoginNavGraphRegistrar)
              register(ProfileNavGraph)
              register(ChargingNavGraph)
              register(ChargeCardNavGraph)
              register(StationsNavGraph)
              register(AddressNavRegistrar)
              register(PresentationNavGraph)
              register(ScannerGraphRegistrar)
              register(RegistrationNavGraph)
              register(OperatorNavRegistrar)
              register(InvoiceDetailsNavGraph)
              register(UnauthTransactionsNavGraph)
              register(MapNavGraphBuilder)
              register(AddContractNavGraph)
              register(ScannerNavGraph)
              register(AddressNavGraphRegistrar)
              register(IntroNavGraph)
              register(TransactionsNavigation)
              register(UserListNavGraph)
              register(CreditCardCheckNavigation)
              register(ProfileSupportNavGraph)
            }
      }
      15 -> {
        val `$vm` = `$captured` as CustomerFormViewModel
        val key = p0 as Salutation
        `$vm`.setSalutation(key)
      }
      16 -> {
        // Ignores the argument and hands back the captured two-argument function.
        return `$captured` as Function2<*, *, *>
      }
      17 -> {
        val `this$0` = `$captured` as MapItemAdapter
        val marker = p0 as MapMarker
        // Non-marker items are skipped; null when no MarkerItem carries an equal marker.
        return `this$0`.items.firstOrNull { it is MarkerItem && it.marker == marker } as MarkerItem?
      }
      18 -> {
        val repository = `$captured` as UserRepository
        val cards = p0 as List<ProviderChargeCard>
        // The selected id is read at call time, so the result follows the current selection; the
        // Optional is empty when no card matches or the match has no provider.
        val id = ((repository as ProfileRepository).selectedContract.source as ObservableValue<*>).`value` as String
        return cards.firstOrNull { it.chargingCard.contractId == id }.let { Optional.ofNullable(it?.provider) }
      }
      19 -> {
        val `$cardId` = `$captured` as ChargeCardViewModelHolder
        val profile = p0 as Profile
        // first throws NoSuchElementException when the profile holds no pending document with the
        // holder's id.
        return profile.pendingDocs.first { it.pendingDoc.id == `$cardId`.pendingDoc.id }.pendingDoc
      }
      20 -> {
        val `$hasArg` = `$captured` as Ref.ObjectRef<Bundle?>
        val key = p0 as String
        // True when no bundle exists or it lacks the key; e.g. a bundle holding only "id" gives
        // false for "id" and true for "name".
        return `$hasArg`.element == null || !`$hasArg`.element!!.containsKey(key)
      }
      21 -> {
        val `this$0` = `$captured` as ChannelSpec
        val entry = p0 as BackStackItem
        val route = entry.arguments
        // Null when the entry has no destination or navigateTo finds no target; an unchanged
        // target reuses the entry, otherwise a new entry is built with defaults filled in from the
        // current arguments.
        val sourceRoute = entry.destination ?: return null
        route.current()
        val targetRoute = `this$0`.navigateTo(sourceRoute) ?: return null
        return if (targetRoute == sourceRoute) entry else `this$0`.navState().createEntry(
          targetRoute,
          targetRoute.withDefaultArgs(route.current())
        )
      }
      22 -> {
        val `this$0` = `$captured` as ScreenSession
        `this$0`.finish(null)
      }
      23 -> {
        val onSlug = `$captured` as ChannelPair
        val list = p0 as List<*>
        // Empty lists are dropped, so the callback only ever sees non-empty results.
        if (list.size > 0) {
          onSlug.onResult.invoke(list)
        }
      }
      24 -> {
        val `this$0` = `$captured` as PolymorphicTypeSerializer<*>
        val `$this$buildSerialDescriptor` = p0 as PersistenceBuilder
        // Element order sets indices: "type" is 0 and "value" is 1.
        `$this$buildSerialDescriptor`.element("type", StringTypeSerializer.descriptor)
        val sb = StringBuilder()
        sb.append("kotlinx.serialization.Polymorphic<")
        sb.append(`this$0`.baseClass.typeName())
        sb.append('>')
        // If typeName() returns Foo, the name is kotlinx.serialization.Polymorphic<Foo>.
        val serialName = sb.toString()
        val kind = ContextualKind
        val typeParameters = arrayOf<Descriptor>()
        if (serialName.isBlank()) {
          throw IllegalArgumentException("Blank serial names are prohibited")
        }
        if (kind.equals(ClassKind)) {
          throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        }
        // A fresh builder has no elements, so the value descriptor gets an element count of zero
        // and no type parameters.
        val valueBuilder = PersistenceBuilder(serialName)
        `$this$buildSerialDescriptor`.element(
            "value",
            DescriptorImpl(
                serialName,
                kind,
                valueBuilder.elementNames.size,
                typeParameters.toList(),
                valueBuilder
            )
        )
        // Assigned after both elements, replacing whatever annotation list the builder held.
        `$this$buildSerialDescriptor`.annotations = `this$0`.annotations
      }
      25 -> {
        val mapPicker = `$captured` as MapEventHolder
        mapPicker.ioFailed = true
      }
      26 -> {
        val local = `$captured` as PrivatePelraDorState
        p0 as String
        local.input.update(p0)
      }
      27 -> {
        val `this$0` = `$captured` as SizeOptionBase
        p0 as PersistenceBuilder
        p0.annotations = `this$0`.annotationList as List<Annotation>
        return Unit
      }
      28 -> {
        val first = `$captured` as TripleTypeSerializer
        p0 as PersistenceBuilder
        // Elements are added as first, second, third, giving them indices 0, 1 and 2.
        p0.element("first", first.first.descriptor())
        p0.element("second", first.second.descriptor())
        p0.element("third", first.third.descriptor())
        return Unit
      }
      else -> {
        // Chooses which card counts as selected from the pair of card list and stored contract id.
        val `this$0` = `$captured` as ProfileRepository
        val pair = p0 as Pair<List<ProviderChargeCard>, String>
        val cards = pair.first
        val selectedId = pair.second
        val containsSelected = cards.any { it.chargingCard.contractId == selectedId }
        val activeCards = cards.filter { it.chargingCard.status == CardStatus.ACTIVE }
        // A non-blank stored id that matches a card is kept, returning the first card with that id
        // without touching preferences.
        if (!selectedId.isBlank() && containsSelected) {
          return Optional.ofNullable(cards.firstOrNull { it.chargingCard.contractId == selectedId })
        }
        // Fall back to the first active card, then to any card, and remember the choice
        val card = activeCards.firstOrNull() ?: cards.firstOrNull()
        // E.g. cards A (inactive) and B (active) with no valid selection pick B and store its id;
        // an empty list stores null and returns an empty Optional.
        `this$0`.preferences.selectedContractId = card?.chargingCard?.contractId
        return Optional.ofNullable(card)
      }
    }
    // Every branch that does not return ends here, so it yields Unit.
    return Unit
  }
}
