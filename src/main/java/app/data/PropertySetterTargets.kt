package app.data

import androidx.compose.ui.text.input.TextFieldValue
import app.charging.ChargingCardViewModel
import app.charging.nav.PaymentMethodResult
import app.payment.screen.PaymentViewModel
import app.screens.UserProfileViewModel

/*
 * The view model setters that PropertySetterReference (branches 2 to 4) calls by reference.
 */

/** Selects the charging card whose charges are shown (the view model's card id state). */
fun UserProfileViewModel.setUpdateNameState(cardId: String) = selectChargingCard(cardId)

/** Chooses how the guest charge is paid. */
fun PaymentViewModel.setSelectedPaymentMethod(method: PaymentMethodResult) {
    selectedPaymentMethod.value = method
}

/** The edited description of the charging card. */
fun ChargingCardViewModel.setChargingCardState(value: TextFieldValue) = onDescriptionChange(value)
