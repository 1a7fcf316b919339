/*
 * Value holder for one recommended app that RecommendLoadTask parses from the recommendation JSON:
 * id, title, icon URL, package download URL and size, intro, score, download count and hot flag.
 */
package info.reader.plant;

public final class RecommendItem {

	private int id;
	private String title;
	private String iconUrl;
	private String apkFileUrl;
	private String apkFileSize;
	private String intro;
	/**
	 * Defaults to 3, but parsing sets it for every item it keeps, because score is a required key.
	 */
	private int score = 3;
	private String downNum;
	/**
	 * Defaults to 0; like score, it is read for every parsed item, so the default only shows on
	 * items built elsewhere.
	 */
	private int isHot = 0;
	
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
	
	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final void setApkFileUrl(String apkFileUrl) {
		this.apkFileUrl = apkFileUrl;
	}

	public final String getApkFileSize() {
		return apkFileSize;
	}

	public final void setApkFileSize(String apkFileSize) {
		this.apkFileSize = apkFileSize;
	}
	
	public final String getIntro() {
		return intro;
	}

	public final void setIntro(String intro) {
		this.intro = intro;
	}

	public final int getScore() {
		return score;
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final void setDownNum(String downNum) {
		this.downNum = downNum;
	}
	
	public final int getIsHot() {
		return isHot;
	}

	public final void setIsHot(int isHot) {
		this.isHot = isHot;
	}

}
