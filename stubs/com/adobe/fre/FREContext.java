package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AIR runtime's extension context. Whoever plays the runtime hands it its
 * Activity through {@link #runtimeActivity} and sees each status event dispatched back, as
 * "code level", in {@link #statusEvents}.
 */
public abstract class FREContext {
    public static Activity runtimeActivity;
    public final List<String> statusEvents = new ArrayList<String>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return runtimeActivity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        statusEvents.add(code + " " + level);
    }
}
