/*
 * Holds up to five captured arguments in untyped fields. When invoked with a composer, it casts
 * them back and calls the one composable that kind selects, so a single class serves eleven switch
 * branches. Each constructor fixes which argument lands in which field, and the matching case in
 * invoke must read the same fields in the same roles. A mismatch surfaces as a ClassCastException
 * at recomposition. Most cases build their flags from a constant, while case 2 reads invoke's
 * second argument to decide whether to skip.
 */
package app.ui.components;

import app.charging4.ContractDetails;
import app.charging4.PelraDorPreview;
import app.charging4.LegalDocuments;
import app.contractdetails.ContractDetailsComposablesKt;
import app.currency.ComposeRequestState;
import app.dispatch.TrueSetter;
import app.dispatch2.InvoiceComposables;
import app.filter2.ComposeDataHolder;
import app.filter3.FilterState;
import app.text.ContractScreensKt;
import app.transactions.ListItemSlot;
import app.ui2.ChargeCardSection;
import app.ui2.ComposeUtils;
import app.ui2.InvoiceScreenKt;
import app.ui2.ScreenHelpers;
import app.ui3.TransactionSearchHeader;
import work.result.ScreenState;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Restart lambda that re-invokes one of several composables, chosen by kind.
public final class ComposeDispatchLambda implements Function2 {
   /**
    * Values 0 through 9 each have their own case. Every other value, 10 included, falls to the
    * TransactionSearch branch.
    */
   public final int kind;
   public final Object firstValue;
   public final Object secondValue;
   public final Object thirdValue;
   public final Object fourthValue;
   public final Object fifthValue;

   /**
    * The caller supplies kind, so it must agree with the roles that case reads. For example, kind
    * 4 casts first to ContractDetails and third, fourth and second to TrueSetter.
    */
   public ComposeDispatchLambda(Object third, Object fourth, Object second, Object first, Modifier fifth, int changed, int kind) {
      this.kind = kind;
      this.thirdValue = third;
      this.fourthValue = fourth;
      this.secondValue = second;
      this.firstValue = first;
      this.fifthValue = fifth;
   }

   /**
    * Same field layout as the previous constructor, typed for a String third, a Function1 second
    * and a Function0 first, which is the shape that kind 8 and the default TransactionSearch
    * branch read.
    */
   public ComposeDispatchLambda(Object fourth, String third, Function1 second, Function0 first, Modifier fifth, int changed, int kind) {
      this.kind = kind;
      this.fourthValue = fourth;
      this.thirdValue = third;
      this.secondValue = second;
      this.firstValue = first;
      this.fifthValue = fifth;
   }

   /**
    * Always builds kind 6. navigationTopBar then reads third as the back action, fourth and second
    * as its two State values, and first as the extra action.
    */
   public ComposeDispatchLambda(Function0 third, State fourth, State second, Modifier fifth, Function0 first, int changed) {
      this.kind = 6;
      this.thirdValue = third;
      this.fourthValue = fourth;
      this.secondValue = second;
      this.fifthValue = fifth;
      this.firstValue = first;
   }

   /**
    * Always kind 0. PlainTextField reads third as the value, second as the change callback, fourth
    * as the hint and first as the VisualTransformation.
    */
   public ComposeDispatchLambda(String third, Function1 second, String fourth, VisualTransformation first, Modifier fifth, int changed) {
      this.kind = 0;
      this.thirdValue = third;
      this.secondValue = second;
      this.fourthValue = fourth;
      this.firstValue = first;
      this.fifthValue = fifth;
   }

   /**
    * Always kind 2. This is the only constructor without a Modifier; its fifth slot holds the
    * trailing text string used by the ListItemSlot.
    */
   public ComposeDispatchLambda(ImageVector second, String third, Function0 first, String fourth, String fifth) {
      this.kind = 2;
      this.secondValue = second;
      this.thirdValue = third;
      this.firstValue = first;
      this.fourthValue = fourth;
      this.fifthValue = fifth;
   }

