package app.onboarding.screens

import android.net.Uri
import app.charging4.Address
import app.charging4.CompanyInfo
import app.charging4.ContractPaymentData
import app.charging4.CreateContractAddress
import app.charging4.CreateCustomer
import app.charging4.CreditCardSettings
import app.charging4.PaymentMethod
import app.charging4.Salutation
import app.deeplink.DeepLinks
import de.syletec.ladeapp.model.CustomerType

// The parts of a contract request as ContractCreationViewModel names them.

/** An address of the contract: [streetAddress] of the person, [isReseller] when stated. */
fun CreateContractAddress(
    salutation: Salutation,
    firstName: String,
    lastName: String,
    streetAddress: Address,
    companyInfo: CompanyInfo?,
    isReseller: Boolean?,
): CreateContractAddress = CreateContractAddress(salutation, firstName, lastName, streetAddress, companyInfo, isReseller)

/** How the contract is paid, with the pages the payment provider returns to. */
fun ContractPaymentData(
    method: PaymentMethod,
    creditCard: CreditCardSettings?,
    iban: String?,
    redirectSuccess: String,
    redirectCancel: String,
    redirectError: String,
): ContractPaymentData = ContractPaymentData(method, creditCard, iban, redirectSuccess, redirectCancel, redirectError)

/** The customer account a contract opens. */
fun CreateCustomer(customerType: CustomerType, companyName: String?, marketingConsent: Boolean): CreateCustomer =
    CreateCustomer(customerType, companyName, marketingConsent)

/** Where the payment provider sends a new user after registration ([redirectAction]: the outcome). */
fun DeepLinks.toCreateContractNewUser(redirectAction: String): Uri =
    registrationConfirmationBaseUri.buildUpon().appendPath(redirectAction).build()

/** Where the payment provider sends a signed-in user after adding a contract. */
fun DeepLinks.toCreateContractExistingUser(redirectAction: String): Uri =
    buildAddContractConfirmationUri(redirectAction)
