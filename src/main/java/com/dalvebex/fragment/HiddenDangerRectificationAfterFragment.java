/*
 * Shows a saved rectification record: its description text, up to three photos and an optional
 * audio clip. initView blocks special characters in the description field, sets up the wave
 * animation and sizes the three photo frames from the screen width. After that, initData reads the
 * record from the "data" argument and loads the photos through Glide. Every photo and audio path
 * follows the same rule: a path containing "http" is used as it is, and any other path gets
 * Constant.URL_HEAD in front. Tapping a photo opens PicPreviewActivity, and tapping the voice area
 * toggles playback through one MediaPlayer, which onHiddenChanged and onDestroy stop.
 */
package com.dalvebex.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalvebex.R;
import com.dalvebex.activity.PicPreviewActivity;
import com.dalvebex.bean.HiddenDangerRectificationBean;
import com.dalvebex.network.Constant;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NullMenuEditText;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * 隐患整改记录查看整改后的fragment
 */
public class HiddenDangerRectificationAfterFragment extends BaseFragment {
    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;
    @BindView(R.id.voiceWaveView)
    VoiceWaveView voiceWaveView;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;
    /**
     * Null until the first play. A new player replaces it on each fresh play, and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set in initData and read by every click handler and by onHiddenChanged, so those handlers
     * rely on initData having found arguments.
     */
    private HiddenDangerRectificationBean.DataDTO dataDTO;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_after;
    }

    @Override
    public void initView() {
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        initVoiceWaveView();
        initPicView();
        initData();
    }

    /**
     * Expects a serializable HiddenDangerRectificationBean.DataDTO under "data" in args.
     */
    public static HiddenDangerRectificationAfterFragment newInstance(Bundle args) {
        HiddenDangerRectificationAfterFragment fragment = new HiddenDangerRectificationAfterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops playback on hide only when the record has audio and a player exists. A stopped
        // player is not reused: the next tap finds it not playing and builds a fresh one in
        // initMediaPlayer.
        if (hidden && !dataDTO.getHtr_audio().equals("")) {//如果切换到其他界面，就将播放的录音停止掉
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                voiceWaveView.stop();
            }
        }
    }

    private void initData() {
        //用getArguments()方法获得传过来的数据dataDTO
        if (this.getArguments() != null) {
            dataDTO = (HiddenDangerRectificationBean.DataDTO) this.getArguments().getSerializable("data");
            // An empty count string leaves the field with whatever text the layout gave it.
            if (!dataDTO.getHtr_count().equals("")) {
                et_describe.setText(dataDTO.getHtr_count().toString());
            }
            //设置图片圆角样式
            MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCorners(20));
            // All three loads share one options object: center-crop, then 20 px rounded corners,
            // with both the source and the transformed image cached on disk.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(multi)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//设置缓存
            // Only a null path skips loading. For example, "img/a.jpg" becomes URL_HEAD +
            // "img/a.jpg", while a path that contains http is used unchanged.
            if (dataDTO.getHtr_picone() != null) {
                //如果图片地址包含http那么就不需要加公用的URL_HEAD，否则需要加上
                String pic1;
                if (dataDTO.getHtr_picone().contains("http")) {
                    pic1 = dataDTO.getHtr_picone();
                } else {
                    pic1 = Constant.URL_HEAD + dataDTO.getHtr_picone();
                }
                //通过 Glide 加载图片，同时配置图片格式和圆角样式。
                Glide.with(getActivity())
                        .asBitmap()//设置加载图片类型为asBitmap只展示静态图
                        .load(pic1)//需要加载的图片
                        //apply方法传入了RequestOptions对象，
                        //其中存有刚刚创建的MultiTransformation对象
                        .apply(requestOptions)
                        .into(img_pic1);//显示到指定位置上
            }
            // Applies the same prefix rule and shared options to the second photo, shown in
            // img_pic2.
            if (dataDTO.getHtr_pictwo() != null) {
                //如果图片地址包含http那么就不需要加公用的URL_HEAD，否则需要加上
                String pic1;
                if (dataDTO.getHtr_pictwo().contains("http")) {
                    pic1 = dataDTO.getHtr_pictwo();
                } else {
                    pic1 = Constant.URL_HEAD + dataDTO.getHtr_pictwo();
                }
                //通过 Glide 加载图片，同时配置图片格式和圆角样式。
                Glide.with(getActivity())
                        .asBitmap()//设置加载图片类型为asBitmap只展示静态图
                        .load(pic1)//需要加载的图片
                        //apply方法传入了RequestOptions对象，
                        //其中存有刚刚创建的MultiTransformation对象
                        .apply(requestOptions)
                        .into(img_pic2);//显示到指定位置上
            }
            // Applies the same prefix rule and shared options to the third photo, shown in
            // img_pic3.
            if (dataDTO.getHtr_picthree() != null) {
                //如果图片地址包含http那么就不需要加公用的URL_HEAD，否则需要加上
                String pic1;
                if (dataDTO.getHtr_picthree().contains("http")) {
                    pic1 = dataDTO.getHtr_picthree();
                } else {
                    pic1 = Constant.URL_HEAD + dataDTO.getHtr_picthree();
                }
                //通过 Glide 加载图片，同时配置图片格式和圆角样式。
                Glide.with(getActivity())
                        .asBitmap()//设置加载图片类型为asBitmap只展示静态图
                        .load(pic1)//需要加载的图片
                        //apply方法传入了RequestOptions对象，
                        //其中存有刚刚创建的MultiTransformation对象
                        .apply(requestOptions)
                        .into(img_pic3);//显示到指定位置上
            }
        }
    }

    @OnClick({R.id.rl_voice, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pic1://查看照片
                // A missing or empty path opens nothing. checkPic applies the same "http" prefix
                // rule as the image load.
                if (dataDTO.getHtr_picone() != null && !dataDTO.getHtr_picone().equals("")) {
                    checkPic(dataDTO.getHtr_picone());
                }
                break;
            case R.id.rl_pic2://查看照片
                if (dataDTO.getHtr_pictwo() != null && !dataDTO.getHtr_pictwo().equals("")) {
                    checkPic(dataDTO.getHtr_pictwo());
                }
                break;
            case R.id.rl_pic3://查看照片
                if (dataDTO.getHtr_picthree() != null && !dataDTO.getHtr_picthree().equals("")) {
                    checkPic(dataDTO.getHtr_picthree());
                }
                break;
            // A tap while audio is playing stops it. Any other tap builds a new player, so a tap
            // after completion or after a stop replays from the start. A record whose audio path
            // is empty ignores the tap.
            case R.id.rl_voice://录音
                if (!dataDTO.getHtr_audio().equals("")) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        voiceWaveView.stop();
                    } else {
                        initMediaPlayer();
                    }
                }
                break;
        }
    }

    /**
     * 查看照片
     *
     * @param pic
     */
    private void checkPic(String pic) {
        //如果图片地址包含http那么就不需要加公用的URL_HEAD，否则需要加上
        String picture;
        // Takes the raw stored path and applies the http check itself, so callers pass the stored
        // value unchanged.
        if (pic.contains("http")) {
            picture = pic;
        } else {
            picture = Constant.URL_HEAD + pic;
        }
        // PicPreviewActivity receives the full address under the "path" extra.
        Bundle bundle = new Bundle();
        bundle.putString("path", picture);
        startActivity(new Intent(getActivity(), PicPreviewActivity.class).putExtras(bundle));
    }

    /**
     * Builds a new player for the record's audio on every call and prepares it asynchronously.
     * Playback and the wave animation both start in onPrepared.
     */
    private void initMediaPlayer() {
        //释放上一次创建的播放器
        if (mediaPlayer != null) {
            // The old player, if any, is released before the field is overwritten, so its native
            // resources are freed.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        //如果录音地址包含http那么就不需要加公用的URL_HEAD，否则需要加上
        String audio;
        if (dataDTO.getHtr_audio().contains("http")) {
            audio = dataDTO.getHtr_audio();
        } else {
            audio = Constant.URL_HEAD + dataDTO.getHtr_audio();
        }
        try {
            mediaPlayer.setDataSource(audio);//设置播放文件的地址
            // Buffered off the main thread; playback starts once the source is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                    voiceWaveView.start();
                }
            });
            mediaPlayer.prepareAsync();//准备、缓冲
        } catch (IOException e) {
            // If setDataSource fails, the new player is released and the field set to null, so the
            // next tap starts over and onDestroy skips it. In that case the completion listener is
            // never attached.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // Completion only stops the animation and keeps the player; the next tap releases it
        // inside initMediaPlayer.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voiceWaveView.stop();
            }
        });
    }

    private void initMediaPlayer(String url) {
        //异步检查服务器上的录音文件是否存在
        new MyTask().execute(Constant.URL_HEAD + url);
    }

    private class MyTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean isTrue = false;
            HttpURLConnection connection;
            try {
                HttpURLConnection.setFollowRedirects(false);//不自动执行HTTP重定向
                URL url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("HEAD");
                System.out.println(connection.getResponseCode());//返回的响应状态码
                if (connection.getResponseCode() == 200) {//响应状态码为200说明远程资源存在
                    isTrue = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isTrue;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            if (b) {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(Constant.URL_HEAD + dataDTO.getHtr_audio());
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        voiceWaveView.stop();
                    }
                });
            } else {
                ToastUtil.initToast(getActivity(), "录音文件不存在");
            }
        }
    }

    /**
     * Sets a 150 ms start animation and adds seventeen bars, one for each addBody call, with the
     * listed values in order.
     */
    private void initVoiceWaveView() {
        //播放音频时，波形曲线
        voiceWaveView.setDuration(150);//设置播放开始动画播放时长
        voiceWaveView.addBody(4);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(10);
        voiceWaveView.addBody(14);
        voiceWaveView.addBody(27);
        voiceWaveView.addBody(17);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(40);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(24);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(40);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(14);
        voiceWaveView.addBody(10);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(4);
    }

    private void initPicView() {
        //获取屏幕宽度（px）
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each photo frame becomes a square of (width - 140) / 3 px. On a screen 1080 px wide that
        // is 940 / 3 = 313 px after integer division.
        int width = dm.widthPixels;
        //设置图片的大小，动态设置控件布局属性
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        //                            -140：控件左右及中间间隔总和
        //                            /3：3个图片控件
        params1.width = (width - 140) / 3;
        params1.height = (width - 140) / 3;
        rl_pic1.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        //取rl_pic1的高和宽的值
        params2.width = params1.width;
        params2.height = params1.height;
        //设置左右间隔
        params2.leftMargin = 50;
        params2.rightMargin = 50;
        rl_pic2.setLayoutParams(params2);
        // The third frame gets params1 itself, so rl_pic1 and rl_pic3 share one layout params
        // object.
        rl_pic3.setLayoutParams(params1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player when the fragment is destroyed. A null field means audio
        // was never played or its source failed to set.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
