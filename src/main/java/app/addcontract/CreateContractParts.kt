package app.addcontract

import app.charging4.Customer
import work.result.ScreenState

/** The state's value: the loaded one, or the last one a loading or failed state keeps. */
fun <V : Any> ScreenState<V>.getValue(): V? = value

/** The customer's id, which contract requests send as the customer id. */
val Customer.customerId: String get() = id
