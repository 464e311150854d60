/*
 * Zero-argument factory whose routeIndex picks one of thirty branches. Indices 0–2, 11–15, 27, 28
 * and the default build ObjectSerializer instances for singleton route objects. Indices 3 and 4
 * turn provider lists into service collections, while 5, 6 and 26 return fixed constants. Indices
 * 7–10 and 16–25 create Compose mutable state holders that use structural equality. Every
 * serializer, collection and state branch builds a new object on each call, so calling invoke
 * twice on one instance yields two distinct holders.
 */
package app.filter4;

import app.ui3.ServiceCollections;

import app.charging4.Country;
import forms.FormField;

import app.address.AddressEditViewModel;
import app.address.NavRouteAddressListAuth;
import app.navigation.branding.NavRouteBrandingGraph;
import app.ui.components.ValidationState;

import addressform.unauth.InvoiceAddressViewModel;
import addressform.unauth.NavRouteAddressListUnauth;


import textinput.PasswordFormState;

import intrograph.NavRouteIntroGraph;

import iterutil.IteratorSequences;

import login.NavRouteLoginGraph;

import addressforresult.NavRouteAddressForResult;

import intro.NavRouteWelcome;
import intro.NavRouteWelcomeSelection;

import kotlinx.serialization.internal.ObjectSerializer;

import services.PushNavServiceGroup;

import servicetypes.ProviderService;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.sequences.SequencesKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Shared lazy initializer; the index selects which serializer, state or value is produced.
 */
public final class NavRouteFactory implements Function0 {
	/**
	 * Fixed at construction and read on every invoke; any value outside 0–28, including negatives,
	 * falls through to the default branch.
	 */
	public final int routeIndex;

	public NavRouteFactory(int n) {
		this.routeIndex = n;
	}

