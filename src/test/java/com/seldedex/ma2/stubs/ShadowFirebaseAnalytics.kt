// Stand-in for delivery of Firebase Analytics under Robolectric (see the class comment).
package com.seldedex.ma2.stubs

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Collections

/**
 * Stand-in for the delivery of Firebase Analytics, which cannot start under Robolectric (no Google
 * Play services) and may reach no server here: it keeps each logged event. Use with
 * @Config(shadows = [ShadowFirebaseAnalytics::class]).
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    companion object {
        val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())
    }

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }
}
