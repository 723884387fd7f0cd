package base

/**
 * A screen of the main activity's drawer. Its toString() is its [logName], which the activity uses
 * as the fragment's tag.
 */
interface DrawerFragment {
    fun titleRes(): Int
    fun logName(): String
}
