// Stand-in for the native face detector of the face engine (com.jalralio.sdk.FaceDetector). No
// trained model can be had, so it finds the face from the image itself: a blank image (luminance
// spread below 6 grey levels) has no face; otherwise the face is the largest connected skin-toned
// area (YCrCb rule) when it covers at least 1% of the image and does not reach three sides of it
// (then it is background), else the largest area that stands out from the colour of the image
// border. It reports at most one face.
package com.jalralio.sdk;

public class FaceDetector {

    private final JalralioModelSetting setting;

    public FaceDetector(JalralioModelSetting setting) {
        setting.requireModels("FaceDetector");
        this.setting = setting;
    }

    public JalralioRect[] Detect(JalralioImageData image) {
        if (!FaceImageOps.usable(image)) {
            return new JalralioRect[0];
        }
        JalralioRect face = FaceImageOps.findFace(image);
        return face == null ? new JalralioRect[0] : new JalralioRect[]{face};
    }
}
