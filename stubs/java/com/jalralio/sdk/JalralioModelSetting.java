// Stand-in for the native face engine's model setting (com.jalralio.sdk): the device id, the
// model file paths and the device, as handed to each engine's constructor.
package com.jalralio.sdk;

import java.io.File;

public class JalralioModelSetting {
    public int id;
    public String[] model;
    public JalralioDevice device;

    public JalralioModelSetting(int id, String[] model, JalralioDevice device) {
        this.id = id;
        this.model = model;
        this.device = device;
    }

    /**
     * The engines refuse to start without their model files, like the native ones. The files are
     * the placeholders under assets/seetaface, copied out by JalralioHelper.copyAts.
     */
    void requireModels(String engine) {
        if (model == null || model.length == 0) {
            throw new IllegalArgumentException(engine + ": no model file given");
        }
        for (String path : model) {
            if (path == null || !new File(path).isFile()) {
                throw new IllegalArgumentException(engine + ": model file not found: " + path);
            }
        }
    }
}
