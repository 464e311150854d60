/*
 * Turns one of four executors into a coroutine dispatcher. kind picks the class used to build the
 * r_2 key handed to container.g, and the companion holds one shared instance for each kind from 0
 * to 3.
 */
package app.executors

import U6.e_2
import U6.r_2
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import u.N_2

class ExecutorProvider(val kind: Int) : e_2 {
    companion object {
        val BLOCKING = ExecutorProvider(0)
        val LIGHTWEIGHT = ExecutorProvider(1)
        val BACKGROUND = ExecutorProvider(2)
        val DEFAULT = ExecutorProvider(3)
    }

    override fun h(container: N_2): Any {
        val exec = when (kind) {
            0 -> container.g(r_2(T6.a_2::class.java, Executor::class.java)) as Executor
            1 -> container.g(r_2(T6.c_2::class.java, Executor::class.java)) as Executor
            2 -> container.g(r_2(T6.b_2::class.java, Executor::class.java)) as Executor
            else -> container.g(r_2(T6.d_2::class.java, Executor::class.java)) as Executor
        }
        return exec.asCoroutineDispatcher()
    }
}
