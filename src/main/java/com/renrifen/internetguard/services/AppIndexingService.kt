package com.renrifen.internetguard.services

import android.app.IntentService
import android.content.Intent
import c.a.c.a.a.b_2
import c.a.c.a.a.c_2
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable

/**
 * Publishes a single indexable entry, named with keywords, to Firebase App Indexing whenever an
 * intent is handled.
 */
class AppIndexingService : IntentService("AppIndexingService") {


    override fun onHandleIntent(intent: Intent?) {
        try {
            val actions: MutableList<Indexable?> = ArrayList()

            val indexableBuilder: b_2 = c_2.a()
            indexableBuilder.a("Internetguard")
            val keywordsBuilder: b_2 = indexableBuilder.c("android app").c("Net Guard").c("internet guard").c("guard")
            keywordsBuilder.b("http://")
            actions.add(keywordsBuilder.a())

            // Always true here, since exactly one entry was added above.
            if (actions.size > 0) {
                val actionsArray = actions.toTypedArray()
                FirebaseAppIndex.getInstance().update(*actionsArray)

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    companion object {
        private  val requestCode = 42
    }

}
