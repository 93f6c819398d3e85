/*
 * Empty type that controllers keep as their placeholder and in a shared cache.
 */
package com.tencent.mm.g.a.a.thread;

public class AdPlaceholder {
}
