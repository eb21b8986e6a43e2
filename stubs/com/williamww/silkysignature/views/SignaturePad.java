package com.williamww.silkysignature.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for silky-signature's SignaturePad, which no registry serves here: it hands on to
 * gcacace's SignaturePad, which has the members the app calls.
 */
public class SignaturePad extends com.github.gcacace.signaturepad.views.SignaturePad {

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