	@Override
	public final Object invoke() {
		switch (this.routeIndex) {
			case 0: {
				final NavRouteFilter instance1 = NavRouteFilter.INSTANCE;
				// The serial name and the singleton instance together make up the serializer; the
				// empty annotation array attaches no class annotations to its descriptor.
				return new ObjectSerializer("de.syletec.ladeapp.screens.filter.impl.NavRouteFilter", instance1, new Annotation[0]);
			}
			case 1: {
				final NavRouteOperators instance2 = NavRouteOperators.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.filter.impl.NavRouteOperators", instance2, new Annotation[0]);
			}
			case 2: {
				final NavRouteTariffs instance3 = NavRouteTariffs.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.filter.impl.NavRouteTariffs", instance3, new Annotation[0]);
			}
			case 3: {
				// Service lookup over the providers bundled with the app.
				Iterator iterator;
				// Only building the iterator is guarded. Any Throwable there is rethrown as
				// ServiceConfigurationError, the error type java.util.ServiceLoader uses, with the
				// original kept as its cause and its message reused.
				try {
					iterator = Arrays.asList(new PushNavServiceGroup[]{new PushNavServiceGroup()}).iterator();
				} catch (final Throwable obj) {
					throw new ServiceConfigurationError(obj.getMessage(), obj);
				}
				// The list holds one PushNavServiceGroup, so the sequence handed on through
				// SequencesKt.t to ServiceCollections.of has exactly one element.
				return ServiceCollections.of(SequencesKt.t(IteratorSequences.asSequence(iterator)));
			}
			case 4: {
				Iterator iterator;
				try {
					// The provider array is empty, so the iterator yields nothing and the sequence
					// passed on has no elements.
					iterator = Arrays.asList(new ProviderService[0]).iterator();
				} catch (final Throwable obj) {
					throw new ServiceConfigurationError(obj.getMessage(), obj);
				}
				return ServiceCollections.of(SequencesKt.t(IteratorSequences.asSequence(iterator)));
			}
			case 5:
				return ValidationState.Valid.INSTANCE;
			case 6:
				return FormField.UNSPECIFIED;
			case 7:
				final KProperty[] property0Accessor = AddressEditViewModel.properties;
				// Cases 7 and 8 each make a separate holder that starts at null. Under structural
				// equality, writing a value equal to the current one is not a change, so readers
				// are not invalidated.
				return SnapshotStateKt.mutableStateOf((Object) null, SnapshotStateKt.structuralEqualityPolicy());
			case 8:
				final KProperty[] property0Accessor2 = AddressEditViewModel.properties;
				return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
			case 9:
				final KProperty[] property0Accessor3 = AddressEditViewModel.properties;
				// Starts at Country.DE; cases 9 and 20 build separate holders with the same
				// starting value.
				return SnapshotStateKt.mutableStateOf((Object) Country.DE, SnapshotStateKt.structuralEqualityPolicy());
			case 10:
				final KProperty[] property0Accessor4 = AddressEditViewModel.properties;
				// The boxed false here is the same cached Boolean.FALSE object that case 23 passes
				// explicitly.
				return SnapshotStateKt.mutableStateOf((Object) false, SnapshotStateKt.structuralEqualityPolicy());
			case 11: {
				final NavRouteAddressListAuth instance4 = NavRouteAddressListAuth.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.addresses.impl.auth.NavRouteAddressListAuth", instance4, new Annotation[0]);
			}
			case 12: {
				final NavRouteIntroGraph instance5 = NavRouteIntroGraph.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.intro.NavRouteIntroGraph", instance5, new Annotation[0]);
			}
			case 13: {
				final NavRouteAddressForResult instance6 = NavRouteAddressForResult.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.addresses.impl.auth.addressforresult.NavRouteAddressForResult", instance6, new Annotation[0]);
			}
			case 14: {
				final NavRouteWelcome instance7 = NavRouteWelcome.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.intro.impl.NavRouteWelcome", instance7, new Annotation[0]);
			}
			case 15: {
				final NavRouteWelcomeSelection instance8 = NavRouteWelcomeSelection.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.intro.impl.NavRouteWelcomeSelection", instance8, new Annotation[0]);
			}
			case 16:
				final KProperty[] property0Accessor5 = InvoiceAddressViewModel.properties;
				// Cases 16–19, 21, 22, 24 and 25 each build their own PasswordFormState, so no two
				// holders start out sharing one state object.
				return SnapshotStateKt.mutableStateOf(new PasswordFormState(null, 0L, 7), SnapshotStateKt.structuralEqualityPolicy());
			case 17:
				final KProperty[] property0Accessor6 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf(new PasswordFormState(null, 0L, 7), SnapshotStateKt.structuralEqualityPolicy());
			case 18:
				final KProperty[] property0Accessor7 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf(new PasswordFormState(null, 0L, 7), SnapshotStateKt.structuralEqualityPolicy());
			case 19:
				final KProperty[] property0Accessor8 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf(new PasswordFormState(null, 0L, 7), SnapshotStateKt.structuralEqualityPolicy());
			case 20:
				final KProperty[] property0Accessor9 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf((Object) Country.DE, SnapshotStateKt.structuralEqualityPolicy());
			case 21:
				final KProperty[] property0Accessor10 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf(new PasswordFormState(null, 0L, 7), SnapshotStateKt.structuralEqualityPolicy());
			case 22:
				final KProperty[] property0Accessor11 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf(new PasswordFormState(null, 0L, 7), SnapshotStateKt.structuralEqualityPolicy());
			case 23:
				final KProperty[] property0Accessor12 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 24:
				final KProperty[] property0Accessor13 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf(new PasswordFormState(null, 0L, 7), SnapshotStateKt.structuralEqualityPolicy());
			case 25:
				final KProperty[] property0Accessor14 = InvoiceAddressViewModel.properties;
				return SnapshotStateKt.mutableStateOf(new PasswordFormState(null, 0L, 7), SnapshotStateKt.structuralEqualityPolicy());
			case 26:
				// Returns Unit for this index, so the caller gets no value of its own from it.
				return Unit.INSTANCE;
			case 27: {
				final NavRouteAddressListUnauth instance9 = NavRouteAddressListUnauth.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.addresses.impl.unauth.NavRouteAddressListUnauth", instance9, new Annotation[0]);
			}
			case 28: {
				final NavRouteLoginGraph instance10 = NavRouteLoginGraph.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.login.NavRouteLoginGraph", instance10, new Annotation[0]);
			}
			// Serves index 29 and every other unlisted value, so any out-of-range index silently
			// yields the branding graph serializer instead of failing.
			default: {
				final NavRouteBrandingGraph instance11 = NavRouteBrandingGraph.INSTANCE;
				return new ObjectSerializer("de.syletec.ladeapp.screens.branding.NavRouteBrandingGraph", instance11, new Annotation[0]);
			}
		}
	}

}
