/*
 * Runs the chapter screen's actions on this handler's thread. 1010 shows and 1020 cancels the
 * progress dialog, and 1020 then calls showList. 1030 stores the clicked ArticleItem on the
 * application and opens ArticleViewView inside a container activity named in the "viewClassName"
 * extra.
 */
package info.reader.plant;

import android.content.Intent;
import android.framework.singleinstance.AbstractContainerActivity;
import android.framework.singleinstance.ActivityClassFinder;
import android.os.Handler;
import android.os.Message;

import com.android.common.util.Logger;

import java.lang.ref.WeakReference;

final class ChapterListHandler extends Handler{
	ChapterListHandler(final ChapterListView view){
		this.viewRef = new WeakReference<ChapterListView>(view);
	}
	
	/**
	 * Weak, so queued messages for a destroyed view are dropped instead of keeping it alive.
	 */
	WeakReference<ChapterListView> viewRef;
	
	@Override
	public final void handleMessage(final Message msg) {
		final ChapterListView view = this.viewRef.get();
		if(view != null){
	    	// 1010: show progress, 1020: loading finished, 1030: article clicked
	    	if(msg.what == 1010){
	    		 if(view.mProgressDialog != null){
	    			 view.mProgressDialog.show();
	    	    }
	    	}else if(msg.what == 1020){
	    		if(view.mProgressDialog != null){
		  		    view.mProgressDialog.cancel();
			    }
	    		// showList runs after the dialog is dismissed, by which point the load task has
	    		// already written view.catagoryList.
	    		view.showList();
	    	}else if(msg.what == 1030){
	    		final ArticleItem article = (ArticleItem)msg.obj;
	    		if(article != null){
		    		//缓存在全局变量中
	    			view.dataApplication.setCurrentArticle(article);
	    			
	    			final String viewName = ArticleViewView.class.getName();
	    			final Class<?> cls = ActivityClassFinder.find(view.getContext(), AbstractContainerActivity.class);
	    			// If no container class is found nothing starts, though the article is already
	    			// stored on the application.
	    			if(cls != null){
		    			final Intent it = new Intent(view.getActivity(), cls);
		    			it.putExtra("viewClassName", viewName);
		        		
		    			view.getActivity().startActivity(it);
		    			view.getActivity().setProgressBarIndeterminateVisibility(true);
	    			}
	    		}
	    		Logger.debug(ChapterListView.tag, "-ON_CLICK-------------id=" + (article.getId()) + "--title=" + article.getTitle());
	    		
	    	}
		}
	}
}
