// Stand-in for the dkplayer video library (com.dueeeke.videocontroller): the controller the app
// fills with CompleteView / ErrorView / PrepareView / GestureView / VodControlView components.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
