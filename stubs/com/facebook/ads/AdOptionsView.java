// Stand-in for Facebook's Audience Network SDK, which no reachable registry serves: it lets the app run, it is not the SDK.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The ad-choices mark of a native ad. */
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
