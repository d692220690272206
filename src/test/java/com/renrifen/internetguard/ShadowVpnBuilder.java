package com.renrifen.internetguard;

import android.net.VpnService;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's part for VpnService.Builder: its address and route checks call libcore's
 * InetAddress.parseNumericAddress, which the JVM under Robolectric lacks. The addresses are taken
 * as given; everything else the builder does stays real.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return builder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return builder;
    }
}
