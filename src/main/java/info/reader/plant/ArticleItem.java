/*
 * Serializable value holder for one article: id, title, page URL, cover image URL, author, source
 * and sort order, filled through setters and read through getters. ArticleItemClickListener takes
 * these from the current category's chapter list, and ArticleViewHandler reads getUrl when opening
 * the page.
 */
package info.reader.plant;

import java.io.Serializable;

public final class ArticleItem implements Serializable {

	private int id;
	private String title;
	private String url;
	/** cover  是封面*/
	private String coverUrl;
	private String author;
	private String source;
	/**
	 * This field has a setter but no getter, so other code can set the order but cannot read it
	 * back through this class.
	 */
	private int sortOrder;
	
	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getTitle() {
		return this.title;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * ArticleViewHandler loads this URL in the web view.
	 */
	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getCoverUrl() {
		return coverUrl;
	}

	public final void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}
	
	public final String getAuthor() {
		return author;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getSource() {
		return source;
	}

	public final void setSource(String source) {
		this.source = source;
	}

	public final void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	
}
