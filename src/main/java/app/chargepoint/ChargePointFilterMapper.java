/*
 * Turns the app's Filter state into the ChargePointFilterDto sent to the charge point API, field
 * by field, and adds helpers that read strings from the current Compose composition. A null filter
 * field stays null in the DTO. Enum values are translated by position through if-chains. Provider
 * ids from two sources are merged into one list that is sent as null when empty. Tariffs are
 * grouped by pelraDor id, name and provider id, and each group becomes one DTO.
 */
package app.chargepoint;

import app.ui3.ListFactory;

import app.charging4.BdewId;
import app.charging4.ChargingCurrent;
import app.charging4.ChargingSpeed;
import app.charging4.PlugType;

import app.fenrelio.CardInfo;
import app.fenrelio.Filter;
import app.fenrelio.FilteredOperator;
import app.fenrelio.FilteredTariff;
import app.fenrelio.MaxKWHPrice;

import app.api.enums.RestrictionType;
import app.api.enums.ChargingType;
import app.api.enums.ConnectorType;
import app.api.enums.Currency2;
import app.api.enums.PaymentMethod;

import de.syletec.ladeapp.apimodel.model.ChargePointFilterDto;
import de.syletec.ladeapp.apimodel.model.ChargePointPowerIntervalDto;
import de.syletec.ladeapp.apimodel.model.PelraDorTariffsDto;
import de.syletec.ladeapp.apimodel.model.PriceDto;


import androidx.compose.ui.res.Resources_androidKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;

public abstract class ChargePointFilterMapper {

