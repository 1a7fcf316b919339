/*
 * Backs a two-level list that is kept expanded: each group is a Category showing its name, and its
 * children are the category's chapters, each an ArticleItem shown with its title and a square
 * image of iconWidth pixels. Both levels are indented by leftMargin. notifyDataSetChanged expands
 * every group after refreshing, and onGroupCollapsed expands a group again as soon as it
 * collapses, so the list held in expandableListView stays open. Child images come from assets, or
 * from a shared cache for the default icon.
 */
package info.reader.plant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.android.utils.DisplayUtil;
import com.android.common.android.util.DrawableCache;
import com.android.common.util.Logger;
import com.android.common.util.StringUtil;

import java.util.List;

/**
 * 章节可扩展列表数据源，图片自适应模式
 */
public class ChapterExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String tag = ChapterExpandableListAdapter.class.getSimpleName();
    private LayoutInflater inflater;

    private Context context;
    //资源扩展列表
    private ExpandableListView expandableListView;
    private List<Category> catagorys;

    //图片大小
    private int iconWidth;
    /**
     * Left margin in pixels applied to both group titles and child icons.
     */
    private int leftMargin;

    public ChapterExpandableListAdapter(Context context, ExpandableListView expandableListView, List<Category> catagorys,
            int iconWidth, int leftMargin) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.catagorys = catagorys;
        this.expandableListView = expandableListView;
        this.iconWidth = iconWidth;
        this.leftMargin = leftMargin;
    }

    @Override
    public ArticleItem getChild(int groupPosition, int childPosition) {
        // The group's getChapters() must be non-null and hold childPosition, or this throws.
        return catagorys.get(groupPosition).getChapters().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, unique only within one group; hasStableIds reports true for them.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChapterViewHolder holder = null;

        // Child rows are inflated once and then recycled through the ChapterViewHolder in the tag.
        if (convertView == null) {
            holder = new ChapterViewHolder();
            convertView = inflater.inflate(R.layout.chapter_list_child, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.child_image);
            holder.title = (TextView) convertView.findViewById(R.id.child_name);

            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }
        ArticleItem article = getChild(groupPosition, childPosition);

        holder.title.setText(article.getTitle());

        //设置资源图片
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);

        // The icon box is iconWidth by iconWidth with 3dp on top, right and bottom and leftMargin
        // on the left, set anew on every bind.
        int margin = DisplayUtil.dipToPx(context, 3);
        layoutParams.setMargins(leftMargin, margin, margin, margin);

        holder.icon.setLayoutParams(layoutParams);
        holder.icon.setVisibility(View.VISIBLE);

        //获取本地图片
        if (StringUtil.isEmpty(article.getSource())) {
            // The default icon is decoded and scaled once, then served from DrawableCache under
            // the key "resId" plus its resource id; the source bitmap is recycled after scaling.
            Drawable dr = DrawableCache.get("resId" + R.drawable.icon_list_default);
            if (dr == null) {
                Bitmap imgB = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_list_default);
                dr = AssetImages.scaleToDrawable(imgB, iconWidth, iconWidth);
                imgB.recycle();
                DrawableCache.put("resId" + R.drawable.icon_list_default, dr);
            }
            holder.icon.setImageDrawable(dr);
        } else {
            //assets装载图片
            Drawable dr = AssetImages.loadAssetDrawable(context, iconWidth, iconWidth, article.getSource());
            // An asset image is loaded through AssetImages at the icon size on every bind, without
            // this cache.
            holder.icon.setImageDrawable(dr);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Like getChild, this needs a non-null chapter list for every group.
        return catagorys.get(groupPosition).getChapters().size();
    }

    @Override
    public Category getGroup(int groupPosition) {
        Logger.info(tag, "getGroup---------------groupPosition=" + groupPosition);
        return catagorys.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null category list gives no groups.
        return catagorys == null ? 0 : catagorys.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChapterViewHolder holder = null;

        // Group rows use the same holder type, but only its title is set.
        if (convertView == null) {

            holder = new ChapterViewHolder();
            convertView = inflater.inflate(R.layout.chapter_list_group, null);
            holder.title = (TextView) convertView.findViewById(R.id.father_name);

            convertView.setTag(holder);
        } else {
            holder = (ChapterViewHolder) convertView.getTag();
        }
        Category catagory = getGroup(groupPosition);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title spans the row width and takes the same leftMargin as the child icons.
        int margin = DisplayUtil.dipToPx(context, 3);
        layoutParams.setMargins(this.leftMargin, margin, margin, margin);
        holder.title.setLayoutParams(layoutParams);
        holder.title.setText(catagory.getName());

        // A new ExpandableClickListener is attached on every bind, replacing the one from the
        // row's previous use.
        convertView.setOnClickListener(new ExpandableClickListener(this));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Expanding runs after super, so the loop covers the group count of the new data.
        super.notifyDataSetChanged();
        //展开所有分组
        int count = getGroupCount();
        for (int i = 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Calling expandGroup right after super undoes any collapse, so groups do not stay closed.
        super.onGroupCollapsed(groupPosition);

        //如果收缩了分组，则强制扩展出来
        expandableListView.expandGroup(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

}
