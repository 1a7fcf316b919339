/*
 * Holds the current category and article and mirrors each to a serialized file in the app's files
 * directory, so they survive a restart. Getters load lazily from the file when the field is null;
 * setters write only non-null values.
 */
package info.reader.plant;

import android.app.Application;

import com.android.common.utils.FileUtil;
import com.android.common.utils.PathUtil;

public class DataApplication extends Application {

	private Category currentCategory;
	private ArticleItem currentArticle;

	private String stateFilePath(String name) {
		return PathUtil.combine(getFilesDir().getAbsolutePath(), name);
	}
	
	/**
	 * Setting null clears the field but keeps the file, so the next get restores the previously
	 * saved category.
	 */
	public final Category getCurrentCategory() {
		if(currentCategory==null){
			String filePath = stateFilePath("currCatagory.data");
			Object tempObj = FileUtil.readObject(filePath);
			if (tempObj != null) {
				currentCategory = (Category) tempObj;
			}
		}
		return currentCategory;
	}

	public final void setCurrentArticle(ArticleItem currentArticle) {
		this.currentArticle = currentArticle;
		if(this.currentArticle!=null){
			if(currentCategory!=null){
				// Uses the field directly, so the sort order is stamped only if the category is
				// already in memory.
				this.currentArticle.setSortOrder(currentCategory.getId());
			}
			String filePath = stateFilePath("currArticle.data");
			FileUtil.writeObject(this.currentArticle, filePath);
		}
	}

	public final void setCurrentCategory(Category currentCategory) {
		this.currentCategory = currentCategory;
		if(this.currentCategory!=null){
			String filePath = stateFilePath("currCatagory.data");
			FileUtil.writeObject(this.currentCategory, filePath);
		}
	}

	public final ArticleItem getCurrentArticle() {
		if(currentArticle==null){
			String filePath = stateFilePath("currArticle.data");
			Object tempObj = FileUtil.readObject(filePath);
			if (tempObj != null) {
				currentArticle = (ArticleItem) tempObj;
			}
		}
		return currentArticle;
	}
	
}
