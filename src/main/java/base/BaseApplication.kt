package base

import android.app.Application

/** The application base; [T] is the application class itself. */
abstract class BaseApplication<T : BaseApplication<T>> : Application()
