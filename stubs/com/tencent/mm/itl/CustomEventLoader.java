// Stand-in for the bundled ad SDK's custom event classes of an interstitial host: the same lookup
// as the banner's CustomEventConfig.
package com.tencent.mm.itl;

import com.tencent.mm.controller.customevent.CustomEventConfig;

public class CustomEventLoader extends CustomEventConfig {
}
