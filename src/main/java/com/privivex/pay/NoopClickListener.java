/*
 * Dialog button handler that does nothing, so the dialog just closes.
 */
package com.privivex.pay;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {
    @Override
	public final void onClick(DialogInterface dialog, int id) {
    }
}
