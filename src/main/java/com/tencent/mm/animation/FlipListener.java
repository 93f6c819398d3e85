/*
 * Receives a flip animation's interpolated progress on every frame.
 */
package com.tencent.mm.animation;

public interface FlipListener {
    public void onProgress(float percent);
}
