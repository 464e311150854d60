package tasks

import app.auth.InstallationIdStore

/**
 * Gives the charge-process and transaction requests of a user without an account the
 * installation id they are made under.
 */
class TaskRepository(val installationIdStore: InstallationIdStore)
