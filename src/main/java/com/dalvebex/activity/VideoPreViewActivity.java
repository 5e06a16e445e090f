/*
 * Plays one video full screen from a path passed in the launching intent, with its name shown as
 * the title. initView reads the fileName and path extras, then builds a StandardVideoController
 * with completion, error, prepare, gesture and bottom control components, attaches it to the
 * VideoView and starts playback. The lifecycle callbacks resume, pause and release the player
 * along with the screen, and a btn_left click closes it.
 */
package com.dalvebex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dalvebex.R;

public class VideoPreViewActivity extends BaseActivity {
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the activity itself, used as the context for the controller and each of its
     * components.
     */
    private Context context = this;
    private StandardVideoController mController;
    /**
     * Both start empty and are replaced by the intent extras; getStringExtra returns null when an
     * extra is absent.
     */
    private String fileName = "";
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_pre_view;
    }

    @Override
    public void initView() {
        // The extras are read before initVideoCache, which uses both values.
        fileName = getIntent().getStringExtra("fileName");
        path = getIntent().getStringExtra("path");
        initVideoCache();
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover callbacks that run while the view field is not bound.
        if (video_view != null)
            video_view.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (video_view != null)
            video_view.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (video_view != null)
            video_view.release();
    }

    /**
     * 初始化视频控制器并全屏播放
     */
    private void initVideoCache() {
        // 初始化视频控制器
        mController = new StandardVideoController(context);
        // 播放完成view
        mController.addControlComponent(new CompleteView(context));
        // 错误view
        mController.addControlComponent(new ErrorView(context));
        // 准备播放view
        mController.addControlComponent(new PrepareView(context));
        // 手势view
        mController.addControlComponent(new GestureView(context));
        // 底部控制条
        VodControlView vodControlView = new VodControlView(context);
        mController.addControlComponent(vodControlView);

        // Attaches the controller and enters full screen before setting the URL; start then begins
        // loading and playing path.
        video_view.setVideoController(mController);
        video_view.startFullScreen();

        tv_title.setText(fileName);
        video_view.setUrl(path);
        video_view.start();

    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        // Only btn_left is bound to this handler, so finishing the screen is the only action.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

}
