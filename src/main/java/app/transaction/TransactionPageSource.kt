package app.transaction

import app.api3.TransactionApi
import tasks.TaskRepository

/**
 * What the unauthenticated transaction list loads its pages with: the transaction API and the
 * installation id (through the task repository) that identifies this device's ad-hoc transactions.
 */
class TransactionPageSource(
    val apiService: TransactionApi,
    val cameraUpdate: TaskRepository,
)
