/*
 * Empty callback that ArticleListHandler passes to DeviceUtils.execute; running it has no effect.
 */
package info.reader.plant;

final class ArticleListNoOpRunnable implements Runnable {
	final ArticleListHandler handler;
	
	ArticleListNoOpRunnable(ArticleListHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		
	}
}
