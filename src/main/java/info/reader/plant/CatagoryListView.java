/*
 * Screen for the category list: onCreate inflates catagory_list and attaches a single
 * CatagoryListAdapter to whichever of a ListView and a GridView the layout contains, with a click
 * listener for the list and a select listener for the grid. The adapter starts from a null list,
 * and a CatagoryLoadTask given this view is started at the end. onResume reapplies ReaderConfig's
 * text conversion to both buttons and the header.
 */
package info.reader.plant;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.framework.singleinstance.BaseLinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.util.Logger;

import java.util.List;

/**
 * 分类列表视图
 */
public class CatagoryListView extends BaseLinearLayout {
    private static final String tag = "CatagoryListView";

    public static final int HAVE_COPY_SUCC = 200;
    public static final int ACTIVE_FAIL_NEED_CLOSE = 201;
    public static final int SHOW_PROGRESS = 202;

    /**
     * Still null when the adapter is built, so the adapter begins with zero rows.
     */
    List<Category> catagoryList = null;
    ProgressDialog mProgressDialog;
    CatagoryListHandler catagoryListHandler;
    DataApplication dataApplication;
    CatagoryListAdapter catagoryListAdapter;

    private Button btnBack;
    private Button btnRefresh;
    private TextView headerTitle;
    private ListView listView;
    private GridView gridView;

    public CatagoryListView(Activity activity, Intent intent) {
        super(activity, intent);
        Logger.debug(tag, "CatagoryListView()------------------------------------------------");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        catagoryListHandler = new CatagoryListHandler(this);
        // getContext() must return the DataApplication, or this cast throws.
        dataApplication = (DataApplication) getContext();

        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.catagory_list, null);
        addView(baseView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        headerTitle = (TextView) findViewById(R.id.headerTitle);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);

        // One adapter instance serves both the list and the grid, so a change to its data shows in
        // whichever is present.
        catagoryListAdapter = new CatagoryListAdapter(this.getContext(), catagoryListHandler, catagoryList);

        listView = (ListView) findViewById(R.id.listView);
        if (listView != null) {
            listView.setAdapter(catagoryListAdapter);
            listView.setFocusable(false);
            listView.setOnItemClickListener(new CatagoryItemClickListener(this));
        }

        gridView = (GridView) findViewById(R.id.gridView);

        // Either view may be absent from the layout; each is wired only when found.
        if (gridView != null) {
            gridView.setAdapter(catagoryListAdapter);
            gridView.setFocusable(false);
            gridView.setOnItemClickListener(new CatagoryItemSelectListener(this));
        }

        //加载数据过程提示
        mProgressDialog = new ProgressDialog(this.getActivity());
        // Built before the load task starts but not shown here.
        mProgressDialog.setMessage("努力加载中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        //加载配置数据
        CatagoryLoadTask catagoryLoadTask = new CatagoryLoadTask(this);
        // Started last, after every field of this view is assigned, since the task is handed this
        // view.
        catagoryLoadTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFont();
    }

    public void refreshFont() {

        ReaderConfig.convertButtonText(btnBack);
        ReaderConfig.convertButtonText(btnRefresh);
        ReaderConfig.convertTextViewText(headerTitle);
    }
}
