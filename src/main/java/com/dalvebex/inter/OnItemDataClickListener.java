/*
 * Declares a click callback that passes the clicked View, a position and datePos.
 */
package com.dalvebex.inter;

import android.view.View;

public interface OnItemDataClickListener {

    public void onClick(View view, int position, int datePos);

}
