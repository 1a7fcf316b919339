/*
 * Empty callback that RecommendHandler passes to DeviceUtils.execute; running it has no effect.
 */
package info.reader.plant;

final class RecommendNoOpRunnable implements Runnable {
	final RecommendHandler handler;

	RecommendNoOpRunnable(RecommendHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
	}
}
