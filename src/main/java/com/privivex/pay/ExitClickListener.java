/*
 * Exit-dialog confirm handler that finishes PaySdk's stored activity and then kills this process,
 * so the game stops fully.
 */
package com.privivex.pay;

import android.content.DialogInterface;
import android.os.Process;

final class ExitClickListener implements DialogInterface.OnClickListener {
    @Override
	public final void onClick(DialogInterface dialog, int id) {
        PaySdk.activity.finish();
        Process.killProcess(Process.myPid());
    }
}