   /**
    * Always kind 3. renderChargeCards gets the card list from first and the selection callback
    * from second.
    */
   public ComposeDispatchLambda(ImmutableList first, Function1 second, String third, String fourth, Modifier fifth, int changed) {
      this.kind = 3;
      this.firstValue = first;
      this.secondValue = second;
      this.thirdValue = third;
      this.fourthValue = fourth;
      this.fifthValue = fifth;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            String value = (String)this.thirdValue;
            Function1 onValueChange = (Function1)this.secondValue;
            String hint = (String)this.fourthValue;
            VisualTransformation iconSpec = (VisualTransformation)this.firstValue;
            Modifier modifier = (Modifier)this.fifthValue;
            // The flags come from a fixed constant rather than a stored value, so every restart of
            // this branch passes the same bits.
            ComposeComponents.PlainTextField(value, onValueChange, hint, iconSpec, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(24625));
            return Unit.INSTANCE;
         }
         case 1: {
            LegalDocuments legalDocuments = (LegalDocuments)this.thirdValue;
            ComposeRequestState requestState = (ComposeRequestState)this.fourthValue;
            FormInput firstInput = (FormInput)this.secondValue;
            FormInput secondInput = (FormInput)this.firstValue;
            Modifier modifier = (Modifier)this.fifthValue;
            PaymentScreens.TermsAndConditionsSection(legalDocuments, requestState, firstInput, secondInput, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(24577));
            return Unit.INSTANCE;
         }
         case 2: {
            ImageVector icon = (ImageVector)this.secondValue;
            String title = (String)this.thirdValue;
            Function0 onClick = (Function0)this.firstValue;
            String subtitle = (String)this.fourthValue;
            String trailingText = (String)this.fifthValue;
            Composer currentComposer = (Composer)composer;
            int changedFlags = (Integer)changed;
            // This branch renders inline, so it does its own skip check. With changed = 2 the low
            // two bits equal 2 and bit 0 is clear, so shouldExecute may return false and the group
            // is skipped. With changed = 1 the first argument is true and the body runs.
            if (!currentComposer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               currentComposer.skipToGroupEnd();
            } else {
               // The third argument gets an IconTitleSlot built from icon, title and onClick, and
               // the ninth gets a ListItemSlot with subtitle, 0 and trailingText. Both are wrapped
               // by rememberComposableLambda under fixed keys, so the composer tracks each in its
               // own slot.
               ComposeComponents.WeightedRowWithSlot(
                  null,
                  null,
                  ComposableLambdaKt.rememberComposableLambda(2070973190, true, new IconTitleSlot(icon, title, onClick), currentComposer, 54),
                  null,
                  true,
                  null,
                  0.0F,
                  0.0F,
                  ComposableLambdaKt.rememberComposableLambda(2021928368, true, new ListItemSlot(subtitle, 0, trailingText), currentComposer, 54),
                  currentComposer,
                  100688256,
                  235
               );
            }

            return Unit.INSTANCE;
         }
         case 3: {
            ImmutableList cards = (ImmutableList)this.firstValue;
            Function1 onSelect = (Function1)this.secondValue;
            String firstText = (String)this.thirdValue;
            String secondText = (String)this.fourthValue;
            Modifier modifier = (Modifier)this.fifthValue;
            // This branch and the later ones pass updateChangedFlags(1), which sets only the force
            // bit, so the target composable runs instead of skipping.
            ChargeCardSection.renderChargeCards(cards, onSelect, firstText, secondText, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 4: {
            TrueSetter firstSetter = (TrueSetter)this.thirdValue;
            TrueSetter secondSetter = (TrueSetter)this.fourthValue;
            TrueSetter thirdSetter = (TrueSetter)this.secondValue;
            ContractDetails contractDetails = (ContractDetails)this.firstValue;
            Modifier modifier = (Modifier)this.fifthValue;
            // The setters are passed in the order third, fourth, second; reordering them here
            // would swap their roles in the status section.
            ContractPriceSection.showStatusSection(firstSetter, secondSetter, thirdSetter, contractDetails, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 5: {
            Function0 onBack = (Function0)this.thirdValue;
            ImmutableList customers = (ImmutableList)this.fourthValue;
            Function1 firstCallback = (Function1)this.secondValue;
            Function1 secondCallback = (Function1)this.firstValue;
            Modifier modifier = (Modifier)this.fifthValue;
            ComposeUtils.CustomersScreen(onBack, customers, firstCallback, secondCallback, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 6: {
            Function0 onBack = (Function0)this.thirdValue;
            State firstState = (State)this.fourthValue;
            State secondState = (State)this.secondValue;
            Modifier modifier = (Modifier)this.fifthValue;
            Function0 onAction = (Function0)this.firstValue;
            // The modifier precedes onAction in this call, and onAction comes from first, as the
            // kind-6 constructor stores it.
            ScreenHelpers.navigationTopBar(onBack, firstState, secondState, modifier, onAction, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 7: {
            PelraDorPreview offerPreview = (PelraDorPreview)this.thirdValue;
            ImmutableList items = (ImmutableList)this.fourthValue;
            Function1 firstCallback = (Function1)this.secondValue;
            Function1 secondCallback = (Function1)this.firstValue;
            Modifier modifier = (Modifier)this.fifthValue;
            ContractScreensKt.ContractPickerContent(offerPreview, items, firstCallback, secondCallback, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 8: {
            ComposeDataHolder dataHolder = (ComposeDataHolder)this.fourthValue;
            String query = (String)this.thirdValue;
            Function1 onQueryChange = (Function1)this.secondValue;
            Function0 onAction = (Function0)this.firstValue;
            Modifier modifier = (Modifier)this.fifthValue;
            InvoiceComposables.InvoiceSearchSection(dataHolder, query, onQueryChange, onAction, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 9: {
            Function0 onBack = (Function0)this.thirdValue;
            ScreenState screenState = (ScreenState)this.fourthValue;
            Function0 onAction = (Function0)this.secondValue;
            Function1 listContent = (Function1)this.firstValue;
            Modifier modifier = (Modifier)this.fifthValue;
            // This lambda captures no refresh action: the screen's action opens the invoice (onSelect).
            InvoiceScreenKt.InvoiceScreen(onBack, screenState, () -> Unit.INSTANCE, onAction, listContent, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
            return Unit.INSTANCE;
         }
         default: {
            // Reached for kind 10 and any other unlisted value. If the fields hold other types,
            // the first cast throws ClassCastException.
            FilterState filterState = (FilterState)this.fourthValue;
            String query = (String)this.thirdValue;
            Function1 onQueryChange = (Function1)this.secondValue;
            Function0 onAction = (Function0)this.firstValue;
            Modifier modifier = (Modifier)this.fifthValue;
            TransactionSearchHeader.TransactionSearch(filterState, query, onQueryChange, onAction, modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }
}
