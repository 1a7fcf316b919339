/*
 * View that lists recommended apps. onCreate inflates recommend_list, builds a
 * RecommendListAdapter over recommendList and attaches it, and prepares a spinner progress dialog
 * without showing it. Each onResume refreshes the header font and starts a new RecommendLoadTask
 * bound to this view, so the list reloads every time the view resumes.
 */
package info.reader.plant;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.framework.singleinstance.BaseLinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.util.Logger;

import java.util.List;

public class RecommendView extends BaseLinearLayout {

	private static final String tag = "RecommendView";

	RecommendListAdapter recommendListAdapter;
	RecommendHandler recommendListHandler;
	private ListView listView;
	private TextView headerTitle;
	List<RecommendItem> recommendList;
	ProgressDialog mProgressDialog;

	public RecommendView(Activity activity, Intent intent) {
		super(activity, intent);
		Logger.debug(tag, "RecommendView()------------------------------------------------");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		recommendListHandler = new RecommendHandler(RecommendView.this);

		LinearLayout.LayoutParams layoutParams = 
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		setOrientation(LinearLayout.VERTICAL);

		View globalView = LayoutInflater.from(getContext()).inflate(R.layout.recommend_list,
				null);
		addView(globalView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		headerTitle = (TextView) findViewById(R.id.headerTitle);
		listView = (ListView) findViewById(R.id.listView);

		// recommendList may still be null here; the adapter then reports zero rows until a list is
		// supplied.
		recommendListAdapter=new RecommendListAdapter(getContext(), recommendListHandler, recommendList);
		// Null-checked so a layout without the listView id still builds; the adapter is created
		// either way.
		if(listView!=null){
			listView.setAdapter(recommendListAdapter);
			listView.setFocusable(false);
		}
		mProgressDialog = new ProgressDialog(this.getActivity());
		mProgressDialog.setMessage("努力加载中...");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onResume() {
		
		refreshFont();
		RecommendLoadTask recommendLoadTask = new RecommendLoadTask(RecommendView.this);
		recommendLoadTask.execute(new String[0]);
		
	}

	public void refreshFont() {
		// Passes the header through ReaderConfig's text conversion, the same one the adapter
		// applies to row text.
		ReaderConfig.convertTextViewText(headerTitle);
	}
}