    /**
     * Precondition: filter and filter.maxKWHPrice must be non-null; every other field read here
     * may be null.
     */
    public static final ChargePointFilterDto toChargePointFilter(Filter filter) {
        ArrayList plugTypes;
        Iterable plugTypes2 = filter.chargePointPlugTypes;
        ArrayList pelraDorTariffs = null;
        if (plugTypes2 != null) {
            // collectionSizeOrDefault presizes to the source's size when it is a Collection and to
            // 10 otherwise; this affects only capacity.
            plugTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(plugTypes2, 10));
            for (PlugType plugType : (Iterable<PlugType>) plugTypes2) {
                // Relies on PlugType's declaration order, so reordering its constants silently
                // changes which ConnectorType is sent; any constant past ordinal 6 has no branch
                // and throws NoWhenBranchMatchedException.
                int ordinal3 = plugType.ordinal();
                ConnectorType plugType2;
                if (ordinal3 == 0) {
                    plugType2 = ConnectorType.CHADEMO;
                } else if (ordinal3 == 1) {
                    plugType2 = ConnectorType.TYPE_1;
                } else if (ordinal3 == 2) {
                    plugType2 = ConnectorType.CCS;
                } else if (ordinal3 == 3) {
                    plugType2 = ConnectorType.TYPE_2;
                } else if (ordinal3 == 4) {
                    plugType2 = ConnectorType.SCHUKO_SOCKET;
                } else if (ordinal3 == 5) {
                    plugType2 = ConnectorType.OTHER;
                } else if (ordinal3 == 6) {
                    plugType2 = ConnectorType.UNKNOWN_API_VALUE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                plugTypes.add(plugType2);
            }
        } else {
            plugTypes = null;
        }
        ChargingType chargingType;
        ChargingCurrent current = filter.current;
        if (current != null) {
            // ChargingCurrent ordinal 0 maps to AC and 1 to DC, with the same dependence on
            // declaration order as the plug types.
            int ordinal5 = current.ordinal();
            if (ordinal5 == 0) {
                chargingType = ChargingType.AC;
            } else if (ordinal5 == 1) {
                chargingType = ChargingType.DC;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            chargingType = null;
        }
        ChargingSpeed powerInterval = filter.powerInterval;
        // min and max are copied unchanged; no ordering or range check happens here.
        ChargePointPowerIntervalDto powerInterval2 = powerInterval != null ? new ChargePointPowerIntervalDto(powerInterval.min, powerInterval.max) : null;
        Boolean bool = filter.appChargingPossible;
        Boolean bool2 = filter.freeSpotsOnly;
        Boolean reducedPrice = filter.reducedPrice;
        MaxKWHPrice maxKWHPrice = filter.maxKWHPrice;
        BigDecimal bigDecimal = maxKWHPrice.amount;
        // The price ceiling is always sent in EUR, and only when an amount exists and isActive is
        // true. For example, amount 0.45 with isActive false gives null, and so does isActive true
        // with a null amount.
        PriceDto maxKwhPrice = bigDecimal != null ? new PriceDto(Currency2.EUR, bigDecimal) : null;
        if (!maxKWHPrice.isActive) {
            maxKwhPrice = null;
        }
        Boolean noTimePrice = filter.noTimePrice;
        Boolean roaming = filter.inNetworkOnly;
        // The API flag is the inverse of inNetworkOnly: true sends false, false sends true, and
        // null stays unset.
        Boolean bool3 = roaming != null ? Boolean.valueOf(!roaming.booleanValue()) : null;
        Iterable adhocPaymentMethods = filter.adhocPaymentMethods;
        ArrayList paymentMethods = null;
        if (adhocPaymentMethods != null) {
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(adhocPaymentMethods, 10));
            for (CardInfo cardInfo : (Iterable<CardInfo>) adhocPaymentMethods) {
                // CardInfo ordinal 0 becomes CREDIT_CARD and 1 PAYPAL; any further constant throws
                // NoWhenBranchMatchedException.
                int ordinal12 = cardInfo.ordinal();
                PaymentMethod paymentMethod;
                if (ordinal12 == 0) {
                    paymentMethod = PaymentMethod.CREDIT_CARD;
                } else if (ordinal12 == 1) {
                    paymentMethod = PaymentMethod.PAYPAL;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                arrayList2.add(paymentMethod);
            }
            paymentMethods = arrayList2;
        }
        // Operator ids go in first, then the ids from myProviders, each in its source's iteration
        // order; both are added without any check for overlap.
        List providers = ListFactory.newBuilder();
        Iterable operators = filter.operators;
        if (operators != null) {
            for (FilteredOperator bdewId : (Iterable<FilteredOperator>) operators) {
                providers.add(bdewId.bdewId.value);
            }
        }
        Iterable myProviders = filter.myProviders;
        if (myProviders != null) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(myProviders, 10));
            for (BdewId bdewId2 : (Iterable<BdewId>) myProviders) {
                arrayList3.add(bdewId2.value);
            }
            providers.addAll(arrayList3);
        }
        List bdewIds = ListFactory.build(providers);
        // The double negation means that an empty merged list is sent as null rather than as [].
        if (!(!bdewIds.isEmpty())) {
            bdewIds = null;
        }
        // Only a switched-on carSharing sends CARSHARING; off (false) counts as unset, as in hasCriteria.
        List cardSharing = Boolean.TRUE.equals(filter.carSharing) ? ListFactory.singletonList(RestrictionType.CARSHARING) : null;
        Iterable tariffs = filter.tariffs;
        if (tariffs != null) {
            // LinkedHashMap keeps groups in the order their first tariff appears, and Triple
            // compares its three parts by equals. Example: tariffs (p1,X,o1,Basic), (p2,Y,o2,Flex)
            // and (p1,X,o1,Pro) give two groups: first p1 with names [Basic, Pro], then p2 with
            // [Flex].
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (FilteredTariff filteredTariff : (Iterable<FilteredTariff>) tariffs) {
                Triple triple = new Triple(filteredTariff.pelraDorId, filteredTariff.pelraDorName, filteredTariff.providerId);
                Object arrayList4 = linkedHashMap.get(triple);
                if (arrayList4 == null) {
                    arrayList4 = new ArrayList();
                    linkedHashMap.put(triple, arrayList4);
                }
                ((List) arrayList4).add(filteredTariff);
            }
            ArrayList arrayList5 = new ArrayList(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Triple key = (Triple) entry.getKey();
                List filteredTariffs = (List) entry.getValue();
                String str = (String) key.getFirst();
                String str2 = (String) key.getSecond();
                String str3 = (String) key.getThird();
                ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) filteredTariffs, 10));
                Iterator iterator = filteredTariffs.iterator();
                while (iterator.hasNext()) {
                    arrayList6.add(((FilteredTariff) iterator.next()).name);
                }
                // The constructor takes the provider id first, then the pelraDor id and name,
                // which is not the key's order.
                arrayList5.add(new PelraDorTariffsDto(str3, str, str2, arrayList6));
            }
            pelraDorTariffs = arrayList5;
        }
        // An empty tariffs list yields an empty group list, not null, unlike the provider ids.
        // openAtDateTime passes through unchanged, and the last argument is always null.
        return new ChargePointFilterDto(plugTypes, chargingType, powerInterval2, bool, paymentMethods, filter.openAtDateTime, bool2, bool3, reducedPrice, maxKwhPrice, noTimePrice, pelraDorTariffs, bdewIds, cardSharing, null);
    }

    /**
     * Gets the Android Resources of the composition this Composer runs and returns the string for
     * id i; getString throws Resources.NotFoundException for an unknown id.
     */
    public static final String getStringResource(int i, Composer $this$getStringResource) {
        return Resources_androidKt.resources($this$getStringResource, 0).getString(i);
    }

    /** {@link #getStringResource} under the name some callers use. */
    public static final String stringResource(int i, Composer composer) {
        return getStringResource(i, composer);
    }

    /** {@link #getStringResource} under the name some callers use. */
    public static final String resolveString(int i, Composer composer) {
        return getStringResource(i, composer);
    }

    /**
     * Arrays.copyOf hands getString a copy of args, whose values fill the string's placeholders in
     * order; a null args array throws NullPointerException at args.length.
     */
    public static final String getFormattedString(int i, Object[] args, Composer $this$getFormattedString) {
        return Resources_androidKt.resources($this$getFormattedString, 0).getString(i, Arrays.copyOf(args, args.length));
    }
}
