/*
 * Publishes one app-level entry to Firebase App Indexing whenever the service handles an intent.
 * It builds an Indexable with a name, keywords and a URL, collects it in a list, and passes the
 * list as varargs to FirebaseAppIndex.update. Any exception from building or updating is printed
 * and swallowed, so the IntentService completes normally.
 */
package com.renrifen.internetguard.services

import android.app.IntentService
import android.content.Intent
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.IndexableBuilder
import com.google.firebase.appindexing.builders.Indexables

class AppIndexingService : IntentService("AppIndexingService") {


    override fun onHandleIntent(intent: Intent?) {
        try {
            val actions: MutableList<Indexable?> = ArrayList()

            val indexableBuilder: IndexableBuilder = Indexables.a()
            indexableBuilder.setName("Internetguard")
            val keywordsBuilder: IndexableBuilder = indexableBuilder.setKeywords("android app").setKeywords("Net Guard").setKeywords("internet guard").setKeywords("guard")
            keywordsBuilder.setUrl("http://")
            actions.add(keywordsBuilder.build())

            if (actions.size > 0) {
                // update takes varargs, so the list is copied to an array and spread into the
                // call.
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
