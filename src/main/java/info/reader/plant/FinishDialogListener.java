/*
 * Dialog button listener that finishes MainView's activity, whichever button index it is attached
 * to.
 */
package info.reader.plant;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {

	final MainView mainView;

	FinishDialogListener(MainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		mainView.getActivity().finish();
	}
}
