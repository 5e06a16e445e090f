/*
 * Declares a click callback that passes the clicked View and an int position.
 */
package com.dalvebex.inter;

import android.view.View;

public interface OnItemClickListener {

    public void onClick(View view, int position);

}
