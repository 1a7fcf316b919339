/*
 * Blocks the running thread for ten completed 500 ms sleeps, about five seconds. An interrupted
 * sleep is printed and not counted.
 */
package info.reader.plant;

final class WaitRunnable implements Runnable {
	WaitRunnable(CatagoryListHandler handler){
		this.handler = handler;
	}
	
	final CatagoryListHandler handler;

	@Override
	public final void run() {
		int i = 0;
		while(i < 10){
			try {
				Thread.sleep(500);
				i++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
