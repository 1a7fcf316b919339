/*
 * Runs the category screen's actions on this handler's thread, keyed by msg.what. 1010 shows and
 * 1020 cancels the progress dialog, with 1020 also pushing the loaded catagoryList into the
 * adapter. 1030 stores the clicked Category on the application and opens ArticleListView inside a
 * container activity, 1040 only logs, and 2010 sets up and shows the dialog ad and passes a
 * WaitRunnable to p.a. 2020 cancels that ad dialog.
 */
package info.reader.plant;

import android.app.Dialog;
import android.content.Intent;
import android.framework.singleinstance.AbstractContainerActivity;
import android.framework.singleinstance.ActivityClassFinder;
import android.os.Handler;
import android.os.Message;

import com.android.common.android.a.p;
import com.android.common.util.Logger;

import java.lang.ref.WeakReference;

import sdk.ads.core.config.AdOptions;
import sdk.app.core.config.AppConfig;
import sdk.ads.core.dialog.DialogAd;

final class CatagoryListHandler extends Handler{
	CatagoryListHandler(final CatagoryListView view){
		this.viewRef = new WeakReference<CatagoryListView>(view);
	}
	
	/**
	 * Held weakly so a message still queued after the view is gone does not keep it in memory;
	 * such a message is then dropped.
	 */
	WeakReference<CatagoryListView> viewRef;
	
	@Override
	public final void handleMessage(final Message msg) {
		final CatagoryListView view = this.viewRef.get();
		if(view != null){
	    	// 1010: show progress, 1020: loading finished
	    	if(msg.what == 1010){
	    		 if(view.mProgressDialog != null){
	    			
	    		    view.mProgressDialog.show();
	    	    }
	    	}else if(msg.what == 1020){
	    		if(view.mProgressDialog != null){
		    		 
	  		    	view.mProgressDialog.cancel();
			    }
	    		// This is where freshly parsed categories become visible: the load task writes
	    		// view.catagoryList from its background thread, and the adapter only receives it
	    		// here.
	    		if(view.catagoryListAdapter != null){
	    			 view.catagoryListAdapter.setCatagoryList(view.catagoryList);
		    		 view.catagoryListAdapter.notifyDataSetChanged();
	    		}
	    	}else if(msg.what == 1030){
	    		final Category category = (Category)msg.obj;
	    		if(category != null){
		    		//缓存在全局变量中
		    		view.dataApplication.setCurrentCategory(category);
		    		
		    		final String viewName = ArticleListView.class.getName();
					// The screen to open is named by class in the "viewClassName" extra; if find
					// returns null nothing opens, but the category is still stored and logged.
					final Class<?> cls = ActivityClassFinder.find(view.getContext(), AbstractContainerActivity.class);
		    		if(cls != null){
		    			final Intent it = new Intent(view.getActivity(), cls);
		    			it.putExtra("viewClassName", viewName);
		    			view.getActivity().startActivity(it);
		    			view.getActivity().setProgressBarIndeterminateVisibility(true);
		    		}
		    		
	    			Logger.debug("CatagoryListView", "-ON_CLICK-------------id=" + (category.getId()) + "--name=" + category.getName());
	    		}
	    	}else if(msg.what == 1040){
	    		final Category category = (Category)msg.obj;
	    		Logger.debug("CatagoryListView", "-ON_LONG_CLICK-------------id=" + (category.getId()) + "--name=" + category.getName());
	    		
	    	}else if(msg.what == 2010){
	    		// show the dialog ad
	       		DialogAd.setup(view.getActivity(), AppConfig.getDialogAdConfig(view.getContext()), AdOptions.getDialogOptions());

	           	DialogAd.show(view.getContext());
	           	
	    		// The runnable is passed to p.a under the name "showDialogAdRunnable".
	    		p.a("showDialogAdRunnable", new WaitRunnable(this));
	    		
	    	}else if(msg.what == 2020){
	    		// close the dialog ad
	       		DialogAd.setup(view.getActivity(), AppConfig.getDialogAdConfig(view.getContext()), AdOptions.getDialogOptions());

	    		
	    		final Dialog myDialog = DialogAd.getDialog(view.getActivity());
	    		if(myDialog != null){
	    			myDialog.cancel();
	    		}
	    	}
			// The base handleMessage is called only while the view is still alive.
			super.handleMessage(msg);
		}
	}
}
