/*
 * Screen that lists the articles of the application's current category: onCreate inflates
 * article_list, titles the header with the category name, and feeds that category's chapters to an
 * ArticleListAdapter together with a new ArticleListHandler. Each onResume reapplies
 * ReaderConfig's text conversion to the header.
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

/**
 * 文章列表视图
 */
public class ArticleListView extends BaseLinearLayout {
    private static final String tag = "ArticleListView";

    ProgressDialog mProgressDialog;
    ArticleListHandler articleListHandler;
    DataApplication dataApplication;
    ArticleListAdapter articleListAdapter;
    private TextView headerTitle;
    private ListView listView;

    public ArticleListView(Activity activity, Intent intent) {
        super(activity, intent);
        Logger.debug(tag, "ArticleListView()------------------------------------------------");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        articleListHandler = new ArticleListHandler(this);
        // getContext() must return the DataApplication instance, otherwise this cast throws
        // ClassCastException before the screen is built.
        dataApplication = (DataApplication) getContext();

        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        setOrientation(LinearLayout.VERTICAL);

        View baseView = LayoutInflater.from(getContext()).inflate(R.layout.article_list, null);
        addView(baseView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        // The lookups run on this layout after addView, so they find views inside article_list;
        // the null checks below let the layout leave out either id.
        headerTitle = (TextView) findViewById(R.id.headerTitle);
        listView = (ListView) findViewById(R.id.listView);

        if (headerTitle != null && dataApplication.getCurrentCategory() != null) {
            headerTitle.setText(dataApplication.getCurrentCategory().getName());
        }

        // With no current category the list is empty, as the header check above allows it.
        articleListAdapter = new ArticleListAdapter(this.getContext(), articleListHandler, dataApplication.getCurrentCategory(),
                dataApplication.getCurrentCategory() == null ? null : dataApplication.getCurrentCategory().getChapters());

        if (listView != null) {
            listView.setAdapter(articleListAdapter);
            listView.setFocusable(false);
            listView.setOnItemClickListener(new ArticleItemClickListener(this));
        }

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

    /**
     * Runs on each onResume, so the header text is converted again every time the screen returns.
     */
    public void refreshFont() {

        ReaderConfig.convertTextViewText(headerTitle);
    }

}
