// Stand-in for the Acp permission library (com.mylhyl.acp): the answer to one request, either
// every permission granted or the list of those the user refused.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
