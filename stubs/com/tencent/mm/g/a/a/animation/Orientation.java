// Stand-in for the bundled ad SDK's direction of a PathTranslateAnimation.
package com.tencent.mm.g.a.a.animation;

public enum Orientation {
	EHorizontal, EVertical
}
