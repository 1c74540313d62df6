package appbase

import android.app.Application

/** The application class the app's own MyApp builds on. */
open class BaseApplication : Application()
