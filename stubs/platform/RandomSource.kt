// Stand-in for the Kotlin standard library's internal PlatformImplementations: the platform's default Random.
package platform

import java.util.Random

open class RandomSource {
    open fun defaultRandom(): Random = Random()
}
