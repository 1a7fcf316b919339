/*
 * Screen that lists the chapters of the current category. onCreate sizes the chapter icons from
 * the display, inflates the chapter_list layout, shows the current category's name as the header
 * and starts a ChapterLoadTask bound to this view. showList then picks a layout from catagoryList.
 * With more than one category it fills the expandable list and expands every group; otherwise the
 * plain list shows the first category's chapters and the other list is hidden. Icon width and left
 * margin are computed once and passed in pixels to whichever adapter is built.
 */
package info.reader.plant;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.framework.singleinstance.BaseLinearLayout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.android.utils.DisplayUtil;
import com.android.common.util.Logger;
import com.android.common.utils.Tracer;

import java.util.List;

public class ChapterListView extends BaseLinearLayout {

	static final String tag=ChapterListView.class.getSimpleName();

    List<Category> catagoryList;
	ChapterListHandler chapterListHandler;
	DataApplication dataApplication;
	private TextView headerTitle;
	private ExpandableListView expandableListView;
	private ListView listView;
	ProgressDialog mProgressDialog;

	private int iconWidth=100;
	private int leftMargin=20;

	public ChapterListView(Activity activity, Intent intent) {
		super(activity, intent);
		Logger.debug(tag, "ArticleListView()------------------------------------------------");
	}

	/**
	 * Chooses icon width and left margin from the shorter screen side in pixels, so rotation does
	 * not change the result. For example, a 720 x 1280 display falls in the 640 to 800 band and
	 * asks for 80 dip and 20 dip before conversion.
	 */
	public void initIconImageWidthLeftMargin(){
		//得到窗口宽高
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		int densityDpi = metrics.densityDpi; // 屏幕密度（DPI）
		int wsmall=width>height?height:width;

		Logger.info(tag, "------------densityDpi="+densityDpi);
		Logger.info(tag, "------------width="+width+",height="+height);


		iconWidth=DisplayUtil.dipToPx(getContext(), 32);
		leftMargin=DisplayUtil.dipToPx(getContext(), 4);

		if(wsmall<240){
			iconWidth=DisplayUtil.dipToPx(getContext(), 24);
			leftMargin=DisplayUtil.dipToPx(getContext(), 4);
		}else if(wsmall<320){
			iconWidth=DisplayUtil.dipToPx(getContext(), 32);
			leftMargin=DisplayUtil.dipToPx(getContext(), 8);
		}else if(wsmall<480){
			iconWidth=DisplayUtil.dipToPx(getContext(), 48);
			leftMargin=DisplayUtil.dipToPx(getContext(), 12);
		}else if(wsmall<640){
			iconWidth=DisplayUtil.dipToPx(getContext(), 64);
			leftMargin=DisplayUtil.dipToPx(getContext(), 16);
		}else if(wsmall<=800){
			iconWidth=DisplayUtil.dipToPx(getContext(), 80);
			leftMargin=DisplayUtil.dipToPx(getContext(), 20);
		}else{
			iconWidth=DisplayUtil.dipToPx(getContext(), 100);
			leftMargin=DisplayUtil.dipToPx(getContext(), 24);
		}
		//图标过大时减半
		if(iconWidth>200){
			iconWidth=iconWidth/2;
			leftMargin=leftMargin/2;
		}
		Logger.info(tag, "-----------iconWidth="+iconWidth);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before any adapter is built, since showList passes these values on.
		initIconImageWidthLeftMargin();

		chapterListHandler = new ChapterListHandler(ChapterListView.this);
		// The cast requires the view's context to be the DataApplication; any other context throws
		// ClassCastException.
		dataApplication=(DataApplication)this.getContext();

		LinearLayout.LayoutParams layoutParams = 
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		setOrientation(LinearLayout.VERTICAL);

		View globalView = LayoutInflater.from(getContext()).inflate(R.layout.chapter_list,
				null);
		addView(globalView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		headerTitle = (TextView) findViewById(R.id.headerTitle);
		expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
		listView = (ListView) findViewById(R.id.listView);
		// The current category may be restored from disk through DataApplication; when there is
		// none, the header keeps its inflated text.
		if (headerTitle != null && dataApplication.getCurrentCategory() != null) {
			headerTitle.setText(dataApplication.getCurrentCategory().getName());
		}

		mProgressDialog = new ProgressDialog(this.getActivity());
		mProgressDialog.setMessage("努力加载中...");
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		ChapterLoadTask chapterLoadTask = new ChapterLoadTask(ChapterListView.this);
		chapterLoadTask.execute(new String[0]);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void showList() {
		Tracer tracer = new Tracer();
		Logger.debug(tag, tracer.start());

		// Nothing in this class assigns catagoryList; while it is null, both lists are left as
		// they are.
		if (catagoryList != null) {
			int catagoryNum = catagoryList.size();

			if (catagoryNum > 1) {
				listView.setVisibility(View.GONE);
				expandableListView.setVisibility(View.VISIBLE);

				ChapterExpandableListAdapter chapterExpandableListAdapter = new ChapterExpandableListAdapter(
						getContext(), expandableListView, catagoryList,iconWidth,leftMargin);
				expandableListView.setAdapter(chapterExpandableListAdapter);
				expandableListView.setGroupIndicator(null);

				// Expands every group so all chapters show at once.
				for (int ic = 0; ic < catagoryNum; ic++) {
					expandableListView.expandGroup(ic);
				}

				expandableListView
						.setOnChildClickListener(new ChapterChildClickListener(ChapterListView.this));
			} else {
				listView.setVisibility(View.VISIBLE);
				expandableListView.setVisibility(View.GONE);

				// Reached with one category or with none; get(0) needs at least one element.
				Category catagory = catagoryList.get(0);
				ChapterListAdapter chapterListAdapter = new ChapterListAdapter(getContext(),
						catagory,iconWidth,leftMargin);
				listView.setAdapter(chapterListAdapter);
				listView.setFocusable(false);

				listView.setOnItemClickListener(new ChapterItemClickListener(ChapterListView.this,catagory));
			}
		}

		Logger.debug(tag, tracer.stop());
	}
}
