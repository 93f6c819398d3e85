// Stand-in for the bundled ad SDK's ad request; only used as a field type.
package com.tencent.mm.g.a.a.thread;

public class AdRequest {
}
