/*
 * Declares a click callback that passes the clicked View with a String result.
 */
package com.dalvebex.inter;

import android.view.View;

public interface OnForResultClickListener {

    public void onClick(View view, String result);

}
