/*
 * Declares a click callback that passes the clicked View, a position and resultId.
 */
package com.dalvebex.inter;

import android.view.View;

public interface OnItemRadioClickListener {

    public void onClick(View view, int position, int resultId);

}
