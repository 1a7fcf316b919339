/*
 * Binds a category's article list to rows of article_list_item: each row shows the converted
 * title, the URL as an intro line, an optional asset image scaled to 120dp wide, and a read marker
 * kept hidden. The constructor stores its arguments and then runs initSrc, which folds the user id
 * into a small number with addAsciiToOneNum and uses it to pick an icon, a padding and a loading
 * image from fixed tables.
 */
package info.reader.plant;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.android.utils.DisplayUtil;
import com.android.common.android.util.UserUtil;
import com.android.common.util.DrawableUtil;
import com.android.common.util.IoUtil;
import com.android.common.util.Logger;
import com.android.common.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 文章目录列表数据源
 */
public class ArticleListAdapter extends BaseAdapter {
    private static final String tag = "ArticleListAdapter";
    private LayoutInflater inflater;

    private Context context;
    private Handler handler;
    private Category catagory;
    private List<ArticleItem> articleList;

    //图标资源id
    private int padding = 0;
    private int iconResId = 0;
    private int[] icons = { R.drawable.ch001, R.drawable.ch002, R.drawable.ch003, R.drawable.ch004, R.drawable.ch005,
        R.drawable.ch006, R.drawable.ch007, R.drawable.ch008, R.drawable.ch009, R.drawable.ch010, R.drawable.ch011,
        R.drawable.ch012, R.drawable.ch013, R.drawable.ch014 };

    //图标内边距候选值
    private int[] paddings = { 3, 4, 5, 6, 7, 8, 9, 10 };

    //加载图片资源id
    private int loadingResId = 0;
    private int[] loadingResIds = { R.drawable.m_i_loading1, R.drawable.m_i_loading2, R.drawable.m_i_loading3 };

    public ArticleListAdapter(Context context, Handler handler, Category catagory, List<ArticleItem> articleList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.catagory = catagory;
        this.articleList = articleList;
        initSrc();
    }

    /**
     * Folds a string into a small number: digits count as their value, any other character as its
     * char code, and a sum of 14 or more is written in decimal and folded again. For example "a1b"
     * gives 97+1+98=196, then 1+9+6=16, then 1+6=7; a lone "a" becomes "97" and also ends at 7. An
     * empty string gives 0, and s must not be null since length() is read first.
     */
    public int addAsciiToOneNum(String s) {
        int x = 0;
        if (s.length() != 0) {
            if (s.length() == 1) {
                x = s.charAt(0);
                if (x >= 48 && x <= 48 + 9) {
                    x = x - 48;
                } else {
                    x = addAsciiToOneNum(String.valueOf(x));
                }
            } else {
                int count = 0;
                for (int m = 0; m < s.length(); m++) {
                    x = s.charAt(m);
                    if (x >= 48 && x <= 48 + 9) {
                        //如果是数字，则-48
                        x = x - 48;
                        count = count + x;
                    } else {
                        count = count + x;
                    }
                }
                if (count < 14) {
                    x = count;
                } else {
                    //如果>=14，则拆分为个位
                    x = addAsciiToOneNum(String.valueOf(count));
                }
            }

        }
        return x;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown for it.
        return articleList == null ? 0 : articleList.size();
    }

    @Override
    public ArticleItem getItem(int position) {
        return articleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Logger.debug(tag, "getView-------position=" + position);

        // Rows are inflated once and then recycled; the ViewHolder kept in the view's tag spares
        // repeating the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.article_list_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.itemImage);
            holder.title = (TextView) convertView.findViewById(R.id.itemText);
            holder.intro = (TextView) convertView.findViewById(R.id.itemTextIntro);
            holder.cover = (ImageView) convertView.findViewById(R.id.itemImageReaded);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ArticleItem article = getItem(position);

        holder.title.setText(ReaderConfig.convertText(article.getTitle()));
        // Recycled rows may still hold an older article's text, so the intro is cleared when the
        // URL is empty.
        if (StringUtil.isNotEmpty(article.getUrl())) {
            holder.intro.setText(ReaderConfig.convertText(article.getUrl()));
        } else {
            holder.intro.setText("");
        }

        //设置资源图片
        if (StringUtil.isEmpty(article.getSource())) {
            // No source path hides the image with GONE so it takes no space; the other branch
            // makes it visible again on recycled rows.
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            InputStream is = null;
            try {
                // The source is opened as a path inside the app's assets, decoded, and scaled to a
                // width of 120dp converted to pixels.
                Logger.debug(tag, "-------article.getIconFileName()=" + article.getSource());
                is = context.getAssets().open(article.getSource());
                if (is != null) {
                    Drawable d = Drawable.createFromStream(is, "srcName");
                    Drawable dr = DrawableUtil.scaleToWidth(d, DisplayUtil.dipToPx(context, 120));
                    holder.icon.setImageDrawable(dr);
                    //解除原图的回调引用
                    d.setCallback(null);
                }
            } catch (IOException e) {
                // A missing or unreadable asset is only printed; the row keeps whatever drawable
                // its ImageView already held.
                e.printStackTrace();
            } finally {
                IoUtil.closeQuietly(is);
            }
        }

        //隐藏已读标记
        holder.cover.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * 初始化资源
     */
    public void initSrc() {
        String userId = UserUtil.getUserId(context);
        int num = addAsciiToOneNum(userId);
        int iconIndex = num;
        // num is at most 13 and icons has 14 entries, so the index is used unchanged; num 7
        // selects ch008.
        if (iconIndex > icons.length) {
            iconIndex = iconIndex % icons.length;
        }
        iconResId = icons[iconIndex];

        int paddingIndex = num;
        // The padding and loading tables are shorter and wrap with modulo: num 7 gives padding
        // index 7 (value 10) and loading index 7 % 3 = 1; num 11 gives padding index 3 (value 6).
        if (paddingIndex >= this.paddings.length) {
            paddingIndex = paddingIndex % this.paddings.length;
        }
        padding = this.paddings[paddingIndex];

        int loadingIndex = num;
        if (loadingIndex >= loadingResIds.length) {
            loadingIndex = loadingIndex % loadingResIds.length;
        }
        loadingResId = loadingResIds[loadingIndex];

        Logger.debug(tag, "CatagoryListAdapter-----------iconIndex=" + iconIndex + " , paddingIndex=" + paddingIndex);

    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged; a null list shows as empty.
     */
    public void setArticleList(List<ArticleItem> articleList) {
        this.articleList = articleList;
    }

}
