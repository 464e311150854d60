/*
 * Extends UpdateBase with one suspending call that handles an UpdateRequest for an UpdateHost.
 */
package app.update.api

import app.render.UpdateRequest
import app.node.UpdateBase
import app.node.UpdateHost

interface UpdateRequestHandler: UpdateBase { suspend fun requestUpdate(host: UpdateHost, req: UpdateRequest) }
