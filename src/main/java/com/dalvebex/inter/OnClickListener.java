/*
 * Declares a single-method click callback that receives only the clicked View.
 */
package com.dalvebex.inter;

import android.view.View;

public interface OnClickListener {

    public void onClick(View view);

}
