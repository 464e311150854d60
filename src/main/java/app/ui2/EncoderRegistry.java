/*
 * Holds a version number, a transformer step that hands back its input as a byte array, and a
 * method that binds 200 classes to singleton values in a TypeRegistry. Two objects can exist:
 * DEFAULT with version 1, built during class initialization, and instance with version 0, built
 * only on the first initInstance call. registerEncoders never reads version, so either object
 * registers the same 200 pairs in the same order. apply returns the same result for every version.
 */
package app.ui2;

import app.registry.TypeRegistry;
import app.text.ContractScreensKt;

public final class EncoderRegistry implements transport.Transformer {
    /**
     * Version 1, final, created once in the static block and never replaced.
     */
    public static final EncoderRegistry DEFAULT;
    /**
     * Public and mutable. It stays null until initInstance runs, and code outside the class can
     * assign it as well.
     */
    public static EncoderRegistry instance;
    /**
     * Only apply reads this. The value 2 selects its own switch case, but both cases return the
     * same cast value.
     */
    public final int version;

    /**
     * Any int is accepted and nothing checks the range; every value other than 2 takes the default
     * branch of apply.
     */
    public EncoderRegistry(int version) {
        this.version = version;
    }

    static {
        // Runs once when the class initializes, so DEFAULT is non-null before any static method or
        // apply call can use it.
        EncoderRegistry registry = new EncoderRegistry(1);
        DEFAULT = registry;
    }

    /**
     * The method is static and synchronized, so it locks EncoderRegistry.class. Two threads
     * calling it together still create at most one version-0 object, and later calls change
     * nothing.
     */
    public static synchronized void initInstance() {
        EncoderRegistry registry;
        // The check passes only on the first call; after that the existing object is kept.
        if (instance == null) {
            registry = new EncoderRegistry(0);
            instance = registry;
        }
    }

    @Override // transport.Transformer
    public Object apply(Object obj) {
        // Example: with version 1 (DEFAULT) or 0 (instance) the default branch runs. apply(new
        // byte[]{1, 2}) returns that same array, apply(null) returns null, and a String throws
        // ClassCastException.
        switch (this.version){
            case 2:
                return (byte[]) obj;
            default:
                byte[] v = (byte[]) obj;
                return v;
        }
    }

