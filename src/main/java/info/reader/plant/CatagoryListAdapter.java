/*
 * Binds a list of categories to rows of catagory_list_item, each showing the converted name and an
 * image: the category's own asset image when it names one, else a default icon picked per user.
 * The constructor stores its arguments and runs initSrc, which folds the user id into a number
 * with addAsciiToOneNum and uses it to choose that icon plus a padding and a loading image.
 * setCatagoryList replaces the list.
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

import com.android.common.android.util.UserUtil;
import com.android.common.util.IoUtil;
import com.android.common.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 分类列表数据源
 */
public class CatagoryListAdapter extends BaseAdapter {
    private static final String tag = "CatagoryListAdapter";
    private LayoutInflater inflater;

    private Context context;
    private Handler handler;
    private List<Category> catagoryList;

    //图标资源id
    private int padding = 0;
    /**
     * Default row icon, set by initSrc and used in getView for categories without an image.
     */
    private int iconResId = 0;
    private int[] icons = { R.drawable.ch001, R.drawable.ch002, R.drawable.ch003, R.drawable.ch004, R.drawable.ch005,
        R.drawable.ch006, R.drawable.ch007, R.drawable.ch008, R.drawable.ch009, R.drawable.ch010, R.drawable.ch011,
        R.drawable.ch012, R.drawable.ch013, R.drawable.ch014 };

    //图标内边距候选值
    private int[] paddings = { 3, 4, 5, 6, 7, 8, 9, 10 };

    //加载图片资源id
    private int loadingResId = 0;
    private int[] loadingResIds = { R.drawable.m_i_loading1, R.drawable.m_i_loading2, R.drawable.m_i_loading3 };

    public CatagoryListAdapter(Context context, Handler handler, List<Category> catagoryList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.catagoryList = catagoryList;
        initSrc();
    }

    /**
     * Same fold as in ArticleListAdapter: digits add their value, other characters their char
     * code, and sums of 14 or more are folded again from their decimal digits. "user42" gives
     * 117+115+101+114+4+2=453, then 4+5+3=12. An empty string gives 0; null is not accepted.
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
        // A null list, as CatagoryListView passes in before loading, counts as empty.
        return catagoryList == null ? 0 : catagoryList.size();
    }

    @Override
    public Category getItem(int position) {
        return catagoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CatagoryViewHolder holder = null;
        Logger.debug(tag, "getView-------position=" + position);

        // New rows are inflated with a holder stored in the tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new CatagoryViewHolder();
            convertView = inflater.inflate(R.layout.catagory_list_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.itemImage);
            holder.title = (TextView) convertView.findViewById(R.id.itemText);
            convertView.setTag(holder);
        } else {
            holder = (CatagoryViewHolder) convertView.getTag();
        }
        Category catagory = getItem(position);

        holder.title.setText(ReaderConfig.convertText(catagory.getName()));

        //分类自带的图片
        if (catagory.getImage() != null && !catagory.getImage().isEmpty()) {
            // The image name is opened from the app's assets and shown at its decoded size,
            // without scaling.
            InputStream is = null;
            try {
                is = context.getAssets().open(catagory.getImage());
                if (is != null) {
                    Drawable d = Drawable.createFromStream(is, "srcName");
                    holder.icon.setImageDrawable(d);

                }
            } catch (IOException e) {
                // An unreadable asset is only printed, leaving the row with the drawable it
                // already had.
                e.printStackTrace();
            } finally {
                IoUtil.closeQuietly(is);
            }
        } else {
            //设置默认图标
            holder.icon.setImageResource(iconResId);
        }

        return convertView;
    }

    /**
     * 初始化资源
     */
    public void initSrc() {
        String userId = UserUtil.getUserId(context);
        int num = addAsciiToOneNum(userId);
        int iconIndex = num;
        // num stays at most 13 and icons holds 14, so icons[num] is in range; "user42" with num 12
        // selects ch013.
        if (iconIndex > icons.length) {
            iconIndex = iconIndex % icons.length;
        }
        iconResId = icons[iconIndex];

        int paddingIndex = num;
        // Shorter tables wrap: num 12 gives padding index 12 % 8 = 4 (value 7) and loading index
        // 12 % 3 = 0, the first loading image.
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
     * Replaces the list without notifying; the caller must call notifyDataSetChanged for the rows
     * to redraw.
     */
    public void setCatagoryList(List<Category> catagoryList) {
        this.catagoryList = catagoryList;
    }
}
