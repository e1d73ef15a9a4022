// Stand-in for Facebook's Audience Network SDK, which no reachable registry serves: it lets the app run, it is not the SDK.
package com.facebook.ads;

public class AdError {
}
