// Stand-in for Fabric's io.fabric.sdk.android.Fabric: there is no Fabric service here, so starting it does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
