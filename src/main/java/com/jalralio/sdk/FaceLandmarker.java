/*
 * Thin wrapper over a native landmark library: the constructor passes the model setting to native
 * construct, and finalize calls dispose. The two mark overloads take a caller-supplied point
 * array, and one of them also takes an int mask array.
 */
package com.jalralio.sdk;

public class FaceLandmarker {

	static { System.loadLibrary("JalralioFaceLandmarkerJava"); }

	public long impl = 0;

	public FaceLandmarker(JalralioModelSetting setting) {
		construct(setting);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		dispose();
	}

	private native void construct(JalralioModelSetting setting);
	public native void dispose();
	public native int number();
	public native void mark(JalralioImageData image, JalralioRect face, JalralioPointF[] points);
	public native void mark(JalralioImageData image, JalralioRect face, JalralioPointF[] points, int[] mask);
}
