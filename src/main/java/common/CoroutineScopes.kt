package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A scope on [context] that is cancelled with this owner's lifecycle. */
fun LifecycleOwner.createScope(context: CoroutineContext): CoroutineScope =
    CoroutineScope(lifecycleScope.coroutineContext + context)
