// Stand-in for the bundled ad SDK's ad lifecycle; only used as a field type.
package com.tencent.mm.g.a.a.thread;

public class AdLifecycle {
}
