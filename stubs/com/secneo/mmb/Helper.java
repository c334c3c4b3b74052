package com.secneo.mmb;

import android.app.Application;

/** Stand-in for the app hardening's installer, which this project can't have: it does nothing. */
public class Helper {
    public static void install(Application application) {
    }
}
