// Stand-in for the Tencent TBS (X5 web kernel) SDK's TbsListener: the kernel download and
// install progress that QbSdk.setTbsListener registers. The served tbssdk jar asks Tencent's
// configuration host for a kernel as soon as it is called, which no run here may do.
package com.tencent.smtt.sdk;

public interface TbsListener {

    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
