/*
 * Click listener that asks the score manager to confirm spending the configured score for
 * unrestricted access. Only when that returns true does it open the chapter list inside the
 * container activity.
 */
package info.reader.plant;

import android.content.Intent;
import android.framework.singleinstance.AbstractContainerActivity;
import android.framework.singleinstance.ActivityClassFinder;
import android.view.View;

import sdk.app.core.config.AppConfig;
import sdk.offer.core.score.manager.ScoreManager;

final class UnlockClickListener implements View.OnClickListener {
    final MainView mainView;
    
    UnlockClickListener(MainView mainView){
    	this.mainView = mainView;
    }
	@Override
	public final void onClick(View view){
		boolean unlocked = ScoreManager.confirmSpend(this.mainView.getActivity(), AppConfig.getNeedScore(this.mainView.getContext()), "立即解除限制", "您的当前CURRENCY_NAME是totalScore，消耗needScoreCURRENCY_NAME，立即获得本软件的VIP无限制权限。\n感谢您对苦逼开发者的支持！", "spend.data");
		if(unlocked){
			String viewClassName = ChapterListView.class.getName();
			// This uses the same launch pattern as opening an article: the container activity
			// receives the target view's class name in the viewClassName extra.
			Class<?> activityClass = ActivityClassFinder.find(this.mainView.getContext(), AbstractContainerActivity.class);
			if (activityClass != null) {
				Intent intent = new Intent(this.mainView.getActivity(), activityClass);
				intent.putExtra("viewClassName", viewClassName);
				this.mainView.getActivity().startActivity(intent);
				this.mainView.getActivity().setProgressBarIndeterminateVisibility(true);
			}
		}
	}
}
