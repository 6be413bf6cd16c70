// Stand-in for Anko's (anko-commons) Context.startActivity<T>(vararg pairs): hands on to
// AnkoInternals.internalStartActivity, which puts each pair into the Intent as an extra.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, T::class.java, params)
