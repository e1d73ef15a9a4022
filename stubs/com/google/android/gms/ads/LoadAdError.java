// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: it lets the app run, it is not the SDK.
package com.google.android.gms.ads;

public class LoadAdError {
}
