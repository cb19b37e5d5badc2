// Stand-in for Firebase Analytics KTX: Firebase.analytics (the stand-in FirebaseAnalytics keeps no context).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
