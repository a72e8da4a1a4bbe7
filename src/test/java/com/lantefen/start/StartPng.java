package com.lantefen.start;

import org.robolectric.annotation.GraphicsMode;

/** Start in Robolectric's native graphics mode, which also saves each screen as a PNG (x86_64). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPng extends Start {

    @Override
    protected boolean drawsPictures() {
        return true;
    }
}
