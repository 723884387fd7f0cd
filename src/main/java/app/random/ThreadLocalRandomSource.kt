/*
 * Supplies the calling thread's ThreadLocalRandom as the default generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platform.RandomSource

/**
 * A thread-local random number generator.
 */
class ThreadLocalRandomSource : RandomSource() {

    override fun defaultRandom(): Random = ThreadLocalRandom.current()
}
