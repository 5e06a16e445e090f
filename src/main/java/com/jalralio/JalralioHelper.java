/*
 * Prepares the face engines. copyAts sets the model paths under the app's external files
 * directory, copies the bundled asset folder there when any model is missing, and then calls init.
 * init builds the detector, landmarker, recognizer and anti-spoofing objects into public static
 * fields. copyagain wipes the folder and runs that whole path again, using deleteFolderFile for
 * the recursive removal. All state is static, so init depends on copyAts having set the paths
 * first; getInstance yields a singleton whose constructor only logs.
 */
package com.jalralio;

import android.content.Context;
import android.util.Log;

import com.jalralio.sdk.FaceAntiSpoofing;
import com.jalralio.sdk.FaceDetector;
import com.jalralio.sdk.FaceLandmarker;
import com.jalralio.sdk.FaceRecognizer;
import com.jalralio.sdk.JalralioDevice;
import com.jalralio.sdk.JalralioModelSetting;

import java.io.File;

public class JalralioHelper {
    private static JalralioHelper instance;
    public static String ROOT_CACHE = "";
    public static String ROOT_ASSETS = "seetaface";
    private static String fdModel = "";
    private static String pdModel = "";
    private static String frModel = "";
    private static String fasModel1 = "";
    private static String fasModel2 = "";
    static {
        // Runs once when the class loads; if the packaged OpenCV native library cannot be found,
        // the fallback loader is tried instead.
        try { System.loadLibrary("opencv_java4"); } catch (UnsatisfiedLinkError e) { nu.pattern.OpenCV.loadLocally(); }
    }

    //人脸检测
    public static FaceDetector faceDetector = null;
    //人脸定位
    public static FaceLandmarker faceLandmarker = null;
    //人脸识别
    public static FaceRecognizer faceRecognizer = null;
    //人脸活体检测
    public static FaceAntiSpoofing faceAntiSpoofing = null;

    private JalralioHelper() {
        Log.i("Seetaface", "开始引擎初始化");
        if(faceDetector!=null && faceLandmarker!=null && faceRecognizer!=null && faceAntiSpoofing!=null){
            Log.i("Seetaface", "引擎已初始化");
        }
    }

    //初始化
    public static boolean init(){
        // The cache folder and every model file must exist, otherwise nothing is built and false
        // is returned; a failed copy shows up here, because the copier swallows its own errors.
        if(new File(ROOT_CACHE).exists() &&
                new File(fdModel).exists() &&
                new File(pdModel).exists() &&
                new File(frModel).exists() &&
                new File(fasModel1).exists() &&
                new File(fasModel2).exists()){
            // Each engine is built only while its field is null, so repeat calls keep existing
            // objects; if one constructor throws, the ones already built stay set and the next
            // call builds only the rest.
            try {
                //人脸检测初始化
                if (faceDetector == null) {
                    faceDetector = new FaceDetector(new JalralioModelSetting(0, new String[]{fdModel}, JalralioDevice.JALRALIO_DEVICE_AUTO));
                }
                //人脸标记初始化
                if (faceLandmarker == null) {
                    faceLandmarker = new FaceLandmarker(new JalralioModelSetting(0, new String[]{pdModel}, JalralioDevice.JALRALIO_DEVICE_AUTO));
                }
                //人脸识别器初始化
                if (faceRecognizer == null) {
                    faceRecognizer = new FaceRecognizer(new JalralioModelSetting(0, new String[]{frModel}, JalralioDevice.JALRALIO_DEVICE_AUTO));
                }
                //活体检测器初始化
                if (faceAntiSpoofing == null) {
                    faceAntiSpoofing = new FaceAntiSpoofing(new JalralioModelSetting(0, new String[]{fasModel1,fasModel2}, JalralioDevice.JALRALIO_DEVICE_AUTO));
                    // The threshold pair is applied only when the object is first created.
                    faceAntiSpoofing.SetThreshold(0.3f, 0.8f);
                }
                Log.i("Seetaface", "引擎初始化完成");
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            Log.i("Seetaface", "初始化成功");
            return true;
        }else{
            Log.i("Seetaface", "初始化失败，SD卡不存在引擎文件");
            return false;
        }
    }

    public static JalralioHelper getInstance() {
        if (instance == null) {
            synchronized (JalralioHelper.class) {
                if (instance == null) {
                    instance = new JalralioHelper();
                }
            }
        }
        return instance;
    }

    //复制引擎文件到SD卡
    public static Boolean copyAts(Context context) {
        // All paths are rebuilt on each call, so they follow the directory of the given context.
        ROOT_CACHE = context.getExternalFilesDir(null) + File.separator + "seetaface";
        fdModel = ROOT_CACHE + File.separator + "face_detector.csta";
        pdModel = ROOT_CACHE + File.separator + "face_landmarker_pts5.csta";
        frModel = ROOT_CACHE + File.separator + "face_recognizer.csta";
        fasModel1 = ROOT_CACHE + File.separator + "fas_first.csta";
        fasModel2 = ROOT_CACHE + File.separator + "fas_second.csta";
        // Copying is skipped only when all five models are present; a single missing file makes
        // the whole asset folder copy again, overwriting files already there.
        try
        {
            //先判断SD卡有没有引擎文件
            if(new File(fdModel).exists() &&
                    new File(pdModel).exists() &&
                    new File(frModel).exists() &&
                    new File(fasModel1).exists() &&
                    new File(fasModel2).exists()
            ){
                Log.i("Seetaface", "引擎文件已在SD卡");
                return init();
            }else{
                Log.i("Seetaface", "开始复制引擎到SD卡...");
                JalralioUtil.copyAssetsToDst(context, ROOT_ASSETS, ROOT_CACHE);
                Log.i("Seetaface", "已成功复制引擎到SD卡");
                return init();
            }
        } catch (Exception e) {
            Log.i("Seetaface", "复制引擎文件异常："+e.getMessage());
            return false;
        }
    }

    //重新复制
    public static void copyagain(Context context){
        // Deleting the folder itself forces every file to be copied again, but engines already
        // built are not replaced, since init only fills null fields; the result of copyAts is
        // discarded.
        ROOT_CACHE = context.getExternalFilesDir(null) + File.separator + "seetaface";
        deleteFolderFile(ROOT_CACHE,true);
        copyAts(context);
    }

    /**
     * 删除引擎文件
     * @param filePath 要删除的路径
     * @param deleteThisPath 是否同时删除该路径本身
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Children are always removed depth first with deleteThisPath true, so passing false
        // empties the folder but keeps it; a directory is deleted only once it has no entries
        // left.
        File file = new File(filePath);
        if (file.isDirectory()) {// 处理目录
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFolderFile(files[i].getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            if (!file.isDirectory()) {// 如果是文件，删除
                file.delete();
            } else { // 目录
                if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                    file.delete();
                }
            }
        }
    }
}
