/*
 * Dialog button listener that dismisses the dialog by cancelling it and leaves MainView's activity
 * running.
 */
package info.reader.plant;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final MainView mainView;

	CancelDialogListener(MainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
