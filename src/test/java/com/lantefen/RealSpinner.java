package com.lantefen;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's spinner shadow calls the selection listener inside setSelection, even on an empty
 * spinner; a device calls it after the next layout, and never for an empty one. Tests of screens
 * that set spinners in onResume use this instead (@Config(shadows = RealSpinner.class)).
 */
@Implements(AbsSpinner.class)
public class RealSpinner extends ShadowAbsSpinner {

    @RealObject
    private AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        reflector(Real.class, spinner).setSelection(position);
    }

    @ForType(value = AbsSpinner.class, direct = true)
    interface Real {
        void setSelection(int position);
    }
}