    /**
     * Binds each key class to one singleton value: 200 calls in a fixed source order. Neither this
     * nor version is read, so the result is the same from DEFAULT or instance. Unqualified keys
     * resolve within app.ui2; only the protobuf class and the imported ContractScreensKt come from
     * other packages.
     */
    public void registerEncoders(TypeRegistry typeRegistry) {
        // Reading each INSTANCE initializes that value's class if it is not yet initialized. Any
        // static setup in those classes therefore runs during this method, one class at a time in
        // this order.
        typeRegistry.registerType(SixTupleHolder.class, SixTupleHolderEncoder.INSTANCE);
        // Most EventMessage keys pair with a same-named Encoder, but several take differently
        // named singletons, so check each line rather than rely on the key name.
        typeRegistry.registerType(EventMessageOne.class, EventMessageOneEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwo.class, ThrowingStubG2.INSTANCE);
        typeRegistry.registerType(TracingKt.class, ThrowingStubI2.INSTANCE);
        typeRegistry.registerType(EventMessageThree.class, ThrowingStubH2.INSTANCE);
        typeRegistry.registerType(EventMessageFour.class, ThrowingStubJ2.INSTANCE);
        typeRegistry.registerType(EventMessageFive.class, EventMessageFiveEncoder.INSTANCE);
        // From here on, several values are singletons without an Encoder suffix, such as Operator,
        // ViewParents, Connector and Session. They are bound exactly like the rest.
        typeRegistry.registerType(EventMessageSix.class, Operator.INSTANCE);
        typeRegistry.registerType(EventMessageSeven.class, EventMessageSevenEncoder.INSTANCE);
        typeRegistry.registerType(FavoriteIcons.class, FavoriteIconsEncoder.INSTANCE);
        // Fully qualified because the key lives in androidx.datastore.preferences.protobuf,
        // outside app.ui2, and is not imported.
        typeRegistry.registerType(androidx.datastore.preferences.protobuf.j0_2.class, ProtobufTypeEncoder.INSTANCE);
        typeRegistry.registerType(ChargeCardSection.class, ChargeCardSectionEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageEight.class, EventMessageEightEncoder.INSTANCE);
        // The value is ClassDepth6Mapper, whose accept always throws. Reading its INSTANCE here
        // may be what first runs its static six-level descriptor build.
        typeRegistry.registerType(EventMessageNine.class, ClassDepth6Mapper.INSTANCE);
        typeRegistry.registerType(EventMessageTen.class, EventMessageTenEncoder.INSTANCE);
        // ContextSerialHelpers gets ClassDepth2Mapper. It has the same six-level chain as
        // ClassDepth6Mapper but is a separate singleton of a separate class.
        typeRegistry.registerType(ContextSerialHelpers.class, ClassDepth2Mapper.INSTANCE);
        typeRegistry.registerType(StatefulContent.class, StatefulContentEncoder.INSTANCE);
        typeRegistry.registerType(VectorIcons.class, VectorIconsEncoder.INSTANCE);
        typeRegistry.registerType(ProviderMapper.class, ProviderMapperEncoder.INSTANCE);
        typeRegistry.registerType(PricingBlockMapper.class, PricingBlockMapperEncoder.INSTANCE);
        typeRegistry.registerType(SheetValue.class, SheetValueEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageEleven.class, EventMessageElevenEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwelve.class, EventMessageTwelveEncoder.INSTANCE);
        typeRegistry.registerType(PaymentStatusMapperKt.class, PaymentStatusMapperKtEncoder.INSTANCE);
        // ZallaRoStatusMapper, ZallaRoMapper and ZallaRoMapperKt are three distinct keys, each
        // with its own registerType call and value.
        typeRegistry.registerType(ZallaRoStatusMapper.class, ThrowingStubF3.INSTANCE);
        typeRegistry.registerType(ZallaRoMapper.class, ZallaRoMapperEncoder.INSTANCE);
        typeRegistry.registerType(ZallaRoMapperKt.class, ZallaRoMapperKtEncoder.INSTANCE);
        typeRegistry.registerType(CloseIconKt.class, CloseIconKtEncoder.INSTANCE);
        typeRegistry.registerType(DeleteIconKt.class, DeleteIconKtEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageThirteen.class, EventMessageThirteenEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFourteen.class, EventMessageFourteenEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFifteen.class, EventMessageFifteenEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageSixteen.class, EventMessageSixteenEncoder.INSTANCE);
        typeRegistry.registerType(CardTypeMapper.class, ViewParents.INSTANCE);
        typeRegistry.registerType(PricingConditionMapper.class, PricingConditionMapperEncoder.INSTANCE);
        typeRegistry.registerType(PriceIcons.class, PriceIconsEncoder.INSTANCE);
        typeRegistry.registerType(DocumentIcons.class, DocumentIconsEncoder.INSTANCE);
        typeRegistry.registerType(PaymentUiKt.class, PaymentUiKtEncoder.INSTANCE);
        typeRegistry.registerType(CheckoutUtils.class, ThrowingEncoderThree.INSTANCE);
        typeRegistry.registerType(ChargingStateResources.class, ChargingStateResourcesEncoder.INSTANCE);
        typeRegistry.registerType(ContractTariffs.class, ThrowingEncoderFourteen.INSTANCE);
        typeRegistry.registerType(EventMessageSeventeen.class, ThrowingEncoderSeven.INSTANCE);
        typeRegistry.registerType(PriceUtils.class, PriceUtilsEncoder.INSTANCE);
        typeRegistry.registerType(Icons.class, IconsEncoder.INSTANCE);
        typeRegistry.registerType(LockIcons.class, ThrowingStubH4.INSTANCE);
        typeRegistry.registerType(EventMessageEighteen.class, ThrowingEncoderOne.INSTANCE);
        typeRegistry.registerType(SearchRouteKt.class, ThrowingStubH1.INSTANCE);
        typeRegistry.registerType(ZallaRoUtils.class, ThrowingStubG1.INSTANCE);
        typeRegistry.registerType(TaskExtKt.class, ThrowingStubJ1.INSTANCE);
        typeRegistry.registerType(CheckoutNavigation.class, ThrowingEncoderNine.INSTANCE);
        typeRegistry.registerType(EventMessageNineteen.class, ThrowingEncoderFive.INSTANCE);
        typeRegistry.registerType(PaymentUiHelpers.class, ThrowingEncoderTwelve.INSTANCE);
        typeRegistry.registerType(CardPaymentScreenKt.class, CardPaymentScreenKtEncoder.INSTANCE);
        typeRegistry.registerType(NodeRenderKt.class, NodeRenderKtEncoder.INSTANCE);
        typeRegistry.registerType(SampleSizer.class, SampleSizerEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwenty.class, EventMessageTwentyEncoder.INSTANCE);
        typeRegistry.registerType(NavGraphExtensionsKt.class, NavGraphExtensionsKtEncoder.INSTANCE);
        typeRegistry.registerType(ScaffoldHelper.class, ScaffoldHelperEncoder.INSTANCE);
        typeRegistry.registerType(AppSingletonsKt.class, AppSingletonsKtEncoder.INSTANCE);
        typeRegistry.registerType(StatusBarContent.class, StatusBarContentEncoder.INSTANCE);
        typeRegistry.registerType(ScatterSetUtils.class, ScatterSetUtilsEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwentyOne.class, ThrowingEncoderEleven.INSTANCE);
        typeRegistry.registerType(EventMessageTwentyTwo.class, Connector.INSTANCE);
        typeRegistry.registerType(EventMessageTwentyThree.class, EventMessageTwentyThreeEncoder.INSTANCE);
        typeRegistry.registerType(ApiErrorMessages.class, ApiErrorMessagesEncoder.INSTANCE);
        typeRegistry.registerType(MapComposables.class, MapComposablesEncoder.INSTANCE);
        typeRegistry.registerType(ListUtils.class, ListUtilsEncoder.INSTANCE);
        typeRegistry.registerType(InputHelpersKt.class, InputHelpersKtEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwentyFour.class, EventMessageTwentyFourEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwentyFive.class, EventMessageTwentyFiveEncoder.INSTANCE);
        typeRegistry.registerType(StatusUiHelpers.class, StatusUiHelpersEncoder.INSTANCE);
        typeRegistry.registerType(MapSheetHelpers.class, MapSheetHelpersEncoder.INSTANCE);
        // PaymentScreenKt and MapAction are bound to ClassDepth1Mapper and ClassDepth5Mapper. Both
        // of their accept methods always throw the ErrorFactory error for the first argument.
        typeRegistry.registerType(PaymentScreenKt.class, ClassDepth1Mapper.INSTANCE);
        typeRegistry.registerType(MapAction.class, ClassDepth5Mapper.INSTANCE);
        // ChainRuleTwoA and ChainRuleFourA are read through lowercase instance fields rather than
        // INSTANCE. This line registers whatever those fields hold at the moment it runs.
        typeRegistry.registerType(NavControllerSetupKt.class, ChainRuleTwoA.instance);
        typeRegistry.registerType(DialogNavigationKt.class, ChainRuleFourA.instance);
        // ThemedSurfaceUi and IconCatalog take ThrowingHandler singletons, a third family of
        // values beside ThrowingStub and ThrowingEncoder.
        typeRegistry.registerType(ThemedSurfaceUi.class, ThrowingHandler1.INSTANCE);
        typeRegistry.registerType(IconCatalog.class, ThrowingHandler5.INSTANCE);
        typeRegistry.registerType(PricingSheets.class, PricingSheetsEncoder.INSTANCE);
        typeRegistry.registerType(SupportSections.class, SupportSectionsEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwentySix.class, ThrowingHandler4.INSTANCE);
        typeRegistry.registerType(EventMessageTwentySeven.class, EventMessageTwentySevenEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwentyEight.class, EventMessageTwentyEightEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageTwentyNine.class, ThrowingEncoderThirteen.INSTANCE);
        typeRegistry.registerType(CarIcon.class, CarIconEncoder.INSTANCE);
        // EventMessageThirty maps to ClassDepth4Mapper, whose initializer has the deepest of the
        // mapper chains: seven withProperty levels and tags 2 to 7.
        typeRegistry.registerType(EventMessageThirty.class, ClassDepth4Mapper.INSTANCE);
        typeRegistry.registerType(EventMessageThirtyOne.class, EventMessageThirtyOneEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageThirtyTwo.class, ThrowingHandler8.INSTANCE);
        typeRegistry.registerType(LogoutIcon.class, LogoutIconEncoder.INSTANCE);
        typeRegistry.registerType(LivingIconKt.class, ThrowingStubJ4.INSTANCE);
        typeRegistry.registerType(ProviderSearchKt.class, ThrowingEncoderFour.INSTANCE);
        typeRegistry.registerType(PaymentMethodItems.class, ThrowingStubI4.INSTANCE);
        typeRegistry.registerType(ChargeStationPreviewMapper.class, ChargeStationPreviewMapperEncoder.INSTANCE);
        typeRegistry.registerType(NavGraphEntry.class, NavGraphEntryEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageThirtyThree.class, EventMessageThirtyThreeEncoder.INSTANCE);
        typeRegistry.registerType(DrawableMapper.class, ThrowingStubF1.INSTANCE);
        // ComposeUtils, ComposeUtils2 and ComposeUtils3 are separate keys registered at different
        // points, each with its own encoder.
        typeRegistry.registerType(ComposeUtils3.class, ComposeUtils3Encoder.INSTANCE);
        // ModifierExtensions is bound through ChainRuleTwoB's lowercase instance field, read when
        // this line runs.
        typeRegistry.registerType(ModifierExtensions.class, ChainRuleTwoB.instance);
        typeRegistry.registerType(ModelUtils.class, ModelUtilsEncoder.INSTANCE);
        typeRegistry.registerType(AddressFormComponents.class, Contract.INSTANCE);
        typeRegistry.registerType(EventMessageThirtyFour.class, EventMessageThirtyFourEncoder.INSTANCE);
        typeRegistry.registerType(EmojiConfigFactory.class, EmojiConfigFactoryEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageThirtyFive.class, EventMessageThirtyFiveEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageThirtySix.class, EventMessageThirtySixEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageThirtySeven.class, EventMessageThirtySevenEncoder.INSTANCE);
        typeRegistry.registerType(ComposeSlotState.class, ThrowingEncoderEight.INSTANCE);
        // InfoIconHolder is paired with StateCollectorKt.INSTANCE, an object whose name does not
        // match the key; this pairing is fixed here.
        typeRegistry.registerType(InfoIconHolder.class, StateCollectorKt.INSTANCE);
        typeRegistry.registerType(InvoiceScreenKt.class, ThrowingStubG4.INSTANCE);
        typeRegistry.registerType(PriceMapperKt.class, ThrowingStubF4.INSTANCE);
        typeRegistry.registerType(ImageLoadingUtils.class, ImageLoadingUtilsEncoder.INSTANCE);
        typeRegistry.registerType(CardChargesContent.class, CardChargesContentEncoder.INSTANCE);
        typeRegistry.registerType(CardChargesRoute.class, CardChargesRouteEncoder.INSTANCE);
        typeRegistry.registerType(CardControlsKt.class, CardControlsKtEncoder.INSTANCE);
        typeRegistry.registerType(ContractPanels.class, ContractPanelsEncoder.INSTANCE);
        typeRegistry.registerType(IconHolder.class, IconHolderEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageThirtyEight.class, EventMessageThirtyEightEncoder.INSTANCE);
        typeRegistry.registerType(FilterRowKt.class, FilterRowKtEncoder.INSTANCE);
        typeRegistry.registerType(ViewModelFactories.class, ViewModelFactoriesEncoder.INSTANCE);
        typeRegistry.registerType(PlusIcons.class, PlusIconsEncoder.INSTANCE);
        // IconTints takes ChainRuleOneA.instance; TransactionMapper, the last key of the method,
        // takes ChainRuleOneB.instance.
        typeRegistry.registerType(IconTints.class, ChainRuleOneA.instance);
        typeRegistry.registerType(EventMessageThirtyNine.class, EventMessageThirtyNineEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageForty.class, EventMessageFortyEncoder.INSTANCE);
        typeRegistry.registerType(NavGraphScreens.class, NavGraphScreensEncoder.INSTANCE);
        typeRegistry.registerType(CheckoutScreenKt.class, CheckoutScreenKtEncoder.INSTANCE);
        typeRegistry.registerType(GavelIconFactory.class, GavelIconFactoryEncoder.INSTANCE);
        typeRegistry.registerType(TariffSchedule.class, TariffScheduleEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortyOne.class, EventMessageFortyOneEncoder.INSTANCE);
        typeRegistry.registerType(WeekdayPricingHelper.class, WeekdayPricingHelperEncoder.INSTANCE);
        typeRegistry.registerType(ChargingCardMapper.class, ThrowingStubG3.INSTANCE);
        typeRegistry.registerType(ContractStatusKt.class, ContractStatusKtEncoder.INSTANCE);
        // PelraDorMapper and PelraDorMapperKt are separate keys bound to two different
        // ThrowingStub singletons.
        typeRegistry.registerType(PelraDorMapper.class, ThrowingStubH3.INSTANCE);
        typeRegistry.registerType(PelraDorMapperKt.class, ThrowingStubI3.INSTANCE);
        typeRegistry.registerType(ScreenUtils.class, ScreenUtilsEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortyTwo.class, EventMessageFortyTwoEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortyThree.class, EventMessageFortyThreeEncoder.INSTANCE);
        typeRegistry.registerType(BackHandlerKt.class, BackHandlerKtEncoder.INSTANCE);
        typeRegistry.registerType(DescriptorKind.class, DescriptorKindEncoder.INSTANCE);
        // SymbolHolder is bound through ChainRuleZero's lowercase instance field, so if that field
        // is null, null is what gets passed as the value.
        typeRegistry.registerType(SymbolHolder.class, ChainRuleZero.instance);
        typeRegistry.registerType(BillingAddressMapperKt.class, BillingAddressMapperKtEncoder.INSTANCE);
        typeRegistry.registerType(AddressMapperKt.class, AddressMapperKtEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortyFour.class, DismissibleState.INSTANCE);
        typeRegistry.registerType(FloatBits.class, FloatBitsEncoder.INSTANCE);
        typeRegistry.registerType(VectorUtils.class, VectorUtilsEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortyFive.class, EventMessageFortyFiveEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortySix.class, EventMessageFortySixEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortySeven.class, EventMessageFortySevenEncoder.INSTANCE);
        typeRegistry.registerType(ComposeUtils.class, ComposeUtilsEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortyEight.class, EventMessageFortyEightEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFortyNine.class, EventMessageFortyNineEncoder.INSTANCE);
        typeRegistry.registerType(MiscUtils.class, MiscUtilsEncoder.INSTANCE);
        typeRegistry.registerType(NavigationScreensKt.class, NavigationScreensKtEncoder.INSTANCE);
        typeRegistry.registerType(PriceScreensKt.class, PriceScreensKtEncoder.INSTANCE);
        typeRegistry.registerType(EdgeEffectUtils.class, EdgeEffectUtilsEncoder.INSTANCE);
        typeRegistry.registerType(ComposeUtils2.class, ComposeUtils2Encoder.INSTANCE);
        typeRegistry.registerType(EventMessageFifty.class, ViewModelFactoryKt.INSTANCE);
        // EventMessageFiftyOne takes ClassDepth3Mapper. Its chain matches ClassDepth1Mapper's
        // three levels, but it is a distinct singleton, and its accept always throws.
        typeRegistry.registerType(EventMessageFiftyOne.class, ClassDepth3Mapper.INSTANCE);
        typeRegistry.registerType(CoroutineRunner.class, CoroutineRunnerEncoder.INSTANCE);
        typeRegistry.registerType(SearchComponents.class, SearchComponentsEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFiftyTwo.class, EventMessageFiftyTwoEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFiftyThree.class, EventMessageFiftyThreeEncoder.INSTANCE);
        typeRegistry.registerType(PaymentHelpers.class, PaymentHelpersEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFiftyFour.class, EventMessageFiftyFourEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFiftyFive.class, EventMessageFiftyFiveEncoder.INSTANCE);
        typeRegistry.registerType(IconMapper.class, IconMapperEncoder.INSTANCE);
        typeRegistry.registerType(DraftIcons.class, DraftIconsEncoder.INSTANCE);
        typeRegistry.registerType(StatusMapper.class, StatusMapperEncoder.INSTANCE);
        typeRegistry.registerType(StationComposables.class, StationComposablesEncoder.INSTANCE);
        typeRegistry.registerType(ChargingRoutes.class, Session.INSTANCE);
        typeRegistry.registerType(EventMessageFiftySix.class, EventMessageFiftySixEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFiftySeven.class, EventMessageFiftySevenEncoder.INSTANCE);
        typeRegistry.registerType(InvoiceAttachmentMapper.class, InvoiceAttachmentMapperEncoder.INSTANCE);
        typeRegistry.registerType(PaymentScreens.class, PaymentScreensEncoder.INSTANCE);
        typeRegistry.registerType(ChargingStatusView.class, ChargingStatusViewEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFiftyEight.class, EventMessageFiftyEightEncoder.INSTANCE);
        // The only key imported from app.text; every other unqualified key here resolves in
        // app.ui2.
        typeRegistry.registerType(ContractScreensKt.class, ContractScreensKtEncoder.INSTANCE);
        typeRegistry.registerType(ContractUiComponents.class, ContractUiComponentsEncoder.INSTANCE);
        typeRegistry.registerType(RefreshableScreen.class, RefreshableScreenEncoder.INSTANCE);
        typeRegistry.registerType(SheetContent.class, SheetContentEncoder.INSTANCE);
        typeRegistry.registerType(ContractUi.class, ContractUiEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageFiftyNine.class, EventMessageFiftyNineEncoder.INSTANCE);
        typeRegistry.registerType(ContractDetails.class, ContractDetailsEncoder.INSTANCE);
        typeRegistry.registerType(Card.class, CardEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageSixty.class, EventMessageSixtyEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageSixtyOne.class, EventMessageSixtyOneEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageSixtyTwo.class, EventMessageSixtyTwoEncoder.INSTANCE);
        typeRegistry.registerType(ResourceMapper.class, ResultCode.INSTANCE);
        // EventMessageSixtyThree takes ClassDepth4bMapper, the four-level chain with tags 2 to 4,
        // not the seven-level ClassDepth4Mapper.
        typeRegistry.registerType(EventMessageSixtyThree.class, ClassDepth4bMapper.INSTANCE);
        typeRegistry.registerType(Checks.class, ChecksEncoder.INSTANCE);
        typeRegistry.registerType(ScreenHelpers.class, ScreenHelpersEncoder.INSTANCE);
        typeRegistry.registerType(PlugIcons.class, PlugIconsEncoder.INSTANCE);
        typeRegistry.registerType(StartingFeeMapper.class, StartingFeeMapperEncoder.INSTANCE);
        typeRegistry.registerType(OperatorMappingKt.class, OperatorMappingKtEncoder.INSTANCE);
        typeRegistry.registerType(HourglassTopIcons.class, HourglassTopIconsEncoder.INSTANCE);
        typeRegistry.registerType(PaymentIcons.class, PaymentIconsEncoder.INSTANCE);
        // Using ElectricCarIcon.class as a key does not initialize that class, so its cachedIcon
        // stays null until ElectricCarIcon.build() is called.
        typeRegistry.registerType(ElectricCarIcon.class, ElectricCarIconEncoder.INSTANCE);
        typeRegistry.registerType(TransactionDetailsMapper.class, TransactionDetailsMapperEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageSixtyFour.class, EventMessageSixtyFourEncoder.INSTANCE);
        typeRegistry.registerType(EventMessageSixtyFive.class, EventMessageSixtyFiveEncoder.INSTANCE);
        // The last lowercase-instance value: six entries in total take a ChainRule instance field
        // instead of INSTANCE.
        typeRegistry.registerType(TransactionMapper.class, ChainRuleOneB.instance);
        // Last of the 200 calls. The method returns nothing and reports no count, so callers
        // cannot tell from it how many entries were stored.
        typeRegistry.registerType(NavigationChecksKt.class, NavigationChecksKtEncoder.INSTANCE);
    }
}
