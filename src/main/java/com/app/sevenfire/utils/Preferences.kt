package com.app.sevenfire.utils

import android.app.Application

/** Provided as an application singleton by AppModule; nothing reads from it yet. */
class Preferences(val app: Application)
