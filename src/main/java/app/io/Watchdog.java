/*
 * Background thread that fires expired timeouts. It repeatedly asks HttpCacheFactory.awaitTimeout
 * for the next one while holding Timeout.LOCK, then calls timedOut after releasing the lock.
 */
package app.io;

import app.cache.HttpCacheFactory;

import java.util.concurrent.locks.ReentrantLock;

public final class Watchdog extends Thread {
    public Watchdog(String str) {
        super(str);
    }

    // Fires each timeout handed out by the queue and stops once the head itself comes back.
    @Override
    public final void run() {
        Timeout firstInQueue;
        while (true) {
            // An InterruptedException from the wait is swallowed and the outer loop restarts the
            // inner one, so interrupting this thread does not stop it.
            try {
                while (true) {
                    ReentrantLock reentrantLock = Timeout.LOCK;
                    ReentrantLock reentrantLock2 = Timeout.LOCK;
                    reentrantLock2.lock();
                    try {
                        firstInQueue = HttpCacheFactory.awaitTimeout();
                        // Timeout.head is cleared while the lock is still held, before the thread
                        // returns.
                        if (firstInQueue == Timeout.head) {
                            Timeout.head = null;
                            return;
                        }
                    } finally {
                        reentrantLock2.unlock();
                    }
                    // timedOut runs after the lock is released, so slow work such as closing a
                    // socket does not hold it. A null result means the wait ended without an
                    // expired timeout, and the loop waits again.
                    if (firstInQueue != null) {
                        firstInQueue.timedOut();
                    }
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
