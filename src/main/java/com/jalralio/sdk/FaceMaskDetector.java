/*
 * Native-backed mask check. The static block loads TenniS before the detector library, and any
 * exception from native construct passes through the constructor.
 */
package com.jalralio.sdk;

public class FaceMaskDetector {

	static {
		System.loadLibrary("TenniS");
		System.loadLibrary("JalralioMaskDetector200_java");
	}

	public long impl = 0;

	public FaceMaskDetector(JalralioModelSetting setting) throws Exception {
		construct(setting);
	}

	private native void construct(JalralioModelSetting setting) throws Exception;

	public native boolean detect(JalralioImageData image, JalralioRect points, float threshold);

}
