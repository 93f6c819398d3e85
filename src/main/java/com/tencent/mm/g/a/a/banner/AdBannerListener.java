/*
 * Interface with no methods, kept by a banner view as its listener.
 */
package com.tencent.mm.g.a.a.banner;

public interface AdBannerListener {
}
