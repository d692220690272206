package com.renrifen.internetguard;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's VPN builder: the JVM lacks libcore's address parser that the framework's builder
 * uses, so this one takes addresses and routes as given and keeps the apps left out of the last
 * interface established, and that interface, a descriptor on /dev/null. Registered for every test
 * in robolectric.properties.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    /**
     * Static so a test can read them after the service built its interface. Each establish()
     * replaces both.
     */
    public static Set<String> lastDisallowed;
    public static ParcelFileDescriptor lastEstablished;
    /**
     * Kept per builder, so each new builder starts with no apps left out.
     */
    private final Set<String> disallowed = new HashSet<>();
    @RealObject
    private VpnService.Builder builder;

    /**
     * Accepted and ignored: any address string and prefix length pass.
     */
    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return builder;
    }

    /**
     * Routes are not checked either; the real builder is returned so calls can chain.
     */
    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) {
        disallowed.add(packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws FileNotFoundException {
        // The set itself is handed over, not a copy, so later adds to this builder also show in
        // lastDisallowed.
        lastDisallowed = disallowed;
        // A read-only /dev/null gives the service a real descriptor to hold and close. Reads from
        // it end at once.
        lastEstablished = ParcelFileDescriptor.open(new File("/dev/null"), ParcelFileDescriptor.MODE_READ_ONLY);
        return lastEstablished;
    }
}
