/*
 * Checks two background paths: a RestartReceiver broadcast limited to the app's package starts
 * InternetGuardVpnService and schedules one job for TestJobService, whose onStartJob starts the
 * service again; and AppIndexingService adds one Indexable to FirebaseAppIndex whose text holds
 * the app name and keywords.
 */
package com.renrifen.internetguard.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

// Jobs 10 and 12: what keeps the VPN service running, and the app's index entry.
@RunWith(RobolectricTestRunner.class)
public class KeepAliveAndIndexTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String nextStartedService() {
        // Takes the oldest start still queued, so successive calls see starts in the order they
        // happened.
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }

    // The restart broadcast starts the service and schedules the job, which starts it again.
    @Test
    public void restartBroadcastStartsServiceAndSchedulesJobThatStartsItAgain() {
        app.sendBroadcast(new Intent("RestartReceiver").setPackage(app.getPackageName()));
        // The broadcast is delivered on the main looper, so the looper is run before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(InternetGuardVpnService.class.getName(), nextStartedService());
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(TestJobService.class.getName(), jobs.get(0).getService().getClassName());

        // The job is run directly, with JobParameters made without its constructor, rather than
        // through the scheduler.
        Robolectric.buildService(TestJobService.class).create().get()
                .onStartJob(Shadow.newInstanceOf(JobParameters.class));
        assertEquals(InternetGuardVpnService.class.getName(), nextStartedService());
    }

    @Test
    public void indexingServicePublishesOneNamedEntryWithKeywords() {
        // FirebaseAppIndex is one instance for the process and keeps every update, so only entries
        // added after this count are checked.
        int before = FirebaseAppIndex.getInstance().getIndexables().size();
        Robolectric.buildIntentService(AppIndexingService.class, new Intent()).create().handleIntent();

        List<Indexable> index = FirebaseAppIndex.getInstance().getIndexables();
        assertEquals(before + 1, index.size());
        String entry = index.get(before).toString();
        for (String part : new String[] {"Internetguard", "android app", "Net Guard", "internet guard", "guard"}) {
            assertTrue(entry, entry.contains(part));
        }
    }
}
