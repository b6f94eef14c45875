/*
 * Stand-in for Material Components' FloatingActionButton: an image button that hides and shows,
 * telling a visibility listener when it has.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

/**
 * Unlike Material's animated hide to GONE, this goes INVISIBLE at once.
 */
public class FloatingActionButton extends ImageButton {

    /** Told when the button has been hidden ({@code a}) or shown ({@code b}). */
    public abstract static class a {
        public void a(FloatingActionButton fab) {
        }

        public void b(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Hides the button and tells {@code listener}. */
    public void hide(a listener) {
        setVisibility(INVISIBLE);
        if (listener != null) {
            listener.a(this);
        }
    }

    /** Shows the button and tells {@code listener}; {@code fromUser} marks a show the user asked for. */
    public void b(a listener, boolean fromUser) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.b(this);
        }
    }
}
