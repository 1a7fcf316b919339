/*
 * Serializable data for one category: an int id, a name, an image string and its list of
 * ArticleItem chapters. The load tasks fill these from the "id", "na", "if" and "al" fields. Every
 * field has a plain getter and setter, and none of the setters checks its input.
 */
package info.reader.plant;

import java.io.Serializable;
import java.util.List;

public final class Category implements Serializable{
	private int id;
	private String name;
	private String image;
	private List<ArticleItem> chapters;
	
	public final int getId() {
		return id;
	}
	public final void setId(int id) {
		this.id = id;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final void setChapters(List<ArticleItem> chapters) {
		this.chapters = chapters;
	}
	public final String getName() {
		return name;
	}
	public final void setImage(String image) {
		this.image = image;
	}
	public final String getImage() {
		return image;
	}
	public final List<ArticleItem> getChapters() {
		return chapters;
	}
}
