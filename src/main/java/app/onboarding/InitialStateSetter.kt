package app.onboarding

import E0.e0_2
import Oc.z

class InitialStateSetter(private val state: e0_2) {
    suspend fun z.invoke() {
        // Overwrites any earlier value in state every time this runs.
        state.setValue(M1.f_2(0))
    }
}
