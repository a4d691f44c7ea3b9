/*
 * A Spinner subclass that adds no behaviour. Only the XML-inflation constructor exists, so it
 * cannot be built in code from a Context alone.
 */
package com.lanbetro.tv.Carcam.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomerSpinner extends Spinner {

    public CustomerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
